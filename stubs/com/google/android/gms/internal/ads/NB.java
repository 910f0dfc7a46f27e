// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

public class NB implements Runnable {
    public NB(Object target, int taskType, Object payload) {
    }

    public void run() {
    }
}
