// Stand-in for a renamed library request interface: compile-only, implemented by RequestHolder.
package app.tasks;

public interface RequestBase {
}
