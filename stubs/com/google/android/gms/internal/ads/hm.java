// Stand-in for an obfuscated holder (named in Google Mobile Ads' package; Remote Config's personalization): compile-only, named by ChatMessageRunnable's library branches.
package com.google.android.gms.internal.ads;

public class hm {
    public Object b;
    public Object c;
}
