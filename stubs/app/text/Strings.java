// Stand-in for an obfuscated string helper (like Kotlin's Intrinsics.stringPlus): joins two texts.
package app.text;

public class Strings {
    public static String concat(String first, String second) {
        return first + second;
    }
}
