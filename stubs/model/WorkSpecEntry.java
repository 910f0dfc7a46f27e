// Stand-in for WorkManager's work spec: compile-only, named by WorkRunnable's library branches.
package model;

public class WorkSpecEntry {
    public String workerName;

    public boolean hasConstraints() {
        // Always false here, while WorkManager's spec reports its actual constraints.
        return false;
    }
}
