// Stand-in for Play services' ObjectWrapper: compile-only, named by AdTask's library branches.
package wrappers;

public class ValueWrapper {
    public ValueWrapper(Object value) {
    }

    /**
     * Returns null here, while Play services returns the wrapped object.
     */
    public static Object unwrap(WrappedValue wrapper) {
        return null;
    }
}
