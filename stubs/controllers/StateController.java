// Stand-in for WorkManager's constraint controller: compile-only, named by AdTask's library branches.
package controllers;

public class StateController {
    public Object currentValue;
    public Object callback;

    public void update(Object callback, Object value) {
    }
}
