// Stand-in for a renamed AppLovin SDK callback: compile-only, named by ChatMessageRunnable's library branches.
package adsupport;

public interface AdCallback {
}
