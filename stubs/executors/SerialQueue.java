// Stand-in for a renamed Firebase serial executor: compile-only, named by UiTaskRunnable's library branches.
package executors;

public class SerialQueue {
    public void scheduleNext() {
    }
}
