// Stand-in for WorkManager's constraint tracker: compile-only, named by AdTask's library branches.
package constraints;

public class StateTracker {
    public Object currentState;
}
