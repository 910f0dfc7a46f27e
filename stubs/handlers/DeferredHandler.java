// Stand-in for a renamed Firebase components deferred handler: compile-only, named by UiTaskRunnable's library branches.
package handlers;

public interface DeferredHandler {
}
