// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicInteger;

public class Rg {
    public static AtomicInteger u;
}
