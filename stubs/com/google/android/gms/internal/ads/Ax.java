// Stand-in for Google Mobile Ads internals (obfuscated): compile-only, named by ManagedWebViewClient's library branches.
package com.google.android.gms.internal.ads;

import android.webkit.WebView;

import nativebridge.ViewReference;

public class Ax {
    public ViewReference b;

    public WebView a() {
        return null;
    }
}
