// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

public class mh {
    public dh n;

    public static void q(mh view, String value) {
    }
}
