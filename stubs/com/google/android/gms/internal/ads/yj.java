// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

import android.view.ViewGroup;

public class yj {
    public yj(an view, boolean flag, ViewGroup container, int kind) {
    }
}
