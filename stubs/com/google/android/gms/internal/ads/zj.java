// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

public class zj {
    public Object b;
    public Object c;

    public zj(int kind) {
    }
}
