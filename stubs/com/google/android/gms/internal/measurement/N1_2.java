// Stand-in for an obfuscated helper (named in play-services-measurement's package): a Handler on a looper.
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public class N1_2 {
    public static Handler d(Looper looper) {
        return new Handler(looper);
    }
}
