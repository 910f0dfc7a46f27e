// Stand-in for a Google Mobile Ads SDK internal class: compile-only, named by AdTask's library branches.
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.C6;
import java.util.HashMap;

public class zzv {
    public String g;
    public String e;
    public HashMap c;

    public static zzv zzp() {
        return null;
    }

    public static Object zzD() {
        return null;
    }

    public static C6 zzb() {
        return null;
    }

    public static void zzj() {
    }

    public static void zzr() {
    }

    public static zzv zzu() {
        return null;
    }

    public void g(String tag, Throwable error) {
    }

    public void h(String tag, Throwable error) {
    }

    public zzv d() {
        return null;
    }

    public zzv zzg() {
        return null;
    }

    public boolean zzl() {
        return false;
    }
}
