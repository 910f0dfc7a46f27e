/*
 * Reveals one quiz question in timed steps over a 7-second countdown that ticks every 200 ms. Each
 * tick turns the remaining time into whole seconds and runs the step for that second. At 5 the
 * image and hint texts are hidden and the hint cards recolored, at 4 the question image loads and
 * animates in, and at 3, 2 and 1 the three hints appear in order. Because several ticks share a
 * second, each step is guarded by a flag on the game that this class sets and never clears.
 */
package app.gameui.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import com.squareup.picasso.Picasso;

import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.SuperQuizGame;

public final class QuizCountdownTimer extends CountDownTimer {

    public final SuperQuizGame game;

    public QuizCountdownTimer(SuperQuizGame game) {
        super(7000, 200);
        this.game = game;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division floors, so 5999 ms and 5000 ms both give 5, and seconds 7, 6 and 0
        // match no step.
        long seconds = millisUntilFinished / 1000;
        int sec = Integer.parseInt(String.valueOf(seconds));

        if (sec == 5 && !game.hintsReset) {
            game.questionImage.setVisibility(View.INVISIBLE);
            game.placeholderView.setVisibility(View.VISIBLE);

            int color = game.getResources().getColor(R.color.cardViewDoneColor);
            game.hintCard1.setCardBackgroundColor(color);
            game.hintCard2.setCardBackgroundColor(color);
            game.hintCard3.setCardBackgroundColor(color);

            game.hintText1.setVisibility(View.INVISIBLE);
            game.hintText2.setVisibility(View.INVISIBLE);
            game.hintText3.setVisibility(View.INVISIBLE);

            game.hintsReset = true;
        }

        if (Integer.parseInt(String.valueOf(seconds)) == 4) {
            if (!game.imageShown) {
                Picasso.get().load(game.imageUrl).resize(252, 162).into(game.questionImage);
                game.questionImage.setVisibility(View.VISIBLE);
                game.questionImage.startAnimation(game.imageAnimation);

                game.placeholderView.setVisibility(View.INVISIBLE);
                game.imageShown = true;
            }
        }

        if (Integer.parseInt(String.valueOf(seconds)) == 3) {
            if (!game.firstHintShown) {
                game.hintText1.setText(game.getString(game.hintResIds[0]));
                game.hintText1.setVisibility(View.VISIBLE);
                game.firstHintShown = true;
            }
        } else if (Integer.parseInt(String.valueOf(seconds)) == 2) {
            if (!game.secondHintShown) {
                game.hintText2.setText(game.getString(game.hintResIds[1]));
                game.hintText2.setVisibility(View.VISIBLE);
                game.secondHintShown = true;
            }
        } else if (Integer.parseInt(String.valueOf(seconds)) == 1) {
            if (!game.thirdHintShown) {
                game.hintText3.setText(game.getString(game.hintResIds[2]));
                game.hintText3.setVisibility(View.VISIBLE);
                // After the last hint the game's countDownTimer is cancelled, so no further ticks
                // arrive.
                game.hintsFinished = true;

                if (game.countDownTimer != null) {
                    game.countDownTimer.cancel();
                }
                game.thirdHintShown = true;
            }
        }
    }

    @Override
    public void onFinish() {
    }
}
