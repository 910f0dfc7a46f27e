/*
 * Stores a loaded rewarded ad on its host, ActivityPlay for mode 0 and YapayZeka for any other
 * mode, and sets that field to null when loading fails.
 */
package app.gameui.callbacks;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import androidx.appcompat.app.AppCompatActivity;
import oz.earth.countries_list.activity.ActivityPlay;
import oz.earth.countries_list.activity.YapayZeka;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final int mode;
    public final AppCompatActivity target;

    public RewardedLoadCallback(AppCompatActivity target, int mode) {
        super();
        this.mode=mode;
        this.target=target;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // Clearing on failure leaves no earlier ad on the host; CallbackDispatcher also nulls
        // ActivityPlay's field after a reward.
        switch (mode) {
            case 0:
                ((ActivityPlay)target).rewardedAd = null;
                break;
            default:
                ((YapayZeka)target).rewardedAd = null;
                break;
        }
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        switch (mode) {
            case 0:
                ((ActivityPlay)target).rewardedAd = rewardedAd;
                break;
            default:
                ((YapayZeka)target).rewardedAd = rewardedAd;
                break;
        }
    }
}
