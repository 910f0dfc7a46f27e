// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

import java.util.List;
import wrappers.ValueWrapper;

public class sc {
    public boolean zzM() {
        return false;
    }

    public void C0(ValueWrapper context, mr callback, List config) {
    }
}
