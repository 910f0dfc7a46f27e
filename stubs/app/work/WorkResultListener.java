// Stand-in for a WorkManager execution listener: compile-only, named by WorkRunnable's library branches.
package app.work;

public class WorkResultListener {
    public void onResult(String id, boolean success) {
    }
}
