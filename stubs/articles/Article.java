// Stand-in for a renamed library article model: compile-only, named by ButtonClickListener's library branches.
package articles;

public class Article {
    public String text;
}
