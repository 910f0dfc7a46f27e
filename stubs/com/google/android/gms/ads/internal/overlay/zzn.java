// Stand-in for a Google Mobile Ads SDK internal class: compile-only, named by AdTask's library branches.
package com.google.android.gms.ads.internal.overlay;

public class zzn {
    public static void zza(Object context, AdOverlayInfoParcel overlay, boolean flag, Object extra) {
    }
}
