// Stand-in for WorkManager (androidx.work, not on the classpath): compile-only, named by WorkRunnable's library branches.
package androidx.work.impl;

import model.WorkSpecEntry;

public class WorkDatabase {
    public WorkDatabase n() {
        return null;
    }

    public WorkSpecEntry getWorkSpec(String id) {
        return null;
    }
}
