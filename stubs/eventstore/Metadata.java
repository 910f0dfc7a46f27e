// Stand-in for datatransport's event metadata row (renamed): compile-only, named by CallbackDispatcher's library branches.
package eventstore;

public class Metadata {
    public String key;
    public String value;

    public Metadata(String key, String value) {
    }
}
