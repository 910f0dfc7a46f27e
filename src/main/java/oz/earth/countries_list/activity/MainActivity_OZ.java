/*
 * Builds the main screen: locale, a toolbar with a navigation drawer, a banner ad, and a
 * RecyclerView backed by SectionAdapter, then starts CountryListLoader on a new thread. The
 * per-continent country lists and the other entry lists live in fields. onItemMove maps a category
 * and position to the screen to open, sending country data to Countries_Profile_Oz for categories
 * 0 to 5. onResume keeps a resume counter in "PreferencesSettings" and asks Play for an in-app
 * review once the counter passes 7. isLanguageSupported decides whether the quiz entries open
 * ActivityLevels or standalone games.
 */
package oz.earth.countries_list.activity;

import app.gameui.callbacks.CountryListLoader;
import app.gameui.callbacks.DrawerHolder;
import callbacks.NavigationItemListener;
import app.gameui.callbacks.SectionAdapter;

import listeners.ReviewFlowListener;

import model.CountryItem;
import model.ItemMoveListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.squareup.picasso.Picasso;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashSet;

import oz.earth.countries_list.R;

import androidx.appcompat.app.ActionBar;

public class MainActivity_OZ extends AppCompatActivity implements ItemMoveListener {
    public Toolbar toolbar;
    public ActionBar actionBar;
    public ArrayList<CountryItem> europeCountries;
    public ArrayList<CountryItem> asiaCountries;
    public ArrayList<CountryItem> africaCountries;
    public ArrayList<CountryItem> northAmericaCountries;
    public ArrayList<CountryItem> southAmericaCountries;
    public ArrayList<CountryItem> gameEntries;
    public ArrayList aiEntries;
    public ArrayList allCountries;
    public ArrayList<CountryItem> oceaniaCountries;
    public RecyclerView mRecyclerView;
    public SectionAdapter adapter;
    /**
     * Bound to the main looper, so work posted to it runs on the UI thread wherever it is posted
     * from.
     */
    public final Handler mHandler;
    public String languageCode;
    /**
     * True when the stored counter is 0, meaning the review flow was requested on an earlier run;
     * onResume then skips all counting.
     */
    public boolean rate_dialog;
    /**
     * Resume counter stored under "vote"; it starts at 1 when nothing is stored.
     */
    public int count;
    public ReviewManager reviewManager;
    public boolean request;

