// Stand-in for Google Mobile Ads SDK internals (obfuscated): compile-only, named by AdTask's library branches.
package com.google.android.gms.internal.ads;

public class v8 {
    public static o8 Ba;
    public static o8 G9;
    public static o8 I9;
    public static o8 J9;
    public static o8 K9;
    public static o8 b4;
    public static o8 l0;
    public static o8 ma;
    public static o8 o5;
    public static o8 p6;
    public static o8 u5;
    public static o8 v9;
    public static o8 w9;
}
