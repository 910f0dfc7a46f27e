// Stand-in for AppLovin SDK's AppLovinPostbackListener: compile-only, named by ChatMessageRunnable's library branches.
package com.applovin.sdk;

public interface AppLovinPostbackListener {
}
