// Stand-in for Firebase components' restricted component container (renamed): compile-only, named by CallbackDispatcher's library branches.
package container;

public class TaskOwner {
    public Object get(Class type) {
        return null;
    }
}
