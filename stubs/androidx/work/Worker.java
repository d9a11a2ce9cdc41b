// Stand-in for androidx.work (WorkManager), which this build can't set up: a unit of work run
// synchronously on WorkManager's background thread.
package androidx.work;

import android.content.Context;

public abstract class Worker {
    private final Context applicationContext;

    /**
     * Ignores workerParams, unlike the real Worker.
     */
    public Worker(Context context, WorkerParameters workerParams) {
        this.applicationContext = context.getApplicationContext();
    }

    public final Context getApplicationContext() {
        return applicationContext;
    }

    public abstract Result doWork();

    public static final class Result {
        private final String name;

        private Result(String name) {
            this.name = name;
        }

        /**
         * Lacks the real failure() and retry().
         */
        public static Result success() {
            return new Result("SUCCESS");
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
