// Stand-in for a library's request holder: compile-only, named by AdTask's library branches.
package requests;

public class RequestHolder {
    public Object source;
}
