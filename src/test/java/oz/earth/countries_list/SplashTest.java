/*
 * These Robolectric tests run the splash screen, move the main looper's clock, and read which
 * screen it started and what it stored in "PreferencesSettings". They check four cases: an online
 * first run with the "de" locale; an already stored "gdpr" consent; an offline first run; and a
 * "sv" locale, which is stored as English only when no language is stored yet. In every case the
 * splash opens MainActivity_OZ. Only the online first run waits about four seconds, stores consent
 * and leaves AdsManager holding an app open ad.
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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ads.AdsManager;
import oz.earth.countries_list.activity.MainActivity_OZ;
import oz.earth.countries_list.activity.SplashActivity_OZ;

/** Job: app start and splash, from the launcher to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Screens.startProviders();
        // language_code and gdpr are read from this file after each run.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PreferencesSettings", Context.MODE_PRIVATE);
    }

    /** Runs the splash, lets waitMillis pass and returns the screen it opened, or null. */
    private Intent runSplash(long waitMillis) {
        // setup() resumes the splash, so its delays are posted on the looper.
        SplashActivity_OZ splash = Robolectric.buildActivity(SplashActivity_OZ.class).setup().get();
        // Each settle() advances the clock by 50 × 10 ms = 500 ms, so runSplash(0) still lets
        // about one second pass in all.
        Screens.settle();
        // The settle() after the wait lets the splash's threads finish and its start of the next
        // screen be recorded.
        Screens.pass(waitMillis);
        Screens.settle();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    @Config(qualifiers = "de")
    public void firstRunOnlineAsksConsentAfterFourSecondsAndOpensHome() {
        Screens.online(true);
        SplashActivity_OZ splash = Robolectric.buildActivity(SplashActivity_OZ.class).setup().get();
        Screens.settle();
        // About 2500 ms after start, nothing has been opened yet.
        Screens.pass(2000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Another 2000 ms, about 4500 ms in all, is past the four seconds and the home screen is
        // started.
        Screens.pass(2000);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity_OZ.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("de", prefs.getString("language_code", null));
        assertTrue(prefs.getBoolean("gdpr", false));
        // Online consent is followed by an app open ad being loaded into the shared AdsManager
        // instance.
        assertTrue(AdsManager.instance.appOpenAd != null);
    }

    @Test
    public void storedConsentGoesThroughTheAppOpenAdWithoutWaiting() {
        // A stored consent lets even the shortest run, about one second of clock, reach home.
        prefs.edit().putBoolean("gdpr", true).commit();
        Intent home = runSplash(0);
        assertEquals(MainActivity_OZ.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void offlineFirstRunOpensHomeWithoutConsent() {
        Screens.online(false);
        Intent home = runSplash(4000);
        assertEquals(MainActivity_OZ.class.getName(), home.getComponent().getClassName());
        // Offline, no consent is asked and gdpr stays absent, while the default locale gives "en".
        assertFalse(prefs.contains("gdpr"));
        assertEquals("en", prefs.getString("language_code", null));
    }

    @Test
    @Config(qualifiers = "sv")
    public void aLanguageWithoutItsOwnCaseIsStoredAsEnglishOnce() {
        Screens.online(false);
        // With the "sv" qualifier the first run stores "en".
        runSplash(4000);
        assertEquals("en", prefs.getString("language_code", null));
        // A stored language is not overwritten: a later run keeps "fr".
        prefs.edit().putString("language_code", "fr").commit();
        runSplash(4000);
        assertEquals("fr", prefs.getString("language_code", null));
    }
}
