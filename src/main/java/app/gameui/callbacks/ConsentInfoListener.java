/*
 * Receives the result of a consent-information request made from the splash screen, and is
 * registered for both outcomes. On success it shows the consent form only if the platform reports
 * that one is required, and passes the dismissal to ConsentFormDismissListener. On failure it logs
 * the error and goes straight to the main activity.
 */
package app.gameui.callbacks;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import oz.earth.countries_list.activity.SplashActivity_OZ;

public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity_OZ activity;

    public ConsentInfoListener(SplashActivity_OZ splashActivity_OZ) {
        this.activity = splashActivity_OZ;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        SplashActivity_OZ splashActivity_OZ = this.activity;
        Log.w("Consent", formError.getErrorCode() + ": " + formError.getMessage());
        splashActivity_OZ.openMainActivity();
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        SplashActivity_OZ splashActivity_OZ = this.activity;
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(splashActivity_OZ, new ConsentFormDismissListener(splashActivity_OZ));
    }
}
