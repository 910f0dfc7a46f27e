/*
 * Shows one level's items as a three-column image grid. The level index, category and display name
 * come from the launching intent. The items are loaded through LevelLoader with a language suffix
 * read from saved preferences, then passed to ImageListAdapter along with a cached screen width.
 * The toolbar title is chosen by category, and both back and the up arrow close the screen. On
 * each resume after the first, the items are reloaded and a new adapter replaces the old one.
 */
package oz.earth.countries_list.activity;

import app.ui.list.ImageListAdapter;

import data.LevelLoader;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

import locale.LocaleHelper;

import oz.earth.countries_list.R;

public class ActivityLevel extends AppCompatActivity {

    public LevelLoader levelLoader;

    /**
     * Stays false until the first onResume, so the resume that directly follows onCreate skips a
     * second load and adapter build.
     */
    public boolean resumed;
    public RecyclerView recyclerView;
    public ArrayList  levels;
    public int levelIndex;
    public String levelName;
    public String categories;
    public String languageCode;

    /**
     * Display width in pixels, cached in preferences under "width" and handed to the adapter.
     */
    public int screenWidth;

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
        LocaleHelper.applyLocale(ActivityLevel.this);
        setContentView(R.layout.activity_image_clicker);

        SharedPreferences preferences = getSharedPreferences("PreferencesSettings", Context.MODE_PRIVATE);
        // The stored code becomes a suffix such as "_en" on every level load. "en" is used when no
        // code has been saved.
        languageCode = preferences.getString("language_code", "en");

        levelLoader = new LevelLoader(this);
        Intent intent = getIntent();
        // requireNonNull throws at once if the activity was started without extras. A missing
        // "mLVL" key gives level index 0.
        levelIndex = Objects.requireNonNull(intent.getExtras()).getInt("mLVL");
        categories = intent.getExtras().getString("mCategories");
        levelName = intent.getExtras().getString("mLevelName");

        levels = new ArrayList<>();
        levels = levelLoader.loadLevels(levelIndex, categories, "_" + languageCode);
        TextView textView = findViewById(R.id.levelName);
        textView.setText(levelName);

        screenWidth = preferences.getInt("width", 0);
        // A stored width of 0 means nothing has been cached yet. The display is then measured, the
        // width is stored, and it is read back with the measured value as fallback. On a
        // 1080-pixel-wide display, "width" becomes 1080 and screenWidth is 1080.
        if (screenWidth==0){
            SharedPreferences preferencesCalc = getSharedPreferences("PreferencesSettings", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferencesCalc.edit();
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            editor.putInt("width", metrics.widthPixels);
            editor.apply();
            DisplayMetrics metrics1 = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics1);
            screenWidth = preferences.getInt("width", metrics1.widthPixels);
        }

        Toolbar toolbar = findViewById( R.id.toolBar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Fails fast if no action bar was installed from the toolbar, before the calls below use
        // it.
        Objects.requireNonNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        recyclerView =  findViewById(R.id.imageRecycler);
        levels = levelLoader.loadLevels(levelIndex, categories, "_" + languageCode);
        // Three items per row. setHasFixedSize tells RecyclerView that item changes do not change
        // its own size.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        ImageListAdapter imageListAdapter = new ImageListAdapter(levels, this, screenWidth, categories,levelName);
        recyclerView.setAdapter(imageListAdapter);

        actionBar.setDisplayShowTitleEnabled(true);
        // Only "capitals" gets its own title. "flags" and any other category show the flags title.
        if (categories.equals("flags")) {
            actionBar.setTitle(getText(R.string.flags));
        }else {if (categories.equals("capitals")){
            actionBar.setTitle(getText(R.string.capitals));
        }else{
            actionBar.setTitle(getText(R.string.flags));}}

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow reports android.R.id.home and closes this screen. The item is
        // still passed on to super.
        if ( item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each later resume rebuilds the grid from a fresh load under the same level, category and
        // language.
        if(resumed){
            levels = levelLoader.loadLevels(levelIndex, categories, "_" + languageCode);
            ImageListAdapter imageListAdapter = new ImageListAdapter(levels, this, screenWidth, categories,levelName);
            recyclerView.setAdapter(imageListAdapter);
        }else {
            resumed = true;
        }
    }
}
