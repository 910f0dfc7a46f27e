// Stand-in for Google Mobile Ads internals (obfuscated): compile-only, named by ManagedWebViewClient's library branches.
package com.google.android.gms.internal.ads;

public class Cx extends Ax {
}
