// Stand-in for Firebase components' ComponentContainer (renamed): compile-only, named by CallbackDispatcher's library branches.
package components;

public interface ComponentContainer {
}
