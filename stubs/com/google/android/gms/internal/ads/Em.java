// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

import android.view.View;

public class Em {
    public View d;
    public ah j;

    public Object j() {
        return null;
    }

    public ah m() {
        return null;
    }
}
