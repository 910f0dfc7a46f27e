// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

public class mK {
    public mK d;
    public Object e;

    public gK j(LL key) {
        return null;
    }

    public void i(gK record, int code, zx task) {
    }
}
