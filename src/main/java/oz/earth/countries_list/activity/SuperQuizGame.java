package oz.earth.countries_list.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;

import app.gameui.callbacks.InterstitialLoadCallback;
import app.gameui.callbacks.QuizCountdownTimer;
import app.gameui.callbacks.QuizGameClickListener;
import androidx.appcompat.app.AppCompatActivity;
import database.DatabaseHelper;
import locale.LocaleHelper;
import oz.earth.countries_list.R;

/**
 * Timed flag quiz: a round of totalQuestions flags of the app's countries. Each flag shows for a
 * moment, then three names appear one by one; tapping the right one scores and moves on, a wrong
 * one or the end of the round shows the result with restart and quit.
 */
public class SuperQuizGame extends AppCompatActivity {
    public ImageView questionImage;
    public View placeholderView, quizLayout, resultLayout;
    public CardView hintCard1, hintCard2, hintCard3;
    public TextView hintText1, hintText2, hintText3, scoreText;
    public Animation imageAnimation;
    public CountDownTimer countDownTimer;
    public InterstitialAd interstitialAd;
    public String imageUrl;
    public final int[] hintResIds = new int[3];
    public boolean hintsReset, imageShown, firstHintShown, secondHintShown, thirdHintShown, hintsFinished, quizLayoutHidden;
    public int correctAnswers, adCounter, question, answerResId;
    /**
     * The shuffled list must hold at least this many countries, since question indexes it up to 9.
     */
    public final int totalQuestions = 10;
    public final ArrayList<String> countries = new ArrayList<>();

    @Override
    public final void attachBaseContext(Context newBase) {
        // The stored language is applied before the activity reads any resource.
        super.attachBaseContext(LocaleHelper.applyLocale(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_quiz_game);
        questionImage = findViewById(R.id.quiz_image);
        placeholderView = findViewById(R.id.quiz_placeholder);
        quizLayout = findViewById(R.id.quiz_layout);
        resultLayout = findViewById(R.id.quiz_result);
        scoreText = findViewById(R.id.quiz_score);
        hintCard1 = findViewById(R.id.quiz_hint1);
        hintCard2 = findViewById(R.id.quiz_hint2);
        hintCard3 = findViewById(R.id.quiz_hint3);
        hintText1 = findViewById(R.id.quiz_hint_text1);
        hintText2 = findViewById(R.id.quiz_hint_text2);
        hintText3 = findViewById(R.id.quiz_hint_text3);
        imageAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_from_zero);
        hintCard1.setOnClickListener(v -> answer(hintText1, 0));
        hintCard2.setOnClickListener(v -> answer(hintText2, 1));
        hintCard3.setOnClickListener(v -> answer(hintText3, 2));
        findViewById(R.id.quiz_quit).setOnClickListener(new QuizGameClickListener(this, 0));
        findViewById(R.id.quiz_restart).setOnClickListener(new QuizGameClickListener(this, 1));
        // The ad is requested at start so it can be ready by the end of the round.
        InterstitialAd.load(this, getString(R.string.admob_fullscreenad_id), new AdRequest.Builder().build(),
                new InterstitialLoadCallback(this, 6));
        // The countries are the string resources named in the database, e.g. "Europe_3", each with
        // its flag drawable of the same name in lower case.
        Cursor cursor = new DatabaseHelper(this).getReadableDatabase().rawQuery("select title from tb_all_countries", null);
        // Read once; a restart reshuffles the same list.
        while (cursor.moveToNext()) {
            countries.add(cursor.getString(0));
        }
        cursor.close();
        startQuiz();
    }

    public final void startQuiz() {
        // Shuffled on every start, so a restart gives a new order of flags.
        Collections.shuffle(countries);
        question = 0;
        showQuestion();
    }

    /**
     * The flag of country number question of the shuffled list, with its name and the names of two
     * other countries picked at random, in random order.
     */
    public final void showQuestion() {
        // Every hint step starts over, so the new timer runs the new flag from the beginning.
        hintsReset = imageShown = firstHintShown = secondHintShown = thirdHintShown = hintsFinished = false;
        hintText1.setVisibility(View.INVISIBLE);
        hintText2.setVisibility(View.INVISIBLE);
        hintText3.setVisibility(View.INVISIBLE);
        // A copy without the answer, shuffled, then the answer put first: entries 0 to 2 are the
        // answer and two different wrong countries. At least three countries are needed.
        ArrayList<String> others = new ArrayList<>(countries);
        others.remove(question);
        Collections.shuffle(others);
        others.add(0, countries.get(question));
        ArrayList<Integer> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // getIdentifier gives 0 for a name with no string resource.
            names.add(getResources().getIdentifier(others.get(i), "string", getPackageName()));
        }
        // The answer's id is kept before the shuffle, so the right card is still known afterwards.
        answerResId = names.get(0);
        // Flag drawables use the lower-case name, e.g. "Europe_3" gives "europe_3".
        int flag = getResources().getIdentifier(countries.get(question).toLowerCase(), "drawable", getPackageName());
        imageUrl = "android.resource://" + getPackageName() + "/" + flag;
        Collections.shuffle(names);
        for (int i = 0; i < 3; i++) {
            hintResIds[i] = names.get(i);
        }
        // The old timer is cancelled so that only one counts down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new QuizCountdownTimer(this).start();
    }

    /**
     * A tap on a hint card counts once its name shows.
     */
    public final void answer(TextView hintText, int hint) {
        // Taps on names not yet shown, or after the result shows, are ignored.
        if (hintText.getVisibility() != View.VISIBLE || resultLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        if (hintResIds[hint] == answerResId) {
            correctAnswers++;
            scoreText.setText(String.valueOf(correctAnswers));
            question++;
            // After the tenth right answer the round ends the same way a wrong answer does.
            if (question < totalQuestions) {
                showQuestion();
                return;
            }
        }
        // The timer stops before the result shows, so it can't advance the hidden quiz.
        countDownTimer.cancel();
        quizLayout.setVisibility(View.INVISIBLE);
        quizLayoutHidden = true;
        resultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the best number of right answers in the app's preferences.
     */
    public final void submitScore() {
        SharedPreferences prefs = getSharedPreferences("PreferencesSettings", MODE_PRIVATE);
        // Only a higher score is written; apply saves it in the background.
        if (correctAnswers > prefs.getInt("quiz_best", 0)) {
            prefs.edit().putInt("quiz_best", correctAnswers).apply();
        }
    }
}
