// Stand-in for AppLovin SDK internals (obfuscated): compile-only, named by ChatMessageRunnable's library branches.
package com.applovin.impl;

import android.view.View;

import java.util.List;

public class s3_2 {
    public static void d(s3_2 resolver, String placement, Runnable action) {
    }

    public static void g(s3_2 resolver, View view, List rules) {
    }
}
