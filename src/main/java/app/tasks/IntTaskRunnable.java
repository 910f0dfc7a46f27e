/*
 * Wraps one int and a receiver object in a Runnable so one class can carry several unrelated
 * deferred calls, picked by kind. run() casts the receiver to the type its branch expects and
 * hands it the value, so a receiver of the wrong type fails with ClassCastException.
 */
package app.tasks;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class IntTaskRunnable implements Runnable {
    /**
     * Branch selector: 0 to 3 each forward to one target, and every other number falls to the
     * side-sheet branch.
     */
    public final int kind;
    public final Object receiver;
    public final int value;

    public IntTaskRunnable(int value, int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ResourcesCompat.FontCallback) receiver).onFontRetrievalFailed(value);
                return;
            case 1:
                com.applovin.impl.adview.a_2.r((com.applovin.impl.adview.a_2) receiver, value);
                return;
            case 2:
                com.applovin.impl.sdk.i_2.b((com.applovin.impl.sdk.i_2.a_2) receiver, value);
                return;
            case 3:
                MaxAdPlacer.a((MaxAdPlacer) receiver, value);
                return;
            default:
                // When p.get() yields no view the call is skipped; otherwise z gets the view and
                // value with its flag false.
                SideSheetBehavior behavior = (SideSheetBehavior) receiver;
                View view = (View) behavior.p.get();
                if (view != null) {
                    behavior.z(view, value, false);
                    return;
                }
                return;
        }
    }
}
