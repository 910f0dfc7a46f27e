// Stand-in for datatransport's PersistedEvent (renamed): compile-only, named by CallbackDispatcher's library branches.
package eventstore;

import transport.EventInternal;
import transport.TransportContext;

public class PersistedEvent {
    public long id;
    public TransportContext transportContext;
    public EventInternal event;

    public PersistedEvent(long id, TransportContext transportContext, EventInternal event) {
    }
}
