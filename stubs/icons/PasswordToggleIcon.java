// Stand-in for Material's password toggle end icon delegate (renamed): compile-only, named by ButtonClickListener's library branches.
package icons;

import android.widget.EditText;

public class PasswordToggleIcon {
    public EditText editText;

    public void refreshIcon() {
    }
}
