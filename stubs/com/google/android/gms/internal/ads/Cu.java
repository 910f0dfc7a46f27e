// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.client.zze;

public class Cu {
    public Cu d;

    public void e0(zze error) {
    }
}
