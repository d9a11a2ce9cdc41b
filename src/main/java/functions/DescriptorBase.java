/*
 * Exposes one flag, isSuspend(), for implementers to report.
 */
package functions;

public interface DescriptorBase {
    boolean isSuspend();
}
