// Stand-in for Firebase platforminfo's version extractor (renamed): compile-only, named by CallbackDispatcher's library branches.
package platforminfo;

import android.content.Context;

public interface VersionExtractor {
    String extract(Context context);
}
