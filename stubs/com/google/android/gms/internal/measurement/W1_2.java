// Stand-in for an obfuscated helper (named in play-services-measurement's package): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.measurement;

public class W1_2 {
    public boolean a;
    public Object b;
}
