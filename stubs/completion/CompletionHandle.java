// Stand-in for a renamed library completion handle: compile-only, named by UiTaskRunnable's library branches.
package completion;

public class CompletionHandle {
    public Object target;
}
