/*
 * Dialog click handler with two uses, chosen by constructor. In quiz mode it checks the option
 * picked from the map game's answer list, adjusts and saves the score, plays a sound and opens a
 * result dialog whose button is handled by QuizDialogListener. In prompt mode it confirms a web
 * page's JavaScript prompt with the text typed into an EditText.
 */
package app.gameui.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.webkit.JsPromptResult;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;


import oz.earth.countries_list.R;
import oz.earth.countries_list.activity.MapGame;

public final class QuizAnswerListener implements android.content.DialogInterface.OnClickListener {
    public final Object data;
    /**
     * Typed as KeyEvent.Callback because both an Activity and an EditText implement it. This lets
     * one field hold the MapGame in quiz mode and the EditText in prompt mode, while data holds
     * the ArrayAdapter or the JsPromptResult.
     */
    public final KeyEvent.Callback target;
    public final int mode;

    public QuizAnswerListener(MapGame mapGame, ArrayAdapter arrayAdapter) {
        this.mode = 0;
        this.target = mapGame;
        this.data = arrayAdapter;
    }

    public QuizAnswerListener(JsPromptResult prompt, EditText editText) {
        this.mode = 1;
        this.data = prompt;
        this.target = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                String item = (String) ((ArrayAdapter) this.data).getItem(i);
                MapGame mapGame = (MapGame) this.target;
                // The clicked position is compared directly with correctAnswerIndex, so adapter
                // order must match the order used to set it.
                if (mapGame.correctAnswerIndex == i) {
                    // A correct answer adds 10 points. Whenever the new score reaches or passes
                    // the best score, the best is replaced and saved under key best in the
                    // map_quiz_bs preferences.
                    int newScore = mapGame.currentScore + 10;
                    mapGame.currentScore = newScore;
                    if (newScore >= mapGame.bestScore) {
                        mapGame.bestScore = newScore;
                        SharedPreferences.Editor editor = mapGame.getSharedPreferences("map_quiz_bs", Context.MODE_PRIVATE).edit();
                        editor.putInt("best", mapGame.bestScore);
                        editor.apply();
                    }
                    // The score label shows the best score on its first line and the current score
                    // on its second, each after its string label.
                    mapGame.scoreText.setText("" + mapGame.getString(R.string.str_t4) + " " + mapGame.bestScore + "\n" + mapGame.getString(R.string.str_t6) + " " + mapGame.currentScore);
                    android.media.SoundPool soundPool = mapGame.soundPool;
                    int soundId = mapGame.correctSoundId;
                    soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
                    AlertDialog.Builder builder = new AlertDialog.Builder(mapGame);
                    String title = mapGame.getString(R.string.str_t8);
                    builder.setTitle(title);
                    builder.setMessage("          " + item);
                    builder.setIcon(R.drawable.ic_quiz_tick);
                    builder.setCancelable(false);
                    String buttonText = mapGame.getString(R.string.str_t9);
                    // QuizDialogListener mode 0 moves to the next question once the correct-answer
                    // dialog is confirmed.
                    QuizDialogListener quizDialogListener = new QuizDialogListener(this, 0);
                    builder.setPositiveButton(buttonText, quizDialogListener);
                    builder.create().show();
                    return;
                }
                // A wrong answer costs 25 points, and the score never goes below zero: 20 becomes
                // -5 and is clamped to 0, while 40 becomes 15. The best score is not touched.
                int reducedScore = mapGame.currentScore - 25;
                mapGame.currentScore = reducedScore;
                if (reducedScore < 0) {
                    mapGame.currentScore = 0;
                }
                mapGame.scoreText.setText("" + mapGame.getString(R.string.str_t4) + " " + mapGame.bestScore + "\n" + mapGame.getString(R.string.str_t6) + " " + mapGame.currentScore);
                mapGame.soundPool.play(mapGame.incorrectSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
                AlertDialog.Builder builder2 = new AlertDialog.Builder(mapGame);
                String title2 = mapGame.getString(R.string.str_t10);
                builder2.setTitle(title2);
                builder2.setMessage("          " + item);
                builder2.setCancelable(false);
                builder2.setIcon(R.drawable.ic_quiz_cross);
                String buttonText2 = mapGame.getString(R.string.str_t7);
                // QuizDialogListener mode 1 handles the wrong-answer dialog, which may show or
                // preload an interstitial.
                QuizDialogListener quizDialogListener2 = new QuizDialogListener(this, 1);
                builder2.setPositiveButton(buttonText2, quizDialogListener2);
                builder2.create().show();
                return;
            default:
                // Prompt mode: the typed text is returned to the page as the prompt's answer.
                String text = ((EditText) this.target).getText().toString();
                ((JsPromptResult) this.data).confirm(text);
                return;
        }
    }
}
