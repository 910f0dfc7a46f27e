// Stand-in for WorkManager's worker wrapper: compile-only, named by WorkRunnable's library branches.
package app.work;

import model.WorkSpecEntry;

public class WorkRunner {
    public static String TAG;
    public WorkSpecEntry spec;
    public WorkRunner worker;
    public Object innerFuture;
    public Object result;

    public Object startWork() {
        return null;
    }

    public void onWorkFinished() {
    }
}
