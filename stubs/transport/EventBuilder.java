// Stand-in for datatransport's EventInternal.Builder (renamed): compile-only, named by CallbackDispatcher's library branches.
package transport;

public class EventBuilder {
    public void addMetadata(String key, String value) {
    }

    /**
     * Returns null here, while datatransport's builder returns the event.
     */
    public EventInternal build() {
        return null;
    }
}
