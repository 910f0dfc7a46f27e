// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

import java.io.OutputStream;

public class AG extends OutputStream {
    public void write(int b) {
    }

    public BG a() {
        return null;
    }
}
