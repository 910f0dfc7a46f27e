// Stand-in for a library font-loading callback (like ResourcesCompat.FontCallback): compile-only, named by UiTaskRunnable's and IntTaskRunnable's library branches.
package app.tasks;

import android.graphics.Typeface;

public class TypefaceCallback {
    public void onTypeface(Typeface typeface) {
    }

    public void onError(int reason) {
    }
}
