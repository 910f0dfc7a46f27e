// Stand-in for datatransport's Uploader (renamed): compile-only, named by CallbackDispatcher's library branches.
package scheduling;

public class Uploader {
    public Object eventStore;
    public Object healthCounter;
}
