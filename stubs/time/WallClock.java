// Stand-in for a library's wall clock: compile-only, named by AdTask's library branches.
package time;

public class WallClock {
}
