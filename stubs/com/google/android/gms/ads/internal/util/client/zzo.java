// Stand-in for a Google Mobile Ads SDK internal class: compile-only, named by AdTask's library branches.
package com.google.android.gms.ads.internal.util.client;

public class zzo {
    public static void zze(String message) {
    }

    public static void zzg(String message) {
    }

    public static void zzj(String message) {
    }

    public static void zzh(String message, Throwable error) {
    }

    public static void zzk(String message, Throwable error) {
    }
}
