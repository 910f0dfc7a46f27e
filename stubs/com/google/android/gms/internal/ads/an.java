// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewGroup;
import wrappers.WrappedValue;

public class an {
    public View zzg(String assetId) {
        return null;
    }

    public View zzf() {
        return null;
    }

    public ViewGroup zzh() {
        return null;
    }

    public Object zzk() {
        return null;
    }

    public void S(View view, Object assets) {
    }

    public WrappedValue zzj() {
        return null;
    }
}
