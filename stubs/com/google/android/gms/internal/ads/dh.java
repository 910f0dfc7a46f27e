// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

import android.net.Uri;

public class dh {
    public void n0(Uri uri) {
    }
}
