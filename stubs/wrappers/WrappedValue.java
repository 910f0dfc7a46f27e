// Stand-in for Play services' IObjectWrapper: compile-only, named by AdTask's library branches.
package wrappers;

public class WrappedValue {
}
