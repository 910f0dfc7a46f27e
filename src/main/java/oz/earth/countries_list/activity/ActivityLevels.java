/*
 * Lists the levels of one category in a vertical RecyclerView. The category comes from the intent
 * extra "mCategories" and defaults to "flags". The list is loaded through
 * LevelLoader.loadCategories with a language suffix from saved preferences and shown through
 * MultiTypeAdapter. In the flags category an options menu is added, and its skip action opens
 * SuperQuizGame. After the first resume, each return to this screen reloads the list and installs
 * a new adapter.
 */
package oz.earth.countries_list.activity;

import app.ui.list.MultiTypeAdapter;

import data.LevelLoader;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

import locale.LocaleHelper;

import oz.earth.countries_list.R;

public class ActivityLevels extends AppCompatActivity
{

    public LevelLoader levelLoader;
    public ArrayList levels;
    /**
     * Stays false until the first onResume, so the reload in onResume runs only when the user
     * returns to this screen.
     */
    public boolean resumed;
    public RecyclerView recyclerView;
    public String categories;
    public String languageCode;

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is wrapped with whatever LocaleHelper.applyLocale returns before the
        // activity uses it.
        super.attachBaseContext(LocaleHelper.applyLocale(newBase));
    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        LocaleHelper.applyLocale(ActivityLevels.this);
        setContentView(R.layout.activity_levels);

        SharedPreferences preferences = getSharedPreferences("PreferencesSettings", Context.MODE_PRIVATE);
        languageCode = preferences.getString("language_code", "en");

        // requireNonNull throws if there are no extras at all. A missing "mCategories" key gives
        // null, which the next line turns into "flags".
        categories = Objects.requireNonNull(getIntent().getExtras()).getString("mCategories");
        if (categories==null){categories = "flags";}
        recyclerView = findViewById(R.id.levelsRecycler);
        levels = new ArrayList<>();
        levelLoader = new LevelLoader(this);
        // With a saved language code "en", the suffix passed is "_en". With nothing saved, "en" is
        // used.
        levels = levelLoader.loadCategories(categories,"_" + languageCode);

        Toolbar toolbar = findViewById( R.id.toolBar2);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        // Only "capitals" gets its own title. Any other category, "flags" included, shows the
        // flags title.
        if (categories.equals("flags")) {
            actionBar.setTitle(getText(R.string.flags));
        }else {if (categories.equals("capitals")){
            actionBar.setTitle(getText(R.string.capitals));
        }else{
            actionBar.setTitle(getText(R.string.flags));}}

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setVisibility(View.VISIBLE);

        // The adapter receives the loaded levels, this activity and the category, and is rebuilt
        // in the same way on resume.
        MultiTypeAdapter adapter = new MultiTypeAdapter(levels, this, categories, 1);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The quiz menu is inflated only for flags. Returning true still lets an empty menu be
        // shown for other categories.
        if (categories.equals("flags")) {
            getMenuInflater().inflate(R.menu.quiz, menu);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen, and the item still reaches super below.
        if ( item.getItemId() == android.R.id.home) {
            finish();
        }
        // The skip item exists only in the flags menu. The category check repeats that condition
        // before SuperQuizGame is started.
        if (id==R.id.action_skip&&categories.equals("flags")){
            Intent intent = new Intent(this,SuperQuizGame.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each later resume reloads the categories with the same language suffix and replaces the
        // adapter so the list is rebuilt.
        if(resumed){
            levels = levelLoader.loadCategories(categories,"_" + languageCode);
            MultiTypeAdapter adapter = new MultiTypeAdapter(levels, this, categories, 1);
            recyclerView.setAdapter(adapter);
        }else {
            resumed = true;
        }
    }
}
