// Stand-in for a Google Mobile Ads content-fetch count pair: compile-only, named by AdTask's library branches.
package util;

public class CountPair {
    public int first;
    public int second;
}
