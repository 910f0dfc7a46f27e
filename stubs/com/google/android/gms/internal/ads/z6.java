// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

public class z6 {
    public int k;

    public z6(int f, int g, int h, int i, int j, int k, int l, int o) {
    }

    public void b() {
    }
}
