// Stand-in for Firebase platforminfo's library version (renamed): compile-only, named by CallbackDispatcher's library branches.
package platforminfo;

public class LibraryVersion {
    public LibraryVersion(String name, String version) {
    }
}
