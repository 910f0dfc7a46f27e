// Stand-in for emoji2 internals (obfuscated EmojiCompat.MetadataRepoLoader): compile-only, named by ChatMessageRunnable's library branches.
package androidx.emoji2.text;

public interface j_2 {
    void a(l_2 callback);
}
