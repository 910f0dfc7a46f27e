// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

public class mI {
    public static OG z() {
        return null;
    }

    public static void A(mI image, BG bytes) {
    }

    public static void B(mI image) {
    }

    public static void C(mI image) {
    }
}
