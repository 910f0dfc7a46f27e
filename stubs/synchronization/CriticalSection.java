// Stand-in for datatransport's SynchronizationGuard.CriticalSection (renamed): compile-only, implemented by CallbackDispatcher.
package synchronization;

public interface CriticalSection {
    Object execute();
}
