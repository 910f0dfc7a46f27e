// Stand-in for datatransport's TransportContext.Builder (renamed): compile-only, named by CallbackDispatcher's library branches.
package builders;

import priorities.Priority;
import transport.TransportContext;

public class TransportContextBuilder {
    public Priority priority;
    public byte[] extras;

    public void setBackendName(String name) {
    }

    /**
     * Returns null; the real builder returns a context.
     */
    public TransportContext build() {
        return null;
    }
}
