// Stand-in for Firebase components' ComponentFactory (renamed): compile-only, implemented by CallbackDispatcher.
package components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
