// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

import android.view.View;
import queues.ContentQueue;
import util.CountPair;

public class F6 {
    public int f;
    public int g;
    public int h;
    public int i;
    public int j;
    public int k;
    public int l;
    public int o;
    public String m;
    public ContentQueue d;

    public CountPair a(View view, z6 snapshot) {
        return null;
    }
}
