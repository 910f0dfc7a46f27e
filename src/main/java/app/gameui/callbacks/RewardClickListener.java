/*
 * Handles clicks on the reward and search buttons, chosen by mode. Modes other than 1 show the
 * held activity's rewardedAd with a CallbackDispatcher bound to that activity and the dialog. When
 * no ad is loaded, they show a not-ready toast and start loading one instead. Mode 1 plays an
 * animation on the SokakHaritasi screen and starts its country search.
 */
package app.gameui.callbacks;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardedAd;

import androidx.appcompat.app.AppCompatActivity;
import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.ActivityPlay;
import oz.earth.countries_list.activity.SokakHaritasi;
import oz.earth.countries_list.activity.YapayZeka;

public final class RewardClickListener implements View.OnClickListener {
    // Modes 0 and 2 show a rewarded ad, or reload it when none is ready; mode 1 animates and runs the street map search.
    public final int mode;
    public final AppCompatActivity activity;
    /**
     * Holds a Dialog in the ad modes but an Animation in mode 1; the object must match the mode,
     * or its cast throws ClassCastException.
     */
    public final Object dialog;

    public RewardClickListener(AppCompatActivity activity, Object dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ActivityPlay specificActivity = (ActivityPlay) this.activity;
                RewardedAd rewardedAd = specificActivity.rewardedAd;
                if (rewardedAd != null) {
                    // ActivityPlay passes 0 to CallbackDispatcher and YapayZeka passes 1, keeping
                    // each id tied to its screen type.
                    rewardedAd.show(specificActivity, new CallbackDispatcher(specificActivity, 0, (Dialog) dialog));
                    return;
                } else {
                    Toast.makeText(specificActivity, R.string.hint_reward_not_ready, Toast.LENGTH_SHORT).show();
                    specificActivity.loadRewardedAd();
                    return;
                }
            case 1:
                ((SokakHaritasi) activity).leftImage.startAnimation((Animation) dialog);
                ((SokakHaritasi) activity).searchCountry();
                return;
            default:
                YapayZeka yapayZeka = (YapayZeka) activity;
                RewardedAd rewardedAd2 = yapayZeka.rewardedAd;
                if (rewardedAd2 != null) {
                    rewardedAd2.show(yapayZeka, new CallbackDispatcher(yapayZeka, 1, (Dialog) dialog));
                    return;
                } else {
                    Toast.makeText(yapayZeka, R.string.ai_reward_not_ready, Toast.LENGTH_SHORT).show();
                    yapayZeka.loadRewardedAd();
                    return;
                }
        }
    }
}
