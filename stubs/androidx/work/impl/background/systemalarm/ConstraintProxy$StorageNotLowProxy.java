// Stand-in for WorkManager (androidx.work, not on the classpath): compile-only, named by WorkRunnable's library branches.
package androidx.work.impl.background.systemalarm;

public class ConstraintProxy$StorageNotLowProxy {
}
