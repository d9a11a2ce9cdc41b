// Stand-in for androidx.work (WorkManager), which this build can't set up: a request to run one
// Worker class once.
package androidx.work;

public final class OneTimeWorkRequest {
    public final Class workerClass;

    OneTimeWorkRequest(Class workerClass) {
        this.workerClass = workerClass;
    }

    public static final class Builder {
        public final Class workerClass;

        public Builder(Class workerClass) {
            this.workerClass = workerClass;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(workerClass);
        }
    }
}
