// Stand-in for AppLovin SDK internals (obfuscated): compile-only, named by ChatMessageRunnable's library branches.
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;

public class l2_2 {
    public static void B(MaxAdReviewListener listener, String adUnitId, MaxAd ad) {
    }
}
