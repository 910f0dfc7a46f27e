// Stand-in for WorkManager (androidx.work, not on the classpath): compile-only, named by WorkRunnable's library branches.
package androidx.work;

public class n_2 {
}
