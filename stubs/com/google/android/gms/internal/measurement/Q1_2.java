// Stand-in for an obfuscated helper (named in play-services-measurement's package; emoji2's default config): compile-only, named by ChatMessageRunnable's library branches.
package com.google.android.gms.internal.measurement;

import android.content.Context;

import androidx.emoji2.text.g_2;

public class Q1_2 {
    public static g_2 h(Context context) {
        return null;
    }
}