    public MainActivity_OZ() {
        this.mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(locale.LocaleHelper.applyLocale(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        locale.LocaleHelper.applyLocale(this);

        setContentView(R.layout.activity_main);

        SharedPreferences prefs = getSharedPreferences("PreferencesSettings", MODE_PRIVATE);
        // The code is read from preferences, not from the system locale, so isLanguageSupported
        // follows the saved choice.
        languageCode = prefs.getString("language_code", new String("en"));
        count = prefs.getInt("vote", 1);
        rate_dialog = count == 0;

        toolbar = findViewById(R.id.main_page_toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        //navigationDrawer and drawerLayout
        NavigationView nvDrawer = findViewById(R.id.navigation_view);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        View headerView = nvDrawer.inflateHeaderView(R.layout.nav_header);
        ImageView headerImageView = headerView.findViewById(R.id.header_image);
        Picasso.get()
                .load(R.drawable.mainpage)
                .into(headerImageView);

        final DrawerHolder drawerHolder = new DrawerHolder(this, drawerLayout, toolbar);
        drawerLayout.addDrawerListener(drawerHolder);

        drawerHolder.syncState();

        nvDrawer.setNavigationItemSelectedListener(new NavigationItemListener(this, drawerLayout, nvDrawer, 0));

        AdView adView = findViewById(R.id.main_page_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        mRecyclerView = findViewById(R.id.mCountryMainList);
        // Tells RecyclerView that adapter changes do not change its own size, letting it skip a
        // full relayout on each change.
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new SectionAdapter();
        mRecyclerView.setAdapter(adapter);

        // Every list is created before the loader thread starts, and Thread.start makes these
        // assignments visible to that thread, so it never sees a null list here.
        gameEntries = new ArrayList<>();
        europeCountries = new ArrayList<>();
        asiaCountries = new ArrayList<>();
        africaCountries = new ArrayList<>();
        northAmericaCountries = new ArrayList<>();
        southAmericaCountries = new ArrayList<>();
        oceaniaCountries = new ArrayList<>();
        aiEntries = new ArrayList<>();
        allCountries = new ArrayList<>();

        CountryListLoader myRunnable = new CountryListLoader(this, 0);
        Thread thread = new Thread(myRunnable);
        thread.start();

        // Starts true so the first onResume of this instance may trigger the review request.
        request = true;
    }

    /**
     * The position must be a valid index into the list, or get throws IndexOutOfBoundsException.
     * Only categories 0 and 1 can send europe_asia as true, each for its own fixed set of seven
     * positions; every other category sends false. For example, category 1 at position 9 sends
     * true, and category 2 at any position sends false.
     */
    public final void openCountryProfile(ArrayList<CountryItem> list, int position, int categoryIndex) {

        boolean playEuropeAsiaSound = false;

        // Set playEuropeAsiaSound based on categoryIndex and position
        if (categoryIndex == 0) {
            // For Europe and Asia (categoryIndex == 0)
            playEuropeAsiaSound = (position == 3 || position == 9 || position == 15 || position == 22 || position == 33 || position == 38 || position == 46);
        } else if (categoryIndex == 1) {
            // For Asia (categoryIndex == 1)
            playEuropeAsiaSound = (position == 2 || position == 8 || position == 9 || position == 17 || position == 28 || position == 33 || position == 43);
        }

        Intent intent = new Intent(this, Countries_Profile_Oz.class);
        // The item's text and state go out as the name and image extras, along with the raw
        // category and position.
        intent.putExtra("countries_name", list.get(position).text);
        intent.putExtra("countries_img", list.get(position).state);
        intent.putExtra("continent_id", categoryIndex);
        intent.putExtra("country_id", position);
        intent.putExtra("europe_asia", playEuropeAsiaSound); // Pass the boolean value to the intent
        startActivity(intent);
    }

    @Override
    public final void onItemMove(int subCategoryIndex, int mainCategoryIndex) {
        // Categories 0 to 5 each pick one continent list, 6 to 8 open games, maps or YapayZeka,
        // and any other value does nothing.
        switch (mainCategoryIndex) {
            case 0:
                openCountryProfile(europeCountries, subCategoryIndex, mainCategoryIndex);
                break;
            case 1:
                openCountryProfile(asiaCountries, subCategoryIndex, mainCategoryIndex);
                break;
            case 2:
                openCountryProfile(africaCountries, subCategoryIndex, mainCategoryIndex);
                break;
            case 3:
                openCountryProfile(northAmericaCountries, subCategoryIndex, mainCategoryIndex);
                break;
            case 4:
                openCountryProfile(southAmericaCountries, subCategoryIndex, mainCategoryIndex);
                break;
            case 5:
                openCountryProfile(oceaniaCountries, subCategoryIndex, mainCategoryIndex);
                break;
            case 6:
                // Positions 0 and 1 open ActivityLevels with "flags" or "capitals" as mCategories
                // when the saved language is supported, and SuperQuizGame or MapGame otherwise;
                // every other position opens MapGame.
                if (subCategoryIndex == 0) {
                    if (this.isLanguageSupported()) {
                        Intent intent = new Intent(this, ActivityLevels.class);
                        intent.putExtra("mType", "flags");
                        intent.putExtra("mCategories", "flags");
                        this.startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, SuperQuizGame.class);
                        this.startActivity(intent);
                    }
                } else if (subCategoryIndex == 1) {
                    if (this.isLanguageSupported()) {
                        Intent intent = new Intent(this, ActivityLevels.class);
                        intent.putExtra("mType", "flags");
                        intent.putExtra("mCategories", "capitals");
                        this.startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, MapGame.class);
                        this.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(this, MapGame.class);
                    this.startActivity(intent);
                }
                break;
            case 7:
                // Positions 0, 1 and 2 open the two map screens and FlagsMap; higher positions
                // open nothing.
                if (subCategoryIndex == 0) {
                    Intent intent = new Intent(this, DunyaHaritasi.class);
                    // With country false, DunyaHaritasi ignores the " " name and shows its default
                    // subtitle.
                    intent.putExtra("ulke_adi", " ");
                    intent.putExtra("country", false);
                    startActivity(intent);
                } else if (subCategoryIndex == 1) {
                    Intent intent = new Intent(this, SokakHaritasi.class);
                    intent.putExtra("ulke_adi", " ");
                    intent.putExtra("country", false);
                    startActivity(intent);
                } else if (subCategoryIndex == 2) {
                    Intent intent = new Intent(this, FlagsMap.class);
                    this.startActivity(intent);
                }
                break;
            case 8:
                Intent intent = new Intent(this, YapayZeka.class);
                // The extra is true only for position 1; every other position sends false.
                intent.putExtra("ai_game", subCategoryIndex == 1);
                this.startActivity(intent);
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Example: with nothing stored, count is 1. Each resume adds one and saves, so after seven
        // resumes across launches it reaches 8, passes count > 7, requests the review flow and
        // stores 0. From the next launch on, count reads 0, rate_dialog is true, and this block
        // never runs again.
        if (rate_dialog != true) {
            if (count != 0){
                count++;
                SharedPreferences.Editor editor = getSharedPreferences("PreferencesSettings", MODE_PRIVATE).edit();
                editor.putInt("vote", count);
                editor.apply();
                request = true;
            }

            // Set a condition to decide whether to show the dialog
            if (count > 7 && request){
                reviewManager = ReviewManagerFactory.create(this);

                reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(1, this));

                SharedPreferences.Editor editor = getSharedPreferences("PreferencesSettings", MODE_PRIVATE).edit();
                // Setting 0 also stops further counting in this same instance, since the count !=
                // 0 check above then fails.
                count = 0;
                editor.putInt("vote", count);
                editor.apply();
            }}
    }

    /**
     * Uses exact string equality, so only these nine bare codes match; any other value, including
     * a code with a region suffix, returns false.
     */
    public final boolean isLanguageSupported() {
        HashSet<String> supportedLanguages = new HashSet<>();
        supportedLanguages.add(new String("en"));
        supportedLanguages.add(new String("ar"));
        supportedLanguages.add(new String("de"));
        supportedLanguages.add(new String("es"));
        supportedLanguages.add(new String("fr"));
        supportedLanguages.add(new String("hi"));
        supportedLanguages.add(new String("it"));
        supportedLanguages.add(new String("pt"));
        supportedLanguages.add(new String("ru"));

        return supportedLanguages.contains(languageCode);
    }
}
