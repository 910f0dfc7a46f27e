// Stand-in for an obfuscated string helper (like Kotlin's string templates): compile-only, named by WorkRunnable's library branches.
package text;

public class Strings {
    public static String concat(String first, String second, String third) {
        return null;
    }
}
