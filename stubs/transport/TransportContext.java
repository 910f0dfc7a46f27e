// Stand-in for datatransport's TransportContext (renamed): compile-only, named by CallbackDispatcher's library branches.
package transport;

import builders.TransportContextBuilder;
import priorities.Priority;

public class TransportContext {
    public Priority priority;
    public String backendName;
    public byte[] extras;

    /**
     * Returns null here, while datatransport returns a context builder.
     */
    public static TransportContextBuilder builder() {
        return null;
    }
}
