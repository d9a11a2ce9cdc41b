// Stand-in for androidx.work (WorkManager), which this build can't set up: a worker's setup,
// which carries nothing here.
package androidx.work;

public final class WorkerParameters {
}
