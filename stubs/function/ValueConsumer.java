// Stand-in for a library's consumer callback: compile-only, named by AdTask's library branches.
package function;

public class ValueConsumer {
    public void accept(Object value) {
    }
}
