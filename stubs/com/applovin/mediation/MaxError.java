// Stand-in for AppLovin SDK's MaxError: compile-only, named by ChatMessageRunnable's library branches.
package com.applovin.mediation;

public interface MaxError {
}
