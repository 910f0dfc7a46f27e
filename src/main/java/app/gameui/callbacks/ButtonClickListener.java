/*
 * Holds one click listener whose action code picks one of several unrelated click behaviours, with
 * m holding the object that behaviour works on. onClick casts m to the type its action needs, so
 * whoever builds the listener must pair each code with an object of the matching type. Actions 1,
 * 4 and the default case change only the view or text they reach through m or the clicked view.
 * The others hand the click to m's own method or to a static helper.
 */
package app.gameui.callbacks;

import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import articles.Article;
import icons.ClearTextIcon;
import icons.ClickableIcon;
import icons.PasswordToggleIcon;
import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.DunyaHaritasi;

public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Action codes: 0 finishes the activity in m, 1 shares an article's text, 2 passes m and the
     * view to MaxNativeAdView.b, 4 clears a text field, 5 forwards to a ClickableIcon, and any
     * code not listed toggles password masking.
     */
    public final int action;
    /**
     * Target of the action; it is cast only when clicked, so a type that does not match the action
     * throws ClassCastException at that point.
     */
    public final Object m;

    public ButtonClickListener(int action, Object source) {
        this.action = action;
        this.m = source;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((DunyaHaritasi) m).finish();
                break;
            case 1:
                Article article = (Article) m;
                // Builds a plain-text ACTION_SEND intent carrying article.text and wraps it in a
                // chooser titled from lang_share_with_friends, so the user picks the app that
                // receives it.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, article.text);
                view.getContext().startActivity(Intent.createChooser(share, view.getResources().getString(R.string.lang_share_with_friends)));
                break;
            case 2:
                MaxNativeAdView.b((MaxNativeAd) m, view);
                break;
            case 3:
                ((com.google.android.material.datepicker.l_2) m).l();
                throw null;
            case 4:
                ClearTextIcon usernameChange = (ClearTextIcon) m;
                EditText usernameEditText = usernameChange.editText;
                // A ClearTextIcon with no attached field ignores the click; otherwise the text is
                // emptied and refreshIcon updates the icon for the now-empty field.
                if (usernameEditText != null) {
                    Editable text = usernameEditText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    usernameChange.refreshIcon();
                }
                break;
            case 5:
                ((ClickableIcon) m).onIconClicked();
                break;
            default:
                PasswordToggleIcon checkPassword = (PasswordToggleIcon) m;
                TextView passwordEditText = checkPassword.editText;
                if (passwordEditText != null) {
                    // Saved before the transformation is swapped so the caret can be put back at
                    // the same offset afterwards; a negative value means no selection, and nothing
                    // is restored.
                    int selection = passwordEditText.getSelectionEnd();
                    // Masked text, meaning a PasswordTransformationMethod is set, becomes plain.
                    // Any other state, including no transformation at all, becomes masked.
                    if (checkPassword.editText != null
                            && checkPassword.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        checkPassword.editText.setTransformationMethod(null);
                    } else {
                        checkPassword.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selection >= 0) {
                        checkPassword.editText.setSelection(selection);
                    }
                    checkPassword.refreshIcon();
                }
        }
    }

}
