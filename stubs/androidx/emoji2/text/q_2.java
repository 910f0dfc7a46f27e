// Stand-in for emoji2 internals (obfuscated FontRequestMetadataLoader): compile-only, named by ChatMessageRunnable's library branches.
package androidx.emoji2.text;

import java.util.concurrent.Executor;

public class q_2 {
    public Object d;
    public Executor f;
}
