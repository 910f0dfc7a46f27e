// Stand-in for an obfuscated helper (named in play-services-measurement's package): compile-only, named by AdTask's and ChatMessageRunnable's library branches.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.ExecutionException;

public class X1_2 {
    public static Object j(Object future) throws ExecutionException {
        return null;
    }

    public boolean n(Throwable t) {
        return false;
    }
}
