// Stand-in for a Google Mobile Ads SDK internal class: compile-only, named by AdTask's library branches.
package com.google.android.gms.ads.internal.util.client;

import android.content.Context;
import com.google.android.gms.internal.ads.Q1_2;

public class zzs {
    public static Object zzb(Context context, String className, Q1_2 creator) throws zzr {
        return null;
    }
}
