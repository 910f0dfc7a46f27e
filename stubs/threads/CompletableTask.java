// Stand-in for a renamed Firebase completable task: compile-only, named by UiTaskRunnable's library branches.
package threads;

public class CompletableTask {
    public void complete(Object result) {
    }

    public void fail(Exception e) {
    }
}
