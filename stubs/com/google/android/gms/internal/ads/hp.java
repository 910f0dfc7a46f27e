// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class hp {
    public String k;
    public Object i;
    public hp d;
    public long q;
    public Object o;
    public JSONObject p;
    public hp e;
    public Object v;
    public Object r;
    public String x;
    public hp h;
    public hp g;
    public Object b;

    public Object a() {
        return null;
    }

    public Object g() {
        return null;
    }
}
