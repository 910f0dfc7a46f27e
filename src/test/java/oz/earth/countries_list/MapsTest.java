/*
 * Runs the map screens under Robolectric. GeocoderShadow gives coordinates for place names, and
 * InterstitialShadow records which activity showed an ad. The map game is driven through its
 * marker, answer dialog and result dialog while the score text, best score, sounds and ad timing
 * are checked. The world map's two buttons are checked for style cycling and saving, the street
 * map for search, clearing and the Street View intent, and the flags map for its help dialog. Map
 * state is read from the markers, style and cameraTarget fields of the map objects the screens
 * hold, and Screens.online decides whether style changes and Street View go ahead.
 */
package oz.earth.countries_list;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.content.DialogInterface.BUTTON_POSITIVE;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import oz.earth.countries_list.ShadowPlaces.GeocoderShadow;
import oz.earth.countries_list.ShadowPlaces.InterstitialShadow;
import oz.earth.countries_list.activity.DunyaHaritasi;
import oz.earth.countries_list.activity.FlagsMap;
import oz.earth.countries_list.activity.MapGame;
import oz.earth.countries_list.activity.SokakHaritasi;

/** Job: the map game, the world map, the street map and the flags map. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GeocoderShadow.class, InterstitialShadow.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Screens.startProviders();
        Screens.online(true);
        // Cleared before each test because the list is static and collects every shown ad.
        InterstitialShadow.shownOn.clear();
    }

    /** Opens a map with the extras of the home drawer (" ", false) or of a profile card (name, true). */
    private <T extends Activity> T open(Class<T> screen, String place, boolean country) {
        // "ulke_adi" is the place; with "country" true the map marks that place, as the country
        // test shows.
        Intent intent = new Intent(app, screen).putExtra("ulke_adi", place).putExtra("country", country);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Screens.waitFor(() -> true);
        return activity;
    }

    private String raw(int id) throws IOException {
        try (InputStream in = app.getResources().openRawResource(id)) {
            // Decoded with the platform default charset, the same way for both sides of each style
            // comparison.
            return new String(in.readAllBytes());
        }
    }

    private static void assertAt(String place, LatLng at) {
        // Delta 0: the marker must sit exactly on the shadow's coordinates for the place.
        assertArrayEquals(GeocoderShadow.at(place), new double[]{at.latitude, at.longitude}, 0);
    }

    /** Starts the map game and its first question, whose target gets marked. */
    private MapGame startGame() {
        MapGame game = Robolectric.buildActivity(MapGame.class).setup().get();
        // 195 shuffled indices means the whole country list is queued, and the map must be ready
        // before the fab starts a question.
        Screens.waitFor(() -> game.shuffledIndices.size() == 195 && game.googleMap != null);
        game.findViewById(R.id.fab).performClick();
        Screens.waitFor(() -> game.googleMap.markers.size() == 1);
        // The single marker is the target, placed on its geocoded point.
        assertAt(game.targetCountry, game.googleMap.markers.get(0).getPosition());
        return game;
    }

    /** Picks an option in the answer dialog; returns the result dialog. */
    private static AlertDialog answer(int option) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, option, option);
        Screens.waitFor(() -> true);
        // The answer dialog is followed by the result dialog, which is now the latest.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void mapGameScoresRightAndWrongAnswersAndSavesTheBest() {
        MapGame game = startGame();
        TextView score = game.findViewById(R.id.text_score);
        // fab stays hidden once the game is on; fab2 then opens the answer dialog, as tapping the
        // marker does.
        assertEquals(View.GONE, game.findViewById(R.id.fab).getVisibility());
        game.googleMap.markerClickListener.onMarkerClick(game.googleMap.markers.get(0));
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog lists optionNames, and correctAnswerIndex is where the target sits among
        // them.
        assertEquals(game.targetCountry, options.getListView().getAdapter().getItem(game.correctAnswerIndex));
        // clone copies the options so they can be compared with the next question's array.
        List<String> firstQuestion = Arrays.asList(game.optionNames.clone());

        AlertDialog right = answer(game.correctAnswerIndex);
        assertTrue(Screens.texts(right.getWindow().getDecorView()).contains("Correct!"));
        // A right answer adds 10 to the score and raises the best from 0 to 10, stored in
        // "map_quiz_bs".
        assertEquals("Best score: 10\nScore: 10", score.getText().toString());
        assertEquals(10, app.getSharedPreferences("map_quiz_bs", 0).getInt("best", 0));
        assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.correct_answer));
        // The result dialog's positive button moves to a new question with new options.
        right.getButton(BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> !right.isShowing());
        assertNotEquals(firstQuestion, Arrays.asList(game.optionNames));
        // Waits until the marker has moved for the new target; its latitude is expected to equal
        // the length of the new target's name.
        Screens.waitFor(() -> game.googleMap.markers.get(0).getPosition().latitude == game.targetCountry.length());

        game.findViewById(R.id.fab2).performClick();
        // (correctAnswerIndex + 1) % 4 is always another of the four options, e.g. 3 gives 0.
        AlertDialog wrong = answer((game.correctAnswerIndex + 1) % 4);
        assertTrue(Screens.texts(wrong.getWindow().getDecorView()).contains("Wrong!"));
        // A wrong answer drops the score to 0; the best stays 10 in both the text and storage.
        assertEquals("Best score: 10\nScore: 0", score.getText().toString());
        assertEquals(10, app.getSharedPreferences("map_quiz_bs", 0).getInt("best", 0));
        assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.wrong_answer));
    }

    @Test
    public void mapGameLoadsAnInterstitialOnTheSecondWrongAnswerAndShowsItOnTheThird() {
        MapGame game = startGame();
        for (int dismissal = 1; dismissal <= 3; dismissal++) {
            // The ad is loaded only after the second dismissal, so it exists before the third
            // round and not before the first two.
            assertEquals(dismissal == 3, game.interstitialAd != null);
            game.findViewById(R.id.fab2).performClick();
            answer((game.correctAnswerIndex + 1) % 4).getButton(BUTTON_POSITIVE).performClick();
            Screens.waitFor(() -> true);
            // Only the third dismissal shows it, and it shows on the game.
            assertEquals(dismissal == 3 ? List.of(game) : List.of(), InterstitialShadow.shownOn);
        }
        // Once shown, the ad is dropped, so the next one must load again.
        assertNull(game.interstitialAd);
    }

    @Test
    public void worldMapCyclesAndTogglesStylesAndSavesThemButOfflineOnlyToasts() throws IOException {
        // "world_map_page" stores "map_style" (index 0 to 2) and "map_detail".
        SharedPreferences page = app.getSharedPreferences("world_map_page", 0);
        DunyaHaritasi map = open(DunyaHaritasi.class, " ", false);
        // With nothing stored, the world map starts on style_json, centred at latitude 38.160734.
        assertEquals(raw(R.raw.style_json), map.googleMap.style.json);
        assertEquals(38.160734, map.googleMap.cameraTarget.latitude, 0);
        // fabZoomIn steps through these in order, to index 1, then 2, then back to 0, saving the
        // new index each time.
        int[] cycle = {R.raw.style_braile, R.raw.style_minecraft, R.raw.style_json};
        for (int i = 0; i < 3; i++) {
            map.findViewById(R.id.fabZoomIn).performClick();
            assertEquals(raw(cycle[i]), map.googleMap.style.json);
            assertEquals((i + 1) % 3, page.getInt("map_style", -1));
        }
        // fabZoomOut switches borders off: style_json becomes style_json_not_border and
        // "map_detail" becomes false.
        map.findViewById(R.id.fabZoomOut).performClick();
        assertEquals(raw(R.raw.style_json_not_border), map.googleMap.style.json);
        assertFalse(page.getBoolean("map_detail", true));
        // Steps to braile with borders still off, saving index 1 and detail false.
        map.findViewById(R.id.fabZoomIn).performClick();

        DunyaHaritasi again = open(DunyaHaritasi.class, " ", false);
        // A new world map restores both saved choices as style_braille_not_border.
        assertEquals(raw(R.raw.style_braille_not_border), again.googleMap.style.json);
        again.findViewById(R.id.fabZoomOut).performClick();
        // fabZoomOut turns borders back on, giving plain style_braile and detail true.
        assertEquals(raw(R.raw.style_braile), again.googleMap.style.json);
        assertTrue(page.getBoolean("map_detail", false));

        Screens.online(false);
        // Offline both buttons only toast; the style and a "map_style" of 1 stay as they were.
        again.findViewById(R.id.fabZoomIn).performClick();
        again.findViewById(R.id.fabZoomOut).performClick();
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(raw(R.raw.style_braile), again.googleMap.style.json);
        assertEquals(1, page.getInt("map_style", -1));
    }

    @Test
    public void aCountrysMapsMarkItOrToastWhenItIsNotFound() {
        DunyaHaritasi world = open(DunyaHaritasi.class, "France", true);
        // A country name from a profile card gives one marker titled with the name and moves the
        // camera onto it.
        Screens.waitFor(() -> world.googleMap.markers.size() == 1);
        assertEquals("France", world.googleMap.markers.get(0).title);
        assertAt("France", world.googleMap.cameraTarget);

        SokakHaritasi street = open(SokakHaritasi.class, "Japan", true);
        Screens.waitFor(() -> street.marker != null);
        // The street map keeps the country's marker in its own marker field.
        assertAt("Japan", street.marker.getPosition());

        DunyaHaritasi unknown = open(DunyaHaritasi.class, "Atlantis", true);
        // An unknown place gives one toast and no marker.
        Screens.waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertTrue(unknown.googleMap.markers.isEmpty());
    }

    @Test
    public void streetSearchMarksTheFoundPlaceAndClears() throws IOException {
        SokakHaritasi street = open(SokakHaritasi.class, " ", false);
        EditText box = street.findViewById(R.id.searchbox);
        View loading = street.findViewById(R.id.LinLay_Loading);
        box.setText("Paris");
        // The left image starts a search for the box's text.
        street.findViewById(R.id.country_image_left).performClick();
        Screens.waitFor(() -> street.map.markers.size() == 1);
        assertAt("Paris", street.map.markers.get(0).getPosition());
        // The loading view shows while the map moves to the result.
        assertEquals(View.VISIBLE, loading.getVisibility());
        // After 5600 ms the Street View fab appears and the loading view hides.
        Screens.pass(5600);
        Screens.waitFor(() -> street.fab.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, loading.getVisibility());
        Screens.savePng(street, "street_map");

        // The right image clears the markers and hides itself.
        street.findViewById(R.id.country_image_right).performClick();
        assertTrue(street.map.markers.isEmpty());
        assertEquals(View.INVISIBLE, street.findViewById(R.id.country_image_right).getVisibility());
    }

    @Test
    public void shortOrUnknownPlacesMarkNothingAndEnterSearches() {
        SokakHaritasi street = open(SokakHaritasi.class, " ", false);
        EditText box = street.findViewById(R.id.searchbox);
        box.setText("Ro");
        // "Ro" has two characters; it is not searched, and the text stays in the box.
        street.findViewById(R.id.country_image_left).performClick();
        assertEquals("Ro", box.getText().toString());

        box.setText("Atlantis");
        // Enter searches as the left image does, and the box stays disabled while the lookup runs.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertFalse(box.isEnabled());
        // Waits for the lookup to end; an unknown place leaves the map empty.
        Screens.waitFor(box::isEnabled);
        assertTrue(street.map.markers.isEmpty());

        box.setText("Rome");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Screens.waitFor(() -> street.marker != null);
        assertAt("Rome", street.marker.getPosition());
    }

    @Test
    public void streetViewOpensAtTheTappedPlaceOnlyWithMapsAndNetwork() {
        SokakHaritasi street = open(SokakHaritasi.class, " ", false);
        LatLng camera = street.map.cameraTarget;
        // A tap on the map puts the single marker there without moving the camera.
        street.map.mapClickListener.onMapClick(new LatLng(41.0, 29.0));
        assertEquals(List.of(street.marker), street.map.markers);
        assertSame(camera, street.map.cameraTarget);
        // With no app that handles Street View, the fab starts nothing.
        street.fab.performClick();
        assertNull(shadowOf(street).getNextStartedActivity());

        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // Registers a Maps activity with an ACTION_VIEW filter for the google.streetview scheme,
        // so the intent resolves.
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "StreetView");
        packages.addActivityIfNotPresent(maps);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("google.streetview");
        packages.addIntentFilterForActivity(maps, filter);
        street.fab.performClick();
        Intent view = shadowOf(street).getNextStartedActivity();
        // The intent carries the tapped point as cbll=latitude,longitude and targets the Maps
        // package.
        assertEquals("google.streetview:cbll=41.0,29.0", view.getDataString());
        assertEquals("com.google.android.apps.maps", view.getPackage());

        // With no active network the fab only toasts, even though Maps is present.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        street.fab.performClick();
        assertNull(shadowOf(street).getNextStartedActivity());
        assertEquals(app.getString(R.string.str_check_internet_update), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flagsMapShowsHelpOnceThenLoadsTheAd() {
        // The first launch shows the help dialog.
        Robolectric.buildActivity(FlagsMap.class).setup();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(help.getWindow().getDecorView()).contains(app.getString(R.string.flags_map_help)));
        help.findViewById(R.id.iv_dialog_close).performClick();
        assertFalse(help.isShowing());
        // Closing the help shows no ad.
        assertTrue(InterstitialShadow.shownOn.isEmpty());

        // A second launch skips the help, so the latest dialog is still the first one, and it
        // shows the ad on the new screen.
        FlagsMap later = Robolectric.buildActivity(FlagsMap.class).setup().get();
        Screens.waitFor(() -> !InterstitialShadow.shownOn.isEmpty());
        assertEquals(List.of(later), InterstitialShadow.shownOn);
        assertSame(help, ShadowDialog.getLatestDialog());
    }
}
