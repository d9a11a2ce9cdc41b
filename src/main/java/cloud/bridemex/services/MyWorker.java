/*
 * Defines the WorkManager job that data messages enqueue; doWork returns success at once with no
 * further effect.
 */
package cloud.bridemex.services;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyWorker extends Worker {
    private static final String TAG = "MyWorker";

    public MyWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        return Result.success();
    }
}
