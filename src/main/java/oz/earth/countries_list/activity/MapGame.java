/*
 * Runs a map quiz that offers four country names and picks one as targetCountry, over a styled map
 * whose marker taps go to MarkerClickListener. Score text, sounds and a best score stored in
 * "map_quiz_bs" support play. onCreate builds the UI, sound pool and listeners and queues
 * MapBackgroundTask mode 0 on a single worker thread. pickNewQuestion fills the four options from
 * shuffled resource names, chooses the target and queues mode 1 on that same thread, so queued
 * tasks run in the order submitted. showOptionsDialog lists the current four options and sends
 * taps to QuizAnswerListener.
 */
package oz.earth.countries_list.activity;

import app.gameui.callbacks.DialogDismissListener;
import app.gameui.callbacks.FabToggleClickListener;
import app.gameui.callbacks.MapBackgroundTask;
import app.gameui.callbacks.MarkerClickListener;
import app.gameui.callbacks.MultiActionClickListener;
import app.gameui.callbacks.QuizAnswerListener;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import data.LevelLoader;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import oz.earth.countries_list.R;

import locale.LocaleHelper;

public class MapGame extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    public int currentScore = 0;
    public int answerCount = 0;
    public GoogleMap googleMap = null;
    /**
     * Holds a resource id that is saved under "selected_style" and restored in onCreate, so it
     * survives recreation.
     */
    public int selectedMapStyle = R.string.browse_areas;
    /**
     * Only the starting value; pickNewQuestion replaces it with one of the localized option names.
     */
    public String targetCountry = "Albania";
    /**
     * Four slots filled by pickNewQuestion; before the first question they are null, and
     * showOptionsDialog would then list "null" because it uses String.valueOf.
     */
    public final String[] optionNames = new String[4];
    /**
     * Indices into optionResourceNames; pickNewQuestion shuffles the whole list and reads only its
     * first four entries.
     */
    public ArrayList<Integer> shuffledIndices;
    public ArrayList<String> optionResourceNames;
    /**
     * A value from 0 to 3, the slot of optionNames that holds targetCountry.
     */
    public int correctAnswerIndex;
    public final Random randomGenerator = new Random();
    public TextView scoreText;
    public Animation animation;
    public SoundPool soundPool;
    public int correctSoundId;
    public int incorrectSoundId;
    public int bestScore;
    public InterstitialAd interstitialAd;
    public final ExecutorService executorService = Executors.newSingleThreadExecutor();
    public final Handler handler = new Handler(Looper.getMainLooper());


    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.applyLocale(newBase));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LocaleHelper.applyLocale(this);

        setContentView(R.layout.activity_map_game);

        // A saved state exists only when the activity is recreated, so a fresh start keeps the
        // field's initial value.
        if (savedInstanceState != null) {
            selectedMapStyle = savedInstanceState.getInt("selected_style");
        }

        AdView adView = findViewById(R.id.map_game_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        new LevelLoader(this).loadCategories("flags", "_en");

        // Setup the toolbar
        Toolbar mToolbar = findViewById(R.id.countries_map_game);
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayShowTitleEnabled(true);
        ab.setTitle(getString(R.string.harita_oyunu));

        // Initialize Google Map fragment
        SupportMapFragment map = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.maps_fragments);
        map.getMapAsync(this);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        // SoundPool setup
        this.soundPool = new SoundPool.Builder()
                .setMaxStreams(2) // Allow up to 2 simultaneous sounds
                .setAudioAttributes(audioAttributes)
                .build();

        this.animation = AnimationUtils.loadAnimation(this, R.anim.zoom);
        // Load sounds
        this.correctSoundId = this.soundPool.load(this, R.raw.correct_answer, 1);
        // load is asynchronous and returns an id at once; playing an id before its load completes
        // produces no sound.
        this.incorrectSoundId = this.soundPool.load(this, R.raw.wrong_answer, 1);


        SharedPreferences prefs = getSharedPreferences("map_quiz_bs",MODE_PRIVATE);
        int h_score = prefs.getInt("best", 0);
        this.bestScore = h_score;

        FloatingActionButton playFab = findViewById(R.id.fab);
        FloatingActionButton answerFab = findViewById(R.id.fab2);
        scoreText = findViewById(R.id.text_score);
        // Best score goes on the first line and the current score, 0 at start, on the second.
        scoreText.setText(getString(R.string.best_score)+" "+h_score+"\n"+getString(R.string.score)+" "+currentScore);

        playFab.setOnClickListener(new FabToggleClickListener(this, playFab, answerFab));

        optionResourceNames = new ArrayList<>();
        shuffledIndices = new ArrayList<>();

        // Queued before any other task, so it is the first task the worker thread runs.
        executorService.execute(new MapBackgroundTask(this, 0));

        answerFab.setOnClickListener(new MultiActionClickListener(0, this));
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        googleMap = map; // Assign the GoogleMap object

        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.style_map_game));
        googleMap.setOnMarkerClickListener(new MarkerClickListener(this));

        LatLng turkey = new LatLng(38.183956, 17.737730);
        // The camera jumps to a fixed point at zoom 5, then animates out to zoom 3 over 3000 ms
        // with no completion callback.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(turkey, 5f));
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(3f), 3000, null);
    }

    @Override
    public final boolean onMarkerClick(Marker marker) { return false; }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdown lets an already queued task finish but accepts no new work.
        executorService.shutdown();
        // Frees the loaded sounds; the pool cannot be used after this.
        soundPool.release();
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        // The value is written before super so it goes into the same bundle that onCreate later
        // reads.
        savedInstanceState.putInt("selected_style", this.selectedMapStyle);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) this.finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a checked-list dialog of the four current options. Tapping a row goes to
     * QuizAnswerListener, which also receives the adapter, and the negative button closes the
     * dialog through DialogDismissListener.
     */
    public static void showOptionsDialog(MapGame game) {
        AlertDialog.Builder builder = new AlertDialog.Builder(game);
        builder.setIcon(R.drawable.iconshock_flags_world);
        builder.setTitle(game.getString(R.string.find_the));
        ArrayAdapter<String> adapter = new ArrayAdapter(game, android.R.layout.simple_list_item_checked);
        adapter.add(String.valueOf(game.optionNames[0]));
        adapter.add(String.valueOf(game.optionNames[1]));
        adapter.add(String.valueOf(game.optionNames[2]));
        adapter.add(String.valueOf(game.optionNames[3]));
        String close = game.getString(R.string.label_close);
        DialogDismissListener listener = new DialogDismissListener();
        builder.setNegativeButton(close, listener);
        QuizAnswerListener quizListener = new QuizAnswerListener(game, adapter);
        builder.setAdapter(adapter, quizListener);

        builder.create().show();
    }

    /**
     * Requires at least four entries in shuffledIndices, each a valid index into
     * optionResourceNames whose value names an existing string resource; getIdentifier returns 0
     * for an unknown name and getString then throws Resources.NotFoundException. Example: if
     * shuffling yields [5, 0, 8, 2, ...], the slots get the strings named by entries 5, 0, 8 and
     * 2, and nextInt(4) returning 2 makes the third of those the target.
     */
    public static void pickNewQuestion(MapGame game) {
        Collections.shuffle(game.shuffledIndices);
        int i = 0;

        while (i < 4) {
            game.optionNames[i] = game.getString(game.getResources().getIdentifier(
                    game.optionResourceNames.get(game.shuffledIndices.get(i)),
                    "string",
                    game.getPackageName()));
            ++i;
        }

        // nextInt(4) yields 0 to 3, so the target is always one of the four options just filled.
        game.correctAnswerIndex = game.randomGenerator.nextInt(4);
        game.targetCountry = game.optionNames[game.correctAnswerIndex];

        // Mode 1 runs only after any task still queued ahead of it, such as the mode 0 task from
        // onCreate.
        MapBackgroundTask backgroundTask = new MapBackgroundTask(game, 1);
        game.executorService.execute(backgroundTask);
    }
}
