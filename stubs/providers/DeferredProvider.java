// Stand-in for a renamed Firebase components deferred provider: compile-only, named by UiTaskRunnable's library branches.
package providers;

import handlers.DeferredHandler;
import inject.ValueProvider;

public class DeferredProvider {
    public static ValueProvider EMPTY;
    public ValueProvider delegate;
    public DeferredHandler handler;
}
