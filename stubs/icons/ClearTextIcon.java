// Stand-in for Material's clear-text end icon delegate (renamed): compile-only, named by ButtonClickListener's library branches.
package icons;

import android.widget.EditText;

public class ClearTextIcon {
    public EditText editText;

    public void refreshIcon() {
    }
}
