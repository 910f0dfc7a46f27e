/*
 * Checks the home screen of MainActivity_OZ. It covers the eight sections its loader fills, the
 * entries in each horizontal list, the intents a tap starts, the drawer's street map item and the
 * review prompt after repeated resumes. Views are reached by scrolling the outer RecyclerView to a
 * section and then the section's inner list to an entry. A short Screens.pass between steps lets
 * layout bind the row before findViewByPosition reads it. The language in "PreferencesSettings" is
 * written before the home is built, since it changes which game entries appear.
 */
package oz.earth.countries_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oz.earth.countries_list.activity.ActivityLevels;
import oz.earth.countries_list.activity.Countries_Profile_Oz;
import oz.earth.countries_list.activity.MainActivity_OZ;
import oz.earth.countries_list.activity.MapGame;
import oz.earth.countries_list.activity.SokakHaritasi;
import oz.earth.countries_list.activity.SuperQuizGame;
import oz.earth.countries_list.activity.YapayZeka;

/** Job: the home screen, its sections and where their entries, and the drawer, lead. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    /**
     * "PreferencesSettings" also holds "language_code" and the "vote" counter the review test
     * reads.
     */
    private SharedPreferences prefs;
    /**
     * Set by each test that calls startHome; row, entry and tap read it.
     */
    private MainActivity_OZ home;

    @Before
    public void setUp() {
        Screens.startProviders();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PreferencesSettings", Context.MODE_PRIVATE);
    }

    /** Starts the home in the given language and waits for the loader's sections to show. */
    static MainActivity_OZ startHome(String language) {
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferencesSettings", Context.MODE_PRIVATE)
                .edit().putString("language_code", language).commit();
        MainActivity_OZ home = Robolectric.buildActivity(MainActivity_OZ.class).setup().get();
        // Eight items: six continents, then games, then AI.
        Screens.waitFor(() -> home.mRecyclerView.getAdapter().getItemCount() == 8);
        return home;
    }

    /** The row of section i, scrolled into view. */
    private View row(int section) {
        return row(home, section);
    }

    private static View row(MainActivity_OZ home, int section) {
        home.mRecyclerView.scrollToPosition(section);
        // 50 ms of passes let the scroll lay out the row; findViewByPosition returns only views
        // already laid out.
        Screens.pass(50);
        return home.mRecyclerView.getLayoutManager().findViewByPosition(section);
    }

    /** The entry view at position in section's horizontal list, scrolled into view. */
    static View entry(MainActivity_OZ home, int section, int position) {
        // section_list is the row's inner horizontal list of entries.
        RecyclerView list = row(home, section).findViewById(R.id.section_list);
        list.scrollToPosition(position);
        Screens.pass(50);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private View entry(int section, int position) {
        return entry(home, section, position);
    }

    private String name(View entry) {
        return ((TextView) entry.findViewById(R.id.entry_name)).getText().toString();
    }

    /** Taps the entry and returns the screen it started. */
    private Intent tap(int section, int position) {
        entry(section, position).performClick();
        // Reads and removes the next started intent, so taps in a row each return their own.
        return shadowOf(home).getNextStartedActivity();
    }

    private String s(int id) {
        return home.getString(id);
    }

    @Test
    public void listsTheLoadersSectionsWithTheirEntries() throws Exception {
        home = startHome("en");
        List<String> titles = new ArrayList<>();
        List<Integer> sizes = new ArrayList<>();
        List<String> firsts = new ArrayList<>();
        // All eight sections are read, each after scrolling it into view.
        for (int i = 0; i < 8; i++) {
            View row = row(i);
            titles.add(((TextView) row.findViewById(R.id.section_title)).getText().toString());
            sizes.add(((RecyclerView) row.findViewById(R.id.section_list)).getAdapter().getItemCount());
            firsts.add(name(entry(i, 0)));
        }
        assertEquals(Arrays.asList(s(R.string.section_europe), s(R.string.section_asia), s(R.string.section_africa),
                s(R.string.section_north_america), s(R.string.section_south_america), s(R.string.section_oceania),
                s(R.string.section_games), s(R.string.section_ai)), titles);
        // Entry counts per section in English: 50, 49, 54, 23, 12 and 14 countries, three games
        // and two AI entries.
        assertEquals(Arrays.asList(50, 49, 54, 23, 12, 14, 3, 2), sizes);
        // Asia's first entry is Asia_1; the checks below show Asia_0 at position 48, the last of
        // its 49 entries.
        assertEquals(Arrays.asList(s(R.string.Europe_0), s(R.string.Asia_1), s(R.string.Africa_0), s(R.string.North_America_0),
                s(R.string.South_America_0), s(R.string.Australia_0), s(R.string.flags_game), s(R.string.ai_chat)), firsts);
        assertEquals(s(R.string.Asia_0), name(entry(1, 48)));
        assertEquals(s(R.string.capitals_game), name(entry(6, 1)));
        assertEquals(s(R.string.map_game), name(entry(6, 2)));
        assertEquals(s(R.string.ai_game), name(entry(7, 1)));
        // Scrolls back to the first row so the saved picture starts at the top.
        row(0);
        Screens.settle();
        Screens.savePng(home, "home");
    }

    @Test
    public void tappingACountryOpensItsProfile() {
        home = startHome("en");
        // Asia's position 2 carries Asia_3's name and flag, continent 1 and country index 2.
        Intent profile = tap(1, 2);
        assertEquals(Countries_Profile_Oz.class.getName(), profile.getComponent().getClassName());
        assertEquals(s(R.string.Asia_3), profile.getStringExtra("countries_name"));
        assertEquals(R.drawable.asia_3, profile.getIntExtra("countries_img", 0));
        assertEquals(1, profile.getIntExtra("continent_id", -1));
        assertEquals(2, profile.getIntExtra("country_id", -1));
        // europe_asia is true for this Asian entry and false for South America's entry at position
        // 3.
        assertTrue(profile.getBooleanExtra("europe_asia", false));
        assertFalse(tap(4, 3).getBooleanExtra("europe_asia", true));
    }

    @Test
    public void gamesMapsAndAiEntriesOpenTheirScreens() {
        home = startHome("en");
        Intent capitals = tap(6, 1);
        assertEquals(ActivityLevels.class.getName(), capitals.getComponent().getClassName());
        // The capitals game opens ActivityLevels with category "capitals".
        assertEquals("capitals", capitals.getStringExtra("mCategories"));
        assertEquals(MapGame.class.getName(), tap(6, 2).getComponent().getClassName());

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // false opens the drawer at once, without animation, so the check right after it holds.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        NavigationView navigation = home.findViewById(R.id.navigation_view);
        // Picks the street map item as a tap on it would.
        navigation.getMenu().performIdentifierAction(R.id.nav_street_map, 0);
        for (int frame = 0; frame < 30; frame++) {  // each frame's draw pass moves the drawer on
            Screens.pass(20);
            drawer.computeScroll();
        }
        // Read only after the loop has run the drawer shut.
        Intent street = shadowOf(home).getNextStartedActivity();
        assertEquals(SokakHaritasi.class.getName(), street.getComponent().getClassName());
        // The drawer item opens the street map with "country" false, unlike a profile card.
        assertFalse(street.getBooleanExtra("country", true));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        Intent aiGame = tap(7, 1);
        assertEquals(YapayZeka.class.getName(), aiGame.getComponent().getClassName());
        // The second AI entry opens the same chat screen with "ai_game" true.
        assertTrue(aiGame.getBooleanExtra("ai_game", false));
    }

    @Test
    public void otherLanguagesGetNoCapitalsGameButTheQuizAndTheMapGame() {
        home = startHome("tr");
        // In Turkish the games section has two entries: the quiz first, then the map game.
        assertEquals(2, ((RecyclerView) row(6).findViewById(R.id.section_list)).getAdapter().getItemCount());
        assertEquals(SuperQuizGame.class.getName(), tap(6, 0).getComponent().getClassName());
        assertEquals(s(R.string.map_game), name(entry(6, 1)));
        assertEquals(MapGame.class.getName(), tap(6, 1).getComponent().getClassName());
    }

    @Test
    public void theSeventhResumeAsksForAReviewAndStopsCounting() {
        // setup counts as the first resume; the loop adds resumes two to six.
        ActivityController<MainActivity_OZ> controller = Robolectric.buildActivity(MainActivity_OZ.class).setup();
        for (int resume = 2; resume <= 6; resume++) controller.pause().resume();
        Screens.settle();
        // After six resumes "vote" stands at 7 and nothing is logged under "ReviewFlow".
        assertEquals(7, prefs.getInt("vote", -1));
        assertTrue(ShadowLog.getLogsForTag("ReviewFlow").isEmpty());
        // The seventh resume resets "vote" to 0 and logs under "ReviewFlow".
        controller.pause().resume();
        Screens.settle();
        assertEquals(0, prefs.getInt("vote", -1));
        assertFalse(ShadowLog.getLogsForTag("ReviewFlow").isEmpty());
        controller.pause().resume();
        // Further resumes, including those of a new home, leave "vote" at 0, so the review is
        // asked for once.
        Robolectric.buildActivity(MainActivity_OZ.class).setup().pause().resume();
        assertEquals(0, prefs.getInt("vote", -1));
    }
}
