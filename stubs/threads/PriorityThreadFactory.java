// Stand-in for a renamed Firebase priority thread factory: compile-only, named by UiTaskRunnable's library branches.
package threads;

import android.os.StrictMode;

public class PriorityThreadFactory {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
