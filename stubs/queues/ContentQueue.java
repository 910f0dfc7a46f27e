// Stand-in for a Google Mobile Ads content queue: compile-only, named by AdTask's library branches.
package queues;

public class ContentQueue {
    public Object lock;
    public Object items;

    public void enqueue(Object item) {
    }
}
