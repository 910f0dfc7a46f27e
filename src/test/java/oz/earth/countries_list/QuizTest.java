/*
 * These Robolectric tests drive the timed flag quiz on a paused main looper. They move the clock
 * in fixed steps to check when the flag and the three candidate names appear, and answer by
 * tapping the card whose hint id does or does not equal answerResId. The quiz is reached two ways:
 * through the home screen's games entry with "tr" stored as language_code, or through the skip
 * menu item of the flags levels list. The tests read score, question counter, result and quiz
 * layouts, the interstitial and the "quiz_best" value in the "PreferencesSettings" file.
 */
package oz.earth.countries_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

import oz.earth.countries_list.activity.ActivityLevels;
import oz.earth.countries_list.activity.SuperQuizGame;

/** Job: the timed flag quiz. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuizTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The tests store language_code in this file before the quiz opens, and read quiz_best from it
     * after quitting.
     */
    private final SharedPreferences settings = app.getSharedPreferences("PreferencesSettings", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        // Picasso needs its provider for Picasso.get() to have a context when the quiz loads the
        // flag image.
        Screens.startProviders();
    }

    /** The quiz as the home's games entry opens it for a language without levels. */
    private SuperQuizGame fromHome() {
        // commit() writes synchronously, so the home screen built next already sees "tr". With
        // "tr", games entry 0 opens the quiz; with the default language it opens the levels list
        // in WordGameTest.
        settings.edit().putString("language_code", "tr").commit();
        Intent intent = WordGameTest.homeGame(0);
        assertEquals(SuperQuizGame.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so the question timer is
        // already posted on the looper.
        return Robolectric.buildActivity(SuperQuizGame.class, intent).setup().get();
    }

    /** Lets the question's time run until its three names show, and taps the right or a wrong one. */
    private static void answer(SuperQuizGame game, boolean right) {
        // 5600 ms is the wait the helper counts on for all three cards to be tappable.
        Screens.pass(5600);
        int i = 0;
        while ((game.hintResIds[i] == game.answerResId) != right) i++;
        // hintResIds index 0..2 maps to hintCard1..hintCard3 in this order.
        new View[]{game.hintCard1, game.hintCard2, game.hintCard3}[i].performClick();
    }

    @Test
    public void theFlagShowsThenTheNamesOneBySecondAndTheRightNameScores() throws Exception {
        SuperQuizGame game = fromHome();
        TextView[] names = {game.hintText1, game.hintText2, game.hintText3};
        // 7 s on the clock: at 5 s left the flag and the names hide, at 4 s the flag shows
        Screens.pass(1700);
        assertEquals(View.INVISIBLE, game.questionImage.getVisibility());
        for (TextView name : names) assertEquals(View.INVISIBLE, name.getVisibility());
        // At 2700 ms the flag is back but the first name is still hidden.
        Screens.pass(1000);
        assertEquals(View.VISIBLE, game.questionImage.getVisibility());
        assertEquals(View.INVISIBLE, names[0].getVisibility());
        // Each further second shows one more name, at about 3700, 4700 and 5700 ms. Each name's
        // text is the string of its hint id, and the next name stays hidden until its second.
        for (int i = 0; i < 3; i++) {
            Screens.pass(1000);
            assertEquals(View.VISIBLE, names[i].getVisibility());
            assertEquals(app.getString(game.hintResIds[i]), names[i].getText().toString());
            if (i < 2) assertEquals(View.INVISIBLE, names[i + 1].getVisibility());
        }
        // settle() runs Picasso's threads for half a second, so the flag drawable is loaded before
        // the check and the screenshot.
        Screens.settle();
        assertNotNull(game.questionImage.getDrawable());
        Screens.savePng(game, "quiz");

        // Kept so the check below proves a new question was chosen.
        int firstAnswer = game.answerResId;
        answer(game, true);
        assertEquals("1", game.scoreText.getText().toString());
        // The counter starts at 0, so one answered question makes it 1.
        assertEquals(1, game.question);
        assertNotEquals(firstAnswer, game.answerResId);
        // 1700 ms into the second question, all names are hidden again, as at the first question's
        // start.
        Screens.pass(1700);
        for (TextView name : names) assertEquals(View.INVISIBLE, name.getVisibility());
    }

    @Test
    public void aWrongNameShowsTheResultWhoseRestartBeginsANewRoundAndQuitCloses() {
        // The flags levels list's skip menu item is the second way into the quiz.
        ActivityLevels levels = Robolectric.buildActivity(ActivityLevels.class,
                new Intent(app, ActivityLevels.class).putExtra("mCategories", "flags")).setup().get();
        shadowOf(levels).clickMenuItem(R.id.action_skip);
        Intent intent = shadowOf(levels).getNextStartedActivity();
        assertEquals(SuperQuizGame.class.getName(), intent.getComponent().getClassName());
        SuperQuizGame game = Robolectric.buildActivity(SuperQuizGame.class, intent).setup().get();

        answer(game, true);
        // A single wrong answer ends the round: the result layout replaces the quiz layout.
        answer(game, false);
        assertEquals(View.VISIBLE, game.resultLayout.getVisibility());
        assertEquals(View.INVISIBLE, game.quizLayout.getVisibility());
        // Restart resets both score and question counter to 0 and swaps the layouts back.
        game.findViewById(R.id.quiz_restart).performClick();
        assertEquals("0", game.scoreText.getText().toString());
        assertEquals(0, game.question);
        assertEquals(View.VISIBLE, game.quizLayout.getVisibility());
        assertEquals(View.INVISIBLE, game.resultLayout.getVisibility());
        answer(game, true);
        assertEquals("1", game.scoreText.getText().toString());

        // By this second wrong answer an interstitial has loaded; quit clears it to null and
        // finishes the screen.
        answer(game, false);
        assertNotNull(game.interstitialAd);
        game.findViewById(R.id.quiz_quit).performClick();
        assertNull(game.interstitialAd);
        assertTrue(game.isFinishing());
        // This round, which ended on a wrong answer at score 1, leaves quiz_best unwritten.
        assertFalse(settings.contains("quiz_best"));
    }

    @Test
    public void aFullRoundOfRightNamesShowsAndKeepsTheBestScore() throws Exception {
        SuperQuizGame game = fromHome();
        // Counts how often a question's answer was among the three names shown just before it.
        int answersAmongTheLastNames = 0;
        for (int i = 0; i < 10; i++) {
            List<Integer> lastNames = Arrays.asList(game.hintResIds[0], game.hintResIds[1], game.hintResIds[2]);
            answer(game, true);
            // Only the first nine transitions count, since the tenth answer ends the round. Fewer
            // than 5 of those 9 may repeat a previous name.
            if (i < 9 && lastNames.contains(game.answerResId)) answersAmongTheLastNames++;
        }
        assertTrue(answersAmongTheLastNames < 5);
        assertEquals("10", game.scoreText.getText().toString());
        assertEquals(View.VISIBLE, game.resultLayout.getVisibility());
        // The score stays on screen together with the result layout.
        assertTrue(game.scoreText.isShown());
        Screens.settle();
        Screens.savePng(game, "quiz_result");
        game.findViewById(R.id.quiz_quit).performClick();
        // Quitting after a full round of ten right answers stores 10 as quiz_best.
        assertEquals(10, settings.getInt("quiz_best", 0));
    }
}
