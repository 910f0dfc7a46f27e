/*
 * Handles the button of the result dialog opened by QuizAnswerListener, reaching the MapGame
 * through that listener's target. Mode 0 follows a correct answer. Any other mode follows a wrong
 * one, where interstitial ads are shown or preloaded by counting wrong answers in answerCount.
 */
package app.gameui.callbacks;

import android.content.DialogInterface;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.MapGame;

public final class QuizDialogListener implements android.content.DialogInterface.OnClickListener {
    public final int mode;
    public final QuizAnswerListener holder;

    public QuizDialogListener(QuizAnswerListener quizAnswerListener, int mode) {
        this.mode = mode;
        this.holder = quizAnswerListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                QuizAnswerListener quizAnswerListener = this.holder;
                // The next question is picked before the dialog closes, and the score label
                // animation starts last.
                MapGame.pickNewQuestion((MapGame) quizAnswerListener.target);
                dialogInterface.dismiss();
                MapGame mapGame = (MapGame) quizAnswerListener.target;
                mapGame.scoreText.startAnimation(mapGame.animation);
                break;
            default:
                dialogInterface.dismiss();
                QuizAnswerListener quizAnswerListener2 = this.holder;
                MapGame mapGame2 = (MapGame) quizAnswerListener2.target;
                InterstitialAd interstitialAd = mapGame2.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(mapGame2);
                    MapGame mapGame3 = (MapGame) quizAnswerListener2.target;
                    // After an ad is shown, the counter restarts at -5 and the used ad is cleared.
                    // Seven more wrong answers without a ready ad then take the counter from -5 up
                    // to 2 and trigger the next load.
                    mapGame3.answerCount = -5;
                    mapGame3.interstitialAd = null;
                    return;
                }
                int count = mapGame2.answerCount + 1;
                mapGame2.answerCount = count;
                // Preloads an interstitial after the second answer without an ad ready
                if (count == 2) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    MapGame mapGame4 = (MapGame) quizAnswerListener2.target;
                    InterstitialAd.load(mapGame4, mapGame4.getString(R.string.full_admob), adRequest, new InterstitialLoadCallback(mapGame4, 4));
                    break;
                }
                break;
        }
    }
}
