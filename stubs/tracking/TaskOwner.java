// Stand-in for a Google Mobile Ads visibility tracker owner: compile-only, named by AdTask's library branches.
package tracking;

public class TaskOwner {
    public Object trackers;
    public Object delegate;
}
