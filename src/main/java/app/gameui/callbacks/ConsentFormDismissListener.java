/*
 * Called when the consent form closes or is not needed. It logs any form error, records that
 * consent handling has finished, then moves the splash screen on to the main activity.
 */
package app.gameui.callbacks;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import oz.earth.countries_list.activity.SplashActivity_OZ;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final SplashActivity_OZ activity;

    public ConsentFormDismissListener(SplashActivity_OZ splashActivity_OZ) {
        this.activity = splashActivity_OZ;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        SplashActivity_OZ splashActivity_OZ = this.activity;
        if (formError != null) {
            Log.w("Consent", formError.getErrorCode() + ": " + formError.getMessage());
        }
        // The gdpr flag is written as true even when formError is set, so a failed form still
        // counts as handled.
        SharedPreferences.Editor editor = splashActivity_OZ.prefs.edit();
        editor.putBoolean("gdpr", true);
        editor.apply();
        splashActivity_OZ.openMainActivity();
    }
}
