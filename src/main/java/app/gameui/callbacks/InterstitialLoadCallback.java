/*
 * Receives the result of an interstitial load for one of several activities chosen by mode. Modes
 * 0, 2, 4 and 6 keep the loaded ad on the host and clear it when loading fails. Modes 1, 3, 5 and
 * any higher value show the ad at once and do nothing on failure. Modes 1, 5 and the default also
 * reset a host counter after showing. A mode paired with the wrong target type fails with a
 * ClassCastException.
 */
package app.gameui.callbacks;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import androidx.appcompat.app.AppCompatActivity;
import oz.earth.countries_list.activity.ActivityPlay;
import oz.earth.countries_list.activity.Countries_Profile_Oz;
import oz.earth.countries_list.activity.DunyaHaritasi;
import oz.earth.countries_list.activity.FlagsMap;
import oz.earth.countries_list.activity.MapGame;
import oz.earth.countries_list.activity.SokakHaritasi;
import oz.earth.countries_list.activity.SuperQuizGame;
import oz.earth.countries_list.activity.YapayZeka;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int mode;
    /**
     * Host activity, cast in each callback to the class that matches mode.
     */
    public final AppCompatActivity target;

    public InterstitialLoadCallback(AppCompatActivity target, int mode) {
        super();
        this.mode=mode;
        this.target=target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (mode) {
            case 0:
                ((ActivityPlay)target).interstitialAd = null;
                break;
            case 1:
                break;
            case 2:
                ((DunyaHaritasi)target).interstitialAd = null;
                break;
            case 3:
                break;
            case 4:
                ((MapGame)target).interstitialAd = null;
                break;
            case 5:
                break;
            case 6:
                ((SuperQuizGame)target).interstitialAd = null;
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (mode) {
            case 0:
                ((ActivityPlay)target).interstitialAd = interstitialAd;
                break;
            case 1:
                Countries_Profile_Oz profile = (Countries_Profile_Oz)target;
                interstitialAd.show(profile);
                // The ad counter is reset and written under reklam_sayi in PreferencesSettings, so
                // the stored value matches the field.
                profile.adCounter = 0;
                SharedPreferences.Editor editor = profile.getSharedPreferences("PreferencesSettings", Context.MODE_PRIVATE).edit();
                editor.putInt("reklam_sayi", profile.adCounter);
                editor.apply();
                break;
            case 2:
                ((DunyaHaritasi)target).interstitialAd = interstitialAd;
                // Mode 2 also attaches a dismiss callback built from this instance with mode 0
                // before the ad is shown.
                interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this, 0));
                break;
            case 3:
                FlagsMap flagsMap = (FlagsMap)target;
                interstitialAd.show(flagsMap);
                break;
            case 4:
                ((MapGame)target).interstitialAd = interstitialAd;
                break;
            case 5:
                SokakHaritasi streetMap = ((SokakHaritasi)target);
                // Only mode 5 guards against a null ad; it resets searchCount even if nothing
                // was shown.
                if (interstitialAd != null) {
                    interstitialAd.show(streetMap);
                }
                streetMap.searchCount = 0;
                break;
            case 6:
                ((SuperQuizGame)target).interstitialAd = interstitialAd;
                break;
            default:
                // The default branch covers every mode from 7 up, casting target to YapayZeka and
                // setting its counter to -21 after showing.
                YapayZeka chat = ((YapayZeka)target);
                interstitialAd.show(chat);
                chat.counter = -21;
                break;
        }
    }
}
