// Stand-in for androidx.work (WorkManager), which this build can't set up: runs enqueued work at
// once on one background thread; nothing is persisted or scheduled.
package androidx.work;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class WorkManager {
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public final Context context;

    WorkManager(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new manager sharing one executor, whereas real WorkManager returns a
     * single process-wide instance.
     */
    public static WorkManager getInstance(Context context) {
        return new WorkManager(context.getApplicationContext());
    }

    public WorkContinuation beginWith(OneTimeWorkRequest request) {
        return new WorkContinuation(this, request);
    }

    /** Creates the worker off the main thread, runs doWork() and logs the result. */
    Future<Worker.Result> run(OneTimeWorkRequest request) {
        return EXECUTOR.submit(() -> {
            Worker worker = (Worker) request.workerClass
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters());
            Worker.Result result = worker.doWork();
            Log.i("WorkManager", request.workerClass.getSimpleName() + ": " + result);
            return result;
        });
    }
}
