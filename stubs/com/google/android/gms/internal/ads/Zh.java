// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

import android.content.Context;
import org.json.JSONObject;

public class Zh {
    public static int q;
    public Context a;
    public Ref c;
    public Zh d;

    public Rq a(String adapterName, JSONObject options) {
        return null;
    }

    public static class Ref {
        public Ref a;
        public Object d;
    }
}
