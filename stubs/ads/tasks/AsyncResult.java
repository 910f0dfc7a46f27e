// Stand-in for a library's listenable future: compile-only, named by AdTask's library branches.
package ads.tasks;

public interface AsyncResult {
}
