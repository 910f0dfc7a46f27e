// Stand-in for a renamed library owner type: compile-only, named by RequestHolder.
package core;

public class TaskOwner {
}
