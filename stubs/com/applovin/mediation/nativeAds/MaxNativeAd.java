// Stand-in for AppLovin SDK's MaxNativeAd: compile-only, named by ButtonClickListener's library branches.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
