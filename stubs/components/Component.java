// Stand-in for Firebase components' Component (renamed): compile-only, named by CallbackDispatcher's library branches.
package components;

public class Component {
    public ComponentFactory factory;
}
