// Stand-in for AppLovin SDK's MaxAd: compile-only, named by ChatMessageRunnable's library branches.
package com.applovin.mediation;

public interface MaxAd {
}
