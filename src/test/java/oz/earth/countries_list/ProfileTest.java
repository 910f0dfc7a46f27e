/*
 * Tests Countries_Profile_Oz, the country screen the home's entries open, and SuperWebView, the
 * page its last four cards open. Profiles are built from intents with the home's extras, and visit
 * waits until the message text is filled before anything is checked. The "reklam_sayi" counter in
 * "PreferencesSettings" counts visits. Online, a visit finding 4 stored, or none at all, shows the
 * incompatible_version bar for under three seconds and resets the counter to 0; offline it only
 * counts up. Cards pass "ulke_adi" and "islem" on, and the web page builds its address from
 * "islem" and "language_code".
 */
package oz.earth.countries_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import oz.earth.countries_list.activity.Countries_Profile_Oz;
import oz.earth.countries_list.activity.DunyaHaritasi;
import oz.earth.countries_list.activity.MainActivity_OZ;
import oz.earth.countries_list.activity.SokakHaritasi;
import oz.earth.countries_list.activity.SuperWebView;

/** Job: a country's profile, its cards, the message bar before its ad, and the web page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {
    private Context app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Screens.startProviders();
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("PreferencesSettings", Context.MODE_PRIVATE);
    }

    /** The profile of Albania (Europe, position 0) as the home opens it. */
    private Intent albania() {
        // The same extras a tap on the home's Europe position 0 sends; europe_asia is false, so
        // only Europe shows as the continent.
        return new Intent(app, Countries_Profile_Oz.class).putExtra("countries_name", app.getString(R.string.Europe_0))
                .putExtra("countries_img", R.drawable.europe_0).putExtra("continent_id", 0)
                .putExtra("country_id", 0).putExtra("europe_asia", false);
    }

    private Countries_Profile_Oz visit(Intent intent) {
        Countries_Profile_Oz profile = Robolectric.buildActivity(Countries_Profile_Oz.class, intent).setup().get();
        // The message is filled in after start, so empty text means the profile has not finished
        // loading.
        Screens.waitFor(() -> profile.messageView.getText().length() > 0);
        return profile;
    }

    private List<String> contentTexts(Countries_Profile_Oz profile) {
        return Screens.texts(profile.findViewById(android.R.id.content));
    }

    @Test
    public void aProfileOpenedFromTheHomeShowsNameContinentFlagAndNote() throws Exception {
        // A count of 0 keeps these visits away from the value that shows the bar.
        prefs.edit().putInt("reklam_sayi", 0).commit();
        MainActivity_OZ home = HomeTest.startHome("en");
        HomeTest.entry(home, 1, 2).performClick();
        // Asia's position 2 opens Armenia, whose name shows in both the action bar and the title
        // view.
        Countries_Profile_Oz armenia = visit(shadowOf(home).getNextStartedActivity());
        assertEquals("Armenia", armenia.getSupportActionBar().getTitle());
        assertEquals("Armenia", armenia.titleView.getText().toString());
        // europe_asia true adds Europe after the continent, joined with " , ".
        assertEquals("Asia , Europe", armenia.continentView.getText().toString());
        // The note is Asia_2_Data, while the flag is asia_3.
        assertEquals(app.getString(R.string.Asia_2_Data), armenia.messageView.getText().toString());
        assertEquals(View.VISIBLE, armenia.messageCard.getVisibility());
        Screens.waitFor(() -> armenia.flagView.getDrawable() instanceof BitmapDrawable);
        // The shown flag's first pixel is compared with the decoded resource to confirm the right
        // drawable was loaded.
        assertEquals(BitmapFactory.decodeResource(app.getResources(), R.drawable.asia_3).getPixel(0, 0),
                ((BitmapDrawable) armenia.flagView.getDrawable()).getBitmap().getPixel(0, 0));
        Screens.settle();
        Screens.savePng(armenia, "profile");

        HomeTest.entry(home, 0, 0).performClick();
        Countries_Profile_Oz albania = visit(shadowOf(home).getNextStartedActivity());
        assertEquals("Europe", albania.continentView.getText().toString());
        assertEquals(app.getString(R.string.Europe_0_Data), albania.messageView.getText().toString());
    }

    @Test
    public void eachCardOpensItsScreenAndTheWebPageTheAddressOfItsOperation() {
        Screens.online(true);
        // German makes the wiki addresses use the de sites; a count of 0 keeps the bar off.
        prefs.edit().putString("language_code", "de").putInt("reklam_sayi", 0).commit();
        Countries_Profile_Oz profile = visit(albania());
        int[] cards = {R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.card6};
        Class<?>[] screens = {DunyaHaritasi.class, SokakHaritasi.class, SuperWebView.class, SuperWebView.class,
                SuperWebView.class, SuperWebView.class};
        // The "islem" each card sends, in card order; the first two cards go to the maps, the rest
        // to the web page.
        int[] operations = {0, 1, 5, 3, 2, 4};
        String[] addresses = {null, null, "https://www.youtube.com/results?search_query=Albania",
                "https://de.wikipedia.org/wiki/Albania", "https://de.wikivoyage.org/wiki/Albania",
                "https://www.google.com/search?"};
        for (int i = 0; i < 6; i++) {
            profile.findViewById(cards[i]).performClick();
            Intent next = shadowOf(profile).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals("Albania", next.getStringExtra("ulke_adi"));
            assertEquals(operations[i], next.getIntExtra("islem", -1));
            // Map cards also set "country" true so the map marks Albania, and they load no web
            // page.
            if (i < 2) {
                assertTrue(next.getBooleanExtra("country", false));
                continue;
            }
            SuperWebView web = Robolectric.buildActivity(SuperWebView.class, next).setup().get();
            String loaded = shadowOf(web.webView).getLastLoadedUrl();
            assertTrue(loaded, loaded.startsWith(addresses[i]));
            // Only the search card's address carries q=Albania& in its query.
            assertEquals(i == 5, loaded.contains("q=Albania&"));
        }
    }

    @Test
    public void offlineTapsOnlyToastAndVisitsShowNoMessageBar() {
        Screens.online(false);
        // With 4 stored, an online visit would show the bar; offline it only counts on to 5.
        prefs.edit().putInt("reklam_sayi", 4).commit();
        Countries_Profile_Oz profile = visit(albania());
        Screens.settle();
        assertFalse(contentTexts(profile).contains(app.getString(R.string.incompatible_version)));
        assertEquals(5, prefs.getInt("reklam_sayi", -1));
        profile.card1.performClick();
        // Offline, both a map card and a web card only toast.
        profile.card4.performClick();
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertEquals(app.getString(R.string.ag_tidak_ada_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFifthVisitShowsTheMessageBarAndResetsTheCountAfterTheAd() {
        Screens.online(true);
        String bar = app.getString(R.string.incompatible_version);
        Countries_Profile_Oz first = visit(albania());
        // With no count stored the first visit shows the bar and stores 0; the 2800 ms pass lets
        // that bar close.
        Screens.waitFor(() -> contentTexts(first).contains(bar) && prefs.getInt("reklam_sayi", -1) == 0);
        Screens.pass(2800);
        for (int count = 1; count <= 4; count++) {
            Countries_Profile_Oz profile = visit(albania());
            Screens.settle();
            assertFalse(contentTexts(profile).contains(bar));
            // Visits one to four count up to 4 without showing the bar.
            assertEquals(count, prefs.getInt("reklam_sayi", -1));
        }
        Countries_Profile_Oz fifth = visit(albania());
        Screens.waitFor(() -> contentTexts(fifth).contains(bar));
        // The fifth visit shows the bar, then resets the count to 0.
        Screens.waitFor(() -> prefs.getInt("reklam_sayi", -1) == 0);
        Screens.pass(2700);
        assertTrue(contentTexts(fifth).contains(bar));
        // The bar is still there 2700 ms after the reset and gone 100 ms later.
        Screens.pass(100);
        assertFalse(contentTexts(fifth).contains(bar));
    }

    @Test
    public void theWebPageShowsItsProgressAndWalksItsHistory() {
        Intent intent = new Intent(app, SuperWebView.class).putExtra("ulke_adi", "Albania").putExtra("islem", 3);
        SuperWebView web = Robolectric.buildActivity(SuperWebView.class, intent).setup().get();
        WebView view = web.webView;
        ShadowWebView shadow = shadowOf(view);
        String page = "https://en.wikipedia.org/wiki/Albania";
        String link = "https://en.wikipedia.org/wiki/Tirana";
        // "islem" 3 with no language stored loads the English Wikipedia page.
        assertEquals(page, shadow.getLastLoadedUrl());

        // Full progress hides the bar.
        shadow.getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, web.progressBar.getVisibility());
        shadow.getWebViewClient().onPageStarted(view, link, null);
        // Starting a page and reporting 60 shows the bar with progress 60.
        shadow.getWebChromeClient().onProgressChanged(view, 60);
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        assertEquals(60, web.progressBar.getProgress());
        shadow.getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(View.GONE, web.progressBar.getVisibility());

        // Two history entries let the menu walk back and forward.
        shadow.pushEntryToHistory(page);
        shadow.pushEntryToHistory(link);
        Screens.settle();
        Toolbar toolbar = web.findViewById(R.id.toolbar_web);
        // item_1 goes back a page and item_2 goes forward.
        toolbar.getMenu().performIdentifierAction(R.id.item_1, 0);
        assertEquals(page, view.getUrl());
        toolbar.getMenu().performIdentifierAction(R.id.item_2, 0);
        assertEquals(link, view.getUrl());
        // Back goes back in the history while a page lies behind; with none left, it finishes the
        // screen.
        pressBack(web);
        assertEquals(page, view.getUrl());
        assertFalse(web.isFinishing());
        pressBack(web);
        assertTrue(web.isFinishing());
    }

    private static void pressBack(SuperWebView web) {
        // Both key events are sent because the back press is acted on when the key comes up after
        // a tracked down.
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
