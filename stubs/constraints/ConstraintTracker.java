// Stand-in for WorkManager's constraints tracker: compile-only, named by WorkRunnable's library branches.
package constraints;

import java.util.List;
import java.util.Map;

public class ConstraintTracker {
    public Object lock;
    public Map specsById;
    public List trackedSpecs;
    public ConstraintTracker controller;

    public void replace(Object specs) {
    }
}
