// Stand-in for WorkManager (androidx.work, not on the classpath): compile-only, named by AdTask's library branches.
package androidx.work.impl.workers;

import futures.SettableResult;

public class ConstraintTrackingWorker {
    public Object b;
    public boolean c;
    public SettableResult d;
}
