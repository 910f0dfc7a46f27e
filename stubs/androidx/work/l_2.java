// Stand-in for WorkManager (androidx.work, not on the classpath): compile-only, named by AdTask's library branches.
package androidx.work;

public class l_2 {
}
