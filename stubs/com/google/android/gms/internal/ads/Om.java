// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import java.util.concurrent.Executor;

public class Om {
    public Gm c;
    public Em d;
    public v9 i;
    public Executor h;
    public Cm j;
    public static ImageView.ScaleType k;

    public static void b(RelativeLayout.LayoutParams params, int position) {
    }

    public boolean c(ViewGroup container, boolean video) {
        return false;
    }
}
