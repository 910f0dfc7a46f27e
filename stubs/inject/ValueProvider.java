// Stand-in for a renamed Firebase components provider interface: compile-only, named by UiTaskRunnable's library branches.
package inject;

public interface ValueProvider {
    Object get();
}
