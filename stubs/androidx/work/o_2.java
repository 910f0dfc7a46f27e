// Stand-in for WorkManager (androidx.work, not on the classpath): compile-only, named by WorkRunnable's library branches.
package androidx.work;

public class o_2 {
    public static o_2 d() {
        return null;
    }

    public void b(String tag, String message) {
    }

    public void c(String tag, String message) {
    }

    public void c(String tag, String message, Throwable error) {
    }

    public void e(String tag, String message, Throwable error) {
    }
}
