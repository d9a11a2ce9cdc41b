// Stand-in for the Play services task type, which no registry here serves: a task that is
// already complete, with its outcome and result.
package e1;

public final class i_2 {
    private final boolean successful;
    private final Object result;

    public i_2(boolean successful, Object result) {
        this.successful = successful;
        this.result = result;
    }

    /** Whether the task succeeded. */
    public boolean i() {
        return successful;
    }

    /** The task's result. */
    public Object g() {
        return result;
    }

    /** The task is complete, so the listener is told at once. */
    public i_2 addOnCompleteListener(d_2 listener) {
        listener.onComplete(this);
        return this;
    }
}
