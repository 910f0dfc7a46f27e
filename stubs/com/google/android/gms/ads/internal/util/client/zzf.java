// Stand-in for a Google Mobile Ads SDK internal class: compile-only, named by AdTask's library branches.
package com.google.android.gms.ads.internal.util.client;

import android.content.Context;

public class zzf {
    public static int zzC(Context context, int dp) {
        return 0;
    }

    public static boolean zzw() {
        return false;
    }
}
