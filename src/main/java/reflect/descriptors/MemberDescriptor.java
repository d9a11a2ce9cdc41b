/*
 * A marker interface with no members.
 */
package reflect.descriptors;

public interface MemberDescriptor {}
