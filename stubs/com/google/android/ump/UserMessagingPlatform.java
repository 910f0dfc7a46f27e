// Stand-in for Google's User Messaging Platform (UMP): consent is obtained at once and no form is shown.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        // Succeeds at once in this stub; UMP calls back only after a network request.
        return (activity, parameters, success, failure) -> success.onConsentInfoUpdateSuccess();
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
