// Stand-in for a renamed Firebase components lazy set provider: compile-only, named by UiTaskRunnable's library branches.
package providers;

import java.util.Set;

public class LazySetProvider {
    public Set values;
    public Set pendingProviders;
}
