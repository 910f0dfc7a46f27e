// Stand-in for a renamed collection (like androidx SimpleArrayMap): compile-only, named by CallbackDispatcher's library branches.
package collection;

public class SimpleMap {
    public Object remove(Object key) {
        return null;
    }
}
