// Stand-in for datatransport's EventInternal (renamed): compile-only, named by CallbackDispatcher's library branches.
package transport;

public class EventInternal {
    /**
     * Returns null here, while datatransport's event returns a builder.
     */
    public EventBuilder toBuilder() {
        return null;
    }
}
