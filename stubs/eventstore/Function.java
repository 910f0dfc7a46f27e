// Stand-in for datatransport's SQLiteEventStore.Function (renamed): compile-only, implemented by CallbackDispatcher.
package eventstore;

public interface Function {
    Object apply(Object input);
}
