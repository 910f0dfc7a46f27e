// Stand-in for emoji2's background font loader (renamed): compile-only, named by ChatMessageRunnable's library branches.
package emoji;

import android.content.Context;

public class EmojiFontLoader {
    public Context context;
}
