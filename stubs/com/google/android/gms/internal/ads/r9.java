// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.RelativeLayout;

public class r9 extends RelativeLayout {
    public static float[] b;
    public AnimationDrawable a;

    public r9(Context context) {
        super(context);
    }
}
