// Stand-in for Material's SideSheetBehavior (newer than material 1.4.0; obfuscated members): compile-only, named by IntTaskRunnable's library branch.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public WeakReference p;

    public void z(View view, int state, boolean animate) {
    }
}
