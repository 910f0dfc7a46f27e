// Stand-in for AppLovin SDK internals (obfuscated): compile-only, named by ChatMessageRunnable's library branches.
package com.applovin.impl;

import android.app.Activity;

public class u0_2 {
    public static void b(u0_2 wrapper, q0_2 oc, Activity activity) {
    }
}
