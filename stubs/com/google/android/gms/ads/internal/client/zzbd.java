// Stand-in for a Google Mobile Ads SDK internal class: compile-only, named by AdTask's library branches.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.o8;

public class zzbd {
    public static zzbd zzc() {
        return null;
    }

    public Object a(o8 flag) {
        return null;
    }
}
