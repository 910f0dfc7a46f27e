// Stand-in for datatransport's LogEventDropped.Reason (renamed): compile-only, named by CallbackDispatcher's library branches.
package health;

public enum DropReason {
    INVALID_PAYLOD
}
