/*
 * Hosts a Google map screen with a place search box, a banner ad and a timed loading overlay,
 * optionally scoped to one country passed in the launching Intent. onCreate creates a
 * single-thread executor and a main-looper Handler, stores the views in public fields, and hands
 * the map fragment to StreetMapReadyCallback. The helper callbacks read and change this screen
 * through those public fields. Place searches are geocoded on the executor through UiTaskRunnable,
 * and showLoading posts StreetMapTask on the Handler. onDestroy shuts down the executor and clears
 * every pending Handler post.
 */
package oz.earth.countries_list.activity;

import app.tasks.UiTaskRunnable;

import app.gameui.callbacks.StreetViewButtonListener;
import app.gameui.callbacks.StreetMapTask;
import app.gameui.callbacks.StreetMapReadyCallback;

import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import oz.earth.countries_list.R;

import locale.LocaleHelper;

public class SokakHaritasi extends AppCompatActivity implements GoogleMap.OnMarkerDragListener, LocationListener {
    public GoogleMap map;
    public Toolbar toolbar;
    /**
     * country stays null when the Intent has no "ulke_adi" extra; query keeps the last searched
     * text for the background geocoding task.
     */
    public String country, query = "";
    public AutoCompleteTextView searchInput;
    public Marker marker;
    /**
     * ready starts false; countryMode is overwritten in onCreate from the "country" extra,
     * defaulting to false.
     */
    public boolean ready, countryMode = false;
    public LatLng selectedLatLng;
    public FloatingActionButton fab;
    public ImageView rightImage, leftImage;
    public LinearLayout LinLay_Loading;
    public ExecutorService executorService;
    public Handler handler;
    public AdRequest adRequest;
    public int searchCount = 2;

    public SokakHaritasi() {
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context before any resources are loaded, so layouts and strings resolve
        // in the locale LocaleHelper chooses.
        super.attachBaseContext(LocaleHelper.applyLocale(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.applyLocale(SokakHaritasi.this);
        setContentView(R.layout.activity_map);

        // Geocoder lookups block, so they run on this one background thread; the Handler brings
        // delayed work back to the main thread.
        executorService = Executors.newSingleThreadExecutor();
        handler = new Handler(Looper.getMainLooper());

        AdView mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        toolbar = findViewById(R.id.toolbar);
        searchInput = findViewById(R.id.searchbox);
        leftImage = findViewById(R.id.country_image_left);
        rightImage = findViewById(R.id.country_image_right);
        LinLay_Loading = findViewById(R.id.LinLay_Loading);
        fab = findViewById(R.id.fab);
        // Arabic and Persian, both right-to-left, get the landscape back icon; every other
        // language gets the portrait one.
        if (Locale.getDefault().getLanguage().equals("ar") || Locale.getDefault().getLanguage().equals("fa")) {
            toolbar.setNavigationIcon(R.drawable.oz_ic_back_icon_landscape);
        } else {
            toolbar.setNavigationIcon(R.drawable.oz_ic_back_icon_portrait);
        }
        toolbar.setNavigationOnClickListener(new StreetViewButtonListener(this, 0));

        country = getIntent().getStringExtra("ulke_adi");
        countryMode = getIntent().getBooleanExtra("country", false);
        // The country name becomes the subtitle only when the flag is set and the name is present;
        // otherwise the generic street view string is shown.
        if (countryMode && country != null) {
            toolbar.setSubtitle(country);
        } else {
            toolbar.setSubtitle(getString(R.string.txt_street_view));
        }
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // If the fragment is not found, no ready callback is registered, and map stays null.
        if (mapFragment != null) {
            mapFragment.getMapAsync(new StreetMapReadyCallback(this));
        }
    }

    public void searchCountry() {
        // Only queries longer than two characters are sent: "Rom" (3) is geocoded, while "UK" (2)
        // is ignored and left in the box.
        if (searchInput.getText().toString().length() > 2) {
            query = searchInput.getText().toString();
            // The box is cleared and disabled while the lookup runs, and query holds the text for
            // UiTaskRunnable to read.
            searchInput.setText("");
            searchInput.setEnabled(false);
            // Geocode the typed place name in the background
            Geocoder coder = new Geocoder(SokakHaritasi.this, Locale.getDefault());
            executorService.execute(new UiTaskRunnable(this, 2, coder));
        }
    }

    public void showLoading() {
        LinLay_Loading.setVisibility(View.VISIBLE);
        // The overlay becomes visible at once, and StreetMapTask with code 3 runs on the main
        // thread about 3.5 seconds later.
        handler.postDelayed(new StreetMapTask(this, 3), 3500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (executorService != null) {
            executorService.shutdown();
        }
        // Passing null removes every pending post, including a StreetMapTask from showLoading that
        // has not run yet.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The drag and location callbacks exist to satisfy the two implemented interfaces and change
     * no state.
     */
    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
    }

    @Override
    public void onLocationChanged(Location location) {
    }
}
