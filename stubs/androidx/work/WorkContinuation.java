// Stand-in for androidx.work (WorkManager), which this build can't set up: the work begun with
// WorkManager.beginWith.
package androidx.work;

import java.util.concurrent.Future;

public final class WorkContinuation {
    public final WorkManager workManager;
    public final OneTimeWorkRequest request;

    WorkContinuation(WorkManager workManager, OneTimeWorkRequest request) {
        this.workManager = workManager;
        this.request = request;
    }

    /**
     * Real WorkManager returns an Operation here, not the worker's result.
     */
    public Future<Worker.Result> enqueue() {
        return workManager.run(request);
    }
}
