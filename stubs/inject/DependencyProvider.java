// Stand-in for a renamed Firebase components provider interface: compile-only, named by ChatMessageRunnable's library branches.
package inject;

public interface DependencyProvider {
    Object get();
}
