// Stand-in for an obfuscated Play services helper (named in play-services-basement's package): compile-only, named by AdTask's library branches.
package com.google.android.gms.common.internal;

public class H_2 {
    public static void i(Object value) {
    }

    public static void e(String message) {
    }
}
