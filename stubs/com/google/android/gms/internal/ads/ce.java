// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

public class ce {
    public static ce e(Object context) {
        return null;
    }

    public static ce c(Object context) {
        return null;
    }

    public void a(String tag, Throwable error) {
    }
}
