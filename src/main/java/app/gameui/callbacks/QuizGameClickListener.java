/*
 * Handles two quiz buttons by mode. Mode 0 leaves the game, first showing a loaded interstitial,
 * and any other mode restarts the quiz from a zero score.
 */
package app.gameui.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import oz.earth.countries_list.activity.SuperQuizGame;

public final class QuizGameClickListener implements View.OnClickListener {
    public final int mode;
    public final SuperQuizGame game;

    public QuizGameClickListener(SuperQuizGame game, int mode) {
        this.mode = mode;
        this.game = game;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                SuperQuizGame game = this.game;
                InterstitialAd ad = game.interstitialAd; // Reklam nesnesine eriş
                if (ad != null) {
                    ad.show(game); // Reklamı göster
                    game.adCounter = 0; // Reklam sayacını sıfırla
                    // Clearing the reference means the same interstitial is never shown twice, and
                    // the ad counter starts over after a show.
                    game.interstitialAd = null; // Referansı temizle
                }

                CountDownTimer timer = game.countDownTimer; // Geri sayım zamanlayıcısına eriş
                if (timer != null) {
                    timer.cancel(); // Zamanlayıcıyı iptal et
                }

                // Doğru cevaplar toplam soruya eşitse ve sıfır değilse skoru gönder
                if (game.correctAnswers == game.totalQuestions && game.correctAnswers != 0) {
                    game.submitScore();
                }

                game.finish(); // Aktiviteyi kapat
                break;
            default:
                SuperQuizGame gameDefault = this.game;
                gameDefault.correctAnswers = 0;
                gameDefault.scoreText.setText("0");

                // The quiz layout is made visible only when flagged hidden, and the flag is
                // cleared with it so the two stay in step.
                if (gameDefault.quizLayoutHidden) {
                    gameDefault.quizLayout.setVisibility(View.VISIBLE);
                    gameDefault.quizLayoutHidden = false;
                }

                gameDefault.resultLayout.setVisibility(View.INVISIBLE);
                gameDefault.startQuiz(); // Quiz yeniden başlatıyoruz
                break;
        }
    }
}
