// Stand-in for datatransport's Priority (renamed): compile-only, named by CallbackDispatcher's library branches.
package priorities;

public enum Priority {
}
