/*
 * Adds a setter descriptor to a property descriptor that is also a member descriptor.
 */
package reflect.descriptors;

public interface MutablePropertyDescriptor extends PropertyDescriptor, MemberDescriptor {

    PropertySetterDescriptor getSetter();
}
