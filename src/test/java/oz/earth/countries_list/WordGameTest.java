/*
 * These Robolectric tests walk from a category's levels list to a level's item grid and then to
 * the word game, using real taps on RecyclerView rows. They answer by tapping pool letters and
 * check the results in three places: the tb_flags and tb_level_flags columns read through
 * DatabaseHelper; the per-category counts and hint counters in "PreferencesStats"; and the tiles
 * and pool on screen. homeGame, start and tapRow are static and package-visible; QuizTest uses
 * homeGame. Every helper that reads a row first waits until the row is bound, because RecyclerView
 * has no holder for positions it has not laid out.
 */
package oz.earth.countries_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gameui.GameSounds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import database.DatabaseHelper;
import oz.earth.countries_list.activity.ActivityLevel;
import oz.earth.countries_list.activity.ActivityLevels;
import oz.earth.countries_list.activity.ActivityPlay;
import oz.earth.countries_list.activity.MainActivity_OZ;

/** Job: the levels of a category, a level's items, and the word game. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WordGameTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Holds the solved counts per category, such as "flags" and "capitals", and the hint counters
     * unused_hints and used_hints.
     */
    private final SharedPreferences stats = app.getSharedPreferences("PreferencesStats", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        Screens.startProviders();
    }

    /** Taps entry number entry of the home screen's games section and returns the intent it starts. */
    static Intent homeGame(int entry) {
        MainActivity_OZ home = Robolectric.buildActivity(MainActivity_OZ.class).setup().get();
        // The home list is filled off the main thread, so the test waits until all 8 sections are
        // there.
        Screens.waitFor(() -> home.allCountries.size() == 8);
        // Adapter position 6 is the games section; it must be scrolled to and bound before its
        // inner list can be read.
        home.mRecyclerView.scrollToPosition(6);
        Screens.waitFor(() -> home.mRecyclerView.findViewHolderForAdapterPosition(6) != null);
        RecyclerView games = home.mRecyclerView.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.section_list);
        // getChildAt counts the inner list's laid-out children, so entry is a child index, not an
        // adapter position.
        games.getChildAt(entry).performClick();
        // Returns null if the tap started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Starts the screen the intent names, which must be cls, and lets it settle. */
    static <T extends Activity> ActivityController<T> start(Intent intent, Class<T> cls) {
        // A wrong target fails here with both class names, rather than later in buildActivity.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        // Lets the screen's list and image loading run before the caller reads rows.
        Screens.settle();
        return controller;
    }

    static void tapRow(RecyclerView list, int position) {
        // Scrolling first lets positions beyond the first screen get a holder.
        list.scrollToPosition(position);
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the category's levels list, its level and the level's item as the taps do. */
    private ActivityPlay openItem(String category, int level, int item) {
        // level and item are row positions in the two lists, both counted from 0.
        ActivityLevels levels = start(new Intent(app, ActivityLevels.class).putExtra("mCategories", category), ActivityLevels.class).get();
        tapRow(levels.recyclerView, level);
        ActivityLevel items = start(shadowOf(levels).getNextStartedActivity(), ActivityLevel.class).get();
        tapRow(items.recyclerView, item);
        return start(shadowOf(items).getNextStartedActivity(), ActivityPlay.class).get();
    }

    private static View holder(RecyclerView list, int position) {
        // Fails with "timed out" after about 500 rounds if the row never binds.
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps, for each letter of the word, a pool letter that is not placed yet. */
    private static void spell(ActivityPlay play, String word) {
        for (char letter : word.toCharArray()) {
            int i = 0;
            // A pool cell qualifies only if its text is the letter and both state and used are 0.
            // Tapping a cell changes it, so a repeated letter takes the next matching cell. A
            // letter missing from the pool runs i past the end and throws.
            while (!play.letterCells.get(i).text.equals(String.valueOf(letter))
                    || play.letterCells.get(i).state != 0 || play.letterCells.get(i).used != 0) i++;
            holder(play.letterView, i).findViewById(R.id.name_text).performClick();
        }
        // A condition that is already true skips the loop, so this only idles the main looper
        // once.
        Screens.waitFor(() -> true);
    }

    private static List<String> cells(ActivityPlay play) {
        // "" is an empty tile. In the capitals test, "-" is a tile filled from the start.
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < play.answerView.getAdapter().getItemCount(); i++) {
            cells.add(((TextView) holder(play.answerView, i).findViewById(R.id.txt)).getText().toString());
        }
        return cells;
    }

    /** The letters of the pool that show, sorted. */
    private static String poolLetters(ActivityPlay play) {
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < play.letterView.getAdapter().getItemCount(); i++) {
            View cell = holder(play.letterView, i);
            // Placed or removed letters hide their container, so only free letters count. Sorting
            // makes the comparison order-free.
            if (cell.findViewById(R.id.name_container).getVisibility() == View.VISIBLE) {
                letters.add(((TextView) cell.findViewById(R.id.name_text)).getText().toString());
            }
        }
        Collections.sort(letters);
        return String.join("", letters);
    }

    private int db(String query) {
        // Returns the first column of the first row as an int. The cursor is closed by
        // try-with-resources.
        try (Cursor cursor = new DatabaseHelper(app).getReadableDatabase().rawQuery(query, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void solvingAnItemOfTheHomesFlagsGameMarksItCountsItAndMovesOn() throws Exception {
        // With the default language, home games entry 0 opens the flags levels list rather than
        // the quiz.
        ActivityController<ActivityLevels> levelsScreen = start(homeGame(0), ActivityLevels.class);
        ActivityLevels levels = levelsScreen.get();
        // The flags list shows a title, a quiz entry and three levels, each at 0 of 10 solved.
        assertEquals(Arrays.asList("Flags", "Flag quiz", "Level 1", "0 / 10", "Level 2", "0 / 10", "Level 3", "0 / 10"),
                Screens.texts(levels.getWindow().getDecorView()));
        tapRow(levels.recyclerView, 0);
        ActivityController<ActivityLevel> levelScreen = start(shadowOf(levels).getNextStartedActivity(), ActivityLevel.class);
        ActivityLevel level = levelScreen.get();
        assertEquals(3, ((GridLayoutManager) level.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(10, level.recyclerView.getAdapter().getItemCount());
        tapRow(level.recyclerView, 0);
        ActivityPlay play = start(shadowOf(level).getNextStartedActivity(), ActivityPlay.class).get();
        // Six empty tiles, one for each letter of "FRANCE".
        assertEquals(Arrays.asList("", "", "", "", "", ""), cells(play));

        spell(play, "FRANCE");
        // Item row 0 of level 0 is tb_flags id 1, and level 0 is tb_level_flags id 0.
        assertEquals(1, db("select true_flags from tb_flags where id = 1"));
        assertEquals(1, db("select true_flags from tb_level_flags where id = 0"));
        assertEquals(1, stats.getInt("flags", 0));
        // Three seconds after a solve the game moves on to item 2, whose answer has seven tiles.
        Screens.pass(3000);
        assertEquals(2, play.itemId);
        assertEquals(Arrays.asList("", "", "", "", "", "", ""), cells(play));
        Screens.savePng(play, "word_game");

        // pause().resume() makes both lists read the database again and show the solve.
        levelsScreen.pause().resume();
        assertEquals("1 / 10", ((TextView) holder(levels.recyclerView, 0).findViewById(R.id.level_progress)).getText().toString());
        levelScreen.pause().resume();
        assertEquals(View.VISIBLE, holder(level.recyclerView, 0).findViewById(R.id.item_solved).getVisibility());
        tapRow(level.recyclerView, 0);
        ActivityPlay solved = start(shadowOf(level).getNextStartedActivity(), ActivityPlay.class).get();
        // A solved item opens with its letters in place and the pool gone.
        assertEquals(Arrays.asList("F", "R", "A", "N", "C", "E"), cells(solved));
        assertEquals(View.GONE, solved.letterView.getVisibility());
    }

    @Test
    public void aWrongAnswerSolvesNothingAndTheRightOneAfterTakingLettersBackSkipsSolvedItems() {
        // Marks item 2 solved beforehand, so moving on from item 1 must skip it.
        new DatabaseHelper(app).getWritableDatabase().execSQL("update tb_flags set true_flags = 1 where id = 2");
        ActivityPlay play = openItem("flags", 0, 0);
        // Six correct letters in the wrong order fill every tile, which shows the result layout
        // without solving.
        spell(play, "ECNARF");
        assertEquals(View.VISIBLE, play.resultLayout.getVisibility());
        // After 2500 ms the result is gone, the game is back in state 0 and still on item 1, and
        // nothing is marked or counted.
        Screens.pass(2500);
        assertEquals(View.GONE, play.resultLayout.getVisibility());
        assertEquals(0, play.gameState);
        assertEquals(1, play.itemId);
        assertEquals(0, db("select true_flags from tb_flags where id = 1"));
        assertEquals(0, stats.getInt("flags", 0));

        // Tapping a filled tile returns its letter to the pool, so six taps empty the answer.
        for (int i = 0; i < 6; i++) holder(play.answerView, i).findViewById(R.id.txt).performClick();
        assertEquals(Arrays.asList("", "", "", "", "", ""), cells(play));
        spell(play, "FRANCE");
        assertEquals(1, db("select true_flags from tb_flags where id = 1"));
        Screens.pass(3000);
        // After the solve the game goes from 1 to 3, passing over the already solved 2.
        assertEquals(3, play.itemId);
    }

    @Test
    public void eachHintCostsOneTheRewardAddsFiftyAndTheLastItemSolvedClosesTheLevel() {
        stats.edit().putInt("unused_hints", 5).commit();
        // Item row 9 is the level's last, tb_flags id 10. Opening it leaves unused_hints at 0 even
        // though 5 was stored.
        ActivityPlay play = openItem("flags", 0, 9);
        assertEquals(0, stats.getInt("unused_hints", -1));

        Screens.waitFor(() -> play.rewardedAd != null);
        // With no hints left, the hint button opens the dialog whose ad button loads the reward.
        play.hintButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_loadads).performClick();
        assertFalse(dialog.isShowing());
        // 50 from the ad, one of them spent on the reveal asked for
        assertEquals(49, stats.getInt("unused_hints", -1));
        // The tile tapped after the hint button is the one revealed, here tile 2 with "S".
        holder(play.answerView, 2).findViewById(R.id.txt).performClick();
        play.hintButton.performClick();
        assertEquals(48, stats.getInt("unused_hints", -1));
        holder(play.answerView, 0).findViewById(R.id.txt).performClick();
        assertEquals(Arrays.asList("R", "", "S", "", "", ""), cells(play));

        // The home button costs one hint (48 to 47) and leaves only the letters still needed,
        // "AISU", in the pool.
        play.homeButton.performClick();
        assertEquals(47, stats.getInt("unused_hints", -1));
        assertEquals("AISU", poolLetters(play));
        // A second press costs nothing. used_hints is then 3: two reveals and one pool clear-out.
        play.homeButton.performClick();
        assertEquals(47, stats.getInt("unused_hints", -1));
        assertEquals(3, stats.getInt("used_hints", -1));

        // Filling tiles 1, 3, 4 and 5 completes the last item; three seconds later the level
        // screen closes.
        spell(play, "USIA");
        assertEquals(1, db("select true_flags from tb_flags where id = 10"));
        Screens.pass(3000);
        assertTrue(play.isFinishing());
    }

    @Test
    public void aRevealGivesBackTheLetterPlacedInItsTileAndPassesOverARevealedTile() {
        ActivityPlay play = openItem("flags", 0, 9);
        // "U" goes into tile 0. The reveal of tile 0 below replaces it with "R" and gives "U"
        // back, which leaves tile 1 empty at the end.
        spell(play, "U");
        Screens.waitFor(() -> play.rewardedAd != null);
        play.hintButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_loadads).performClick();
        holder(play.answerView, 0).findViewById(R.id.txt).performClick();
        play.hintButton.performClick();
        holder(play.answerView, 2).findViewById(R.id.txt).performClick();
        play.hintButton.performClick();
        // Tile 2 is already revealed, so this tap is passed over and the reveal goes to tile 3 on
        // the next tap.
        holder(play.answerView, 2).findViewById(R.id.txt).performClick();
        holder(play.answerView, 3).findViewById(R.id.txt).performClick();
        assertEquals(Arrays.asList("R", "", "S", "S", "", ""), cells(play));

        spell(play, "UIA");
        assertEquals(1, db("select true_flags from tb_flags where id = 10"));
    }

    @Test
    public void theSoundMenuItemSilencesTheGame() {
        ActivityPlay play = openItem("flags", 0, 0);
        spell(play, "F");
        // Tapping a letter plays click_5 on the shared sound pool. Clearing the record lets the
        // check below see only sounds after muting.
        assertTrue(shadowOf(GameSounds.pool).wasResourcePlayed(R.raw.click_5));
        shadowOf(GameSounds.pool).clearPlayed();
        shadowOf(play).clickMenuItem(R.id.sound);
        spell(play, "RANCE");
        assertEquals(1, db("select true_flags from tb_flags where id = 1"));
        assertFalse(shadowOf(GameSounds.pool).wasResourcePlayed(R.raw.click_5));
        // After the sound menu item, neither taps nor the solve sound play.
        assertFalse(shadowOf(GameSounds.pool).wasResourcePlayed(R.raw.sn_true));
    }

    @Test
    public void theCapitalsGameReadsAndMarksItsOwnColumns() {
        // The capitals entry is reached here with "de" stored, and its list has no quiz entry.
        app.getSharedPreferences("PreferencesSettings", Context.MODE_PRIVATE).edit().putString("language_code", "de").commit();
        ActivityLevels levels = start(homeGame(1), ActivityLevels.class).get();
        assertEquals(Arrays.asList("Capitals", "Level 1", "0 / 10", "Level 2", "0 / 10", "Level 3", "0 / 10"),
                Screens.texts(levels.getWindow().getDecorView()));
        // Row 1 is the second level, whose first item is tb_flags id 11 and tb_level_flags id 1.
        tapRow(levels.recyclerView, 1);
        ActivityLevel level = start(shadowOf(levels).getNextStartedActivity(), ActivityLevel.class).get();
        tapRow(level.recyclerView, 0);
        ActivityPlay play = start(shadowOf(level).getNextStartedActivity(), ActivityPlay.class).get();
        // Nine tiles with "-" prefilled at index 3, so the eight letters of "NEUDELHI" fill the
        // rest.
        assertEquals(Arrays.asList("", "", "", "-", "", "", "", "", ""), cells(play));

        spell(play, "NEUDELHI");
        // A capitals solve marks only the capitals columns and count, leaving the flags ones at 0.
        assertEquals(1, db("select true_capitals from tb_flags where id = 11"));
        assertEquals(0, db("select true_flags from tb_flags where id = 11"));
        assertEquals(1, db("select true_capitals from tb_level_flags where id = 1"));
        assertEquals(0, db("select true_flags from tb_level_flags where id = 1"));
        assertEquals(1, stats.getInt("capitals", 0));
        assertEquals(0, stats.getInt("flags", 0));
    }
}
