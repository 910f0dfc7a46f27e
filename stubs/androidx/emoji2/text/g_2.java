// Stand-in for emoji2 internals (obfuscated EmojiCompat.Config): compile-only, named by ChatMessageRunnable's library branches.
package androidx.emoji2.text;

public class g_2 {
    public Object b;
}
