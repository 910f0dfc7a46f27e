// Stand-in for a Google Mobile Ads SDK internal class: compile-only, named by AdTask's library branches.
package com.google.android.gms.ads.internal.util.client;

public class zzr extends Exception {
}
