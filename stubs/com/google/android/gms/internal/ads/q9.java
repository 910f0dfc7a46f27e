// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

import java.util.List;

public class q9 {
    public String a;
    public List b;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;
}
