// Stand-in for androidx.work (WorkManager), which no registry here serves: a worker's setup,
// which carries nothing here.
package androidx.work;

public final class WorkerParameters {
}
