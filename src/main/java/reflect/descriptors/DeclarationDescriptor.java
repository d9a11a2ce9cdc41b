/*
 * Exposes one flag, isSuspend(), for implementers to report.
 */
package reflect.descriptors;

public interface DeclarationDescriptor {
    boolean isSuspend();
}
