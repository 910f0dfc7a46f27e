// Stand-in for AppLovin SDK's MaxAdReviewListener: compile-only, named by ChatMessageRunnable's library branches.
package com.applovin.mediation;

public interface MaxAdReviewListener {
}
