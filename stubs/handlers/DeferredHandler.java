// Stand-in for a renamed Firebase components deferred handler: compile-only, named by UiTaskRunnable's library branches.
package handlers;

import inject.ValueProvider;

public interface DeferredHandler {
    void handle(ValueProvider provider);
}
