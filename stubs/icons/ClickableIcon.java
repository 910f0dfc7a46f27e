// Stand-in for Material's end icon delegate (renamed): compile-only, named by ButtonClickListener's library branches.
package icons;

public class ClickableIcon {
    public void onIconClicked() {
    }
}
