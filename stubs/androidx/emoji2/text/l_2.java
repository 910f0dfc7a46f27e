// Stand-in for emoji2 internals (obfuscated loader callback): compile-only, named by ChatMessageRunnable's library branches.
package androidx.emoji2.text;

import com.google.android.gms.internal.measurement.X1_2;

import java.util.concurrent.ThreadPoolExecutor;

public class l_2 {
    public l_2(X1_2 future, ThreadPoolExecutor executor) {
    }
}
