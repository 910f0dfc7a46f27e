// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

import java.util.Map;

public class ah {
    public void P(yj task) {
    }

    public void c(String event, Map params) {
    }
}
