// Stand-in for a library's toString helper (like Guava's MoreObjects.ToStringHelper): compile-only, named by AdTask's library branches.
package base;

public class MapAdLoadCallback {
    public Object last;

    public MapAdLoadCallback(String className) {
    }
}
