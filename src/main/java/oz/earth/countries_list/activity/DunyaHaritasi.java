/*
 * Shows a styled map screen with a toolbar, a banner ad and two floating buttons. Its display
 * settings come from the "world_map_page" preferences and the intent extras "ulke_adi" and
 * "country". onCreate loads those settings, wires the views and asks for the map. onMapReady then
 * applies one of six raw style resources, enables the buttons, and either queues a LocationTask on
 * the single-thread executor or moves the camera to a fixed point. The settings fields are set in
 * onCreate before getMapAsync returns its map, so onMapReady can read them.
 */
package oz.earth.countries_list.activity;

import app.gameui.callbacks.LocationTask;
import app.gameui.callbacks.MapControlClickListener;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.View;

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
import com.squareup.picasso.Picasso;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import oz.earth.countries_list.R;

import locale.LocaleHelper;

public class DunyaHaritasi extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener{

    public Toolbar toolbar;
    /**
     * Stays null until onMapReady assigns it, so any code that reaches the map before the
     * asynchronous callback sees null.
     */
    public GoogleMap googleMap = null;
    public String ulke_adi;
    public boolean country;
    public InterstitialAd interstitialAd;
    public FloatingActionButton fabZoomIn;
    public FloatingActionButton fabZoomOut;
    public boolean showDetail;
    /**
     * Theme selector read from preferences: 0 and 1 each pick a named style, and any other value
     * falls through to the third style in onMapReady.
     */
    public int mapStyleIndex;
    public boolean interstitialRequested = false;
    /**
     * One worker thread, so tasks queued here run one at a time in the order they were submitted;
     * onDestroy shuts it down.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public final void attachBaseContext(Context newBase) {
        // The base context is wrapped by LocaleHelper before the activity attaches, so resources
        // come from the wrapped context.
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

        setContentView(R.layout.activity_dunyahaeritasi);

        SharedPreferences prefs = getSharedPreferences("world_map_page", MODE_PRIVATE);
        // On first run no values are stored, so the defaults apply: detail on, which means
        // bordered styles, and style index 0.
        showDetail = prefs.getBoolean("map_detail", true);
        mapStyleIndex = prefs.getInt("map_style", 0);

        //Harita
        SupportMapFragment map = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.maps_fragment);
        // The layout must contain maps_fragment, since the cast result is used without a null
        // check; the map arrives later through onMapReady.
        map.getMapAsync(this);

        //Reklam
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        toolbar = findViewById(R.id.my_toolbar);
        String language = Locale.getDefault().getLanguage();

        // Arabic and Persian get a forward arrow so the navigation icon points the right way in a
        // right-to-left layout; every other language gets the back arrow.
        if(language.equals(new String("ar"))||language.equals(new String("fa"))){
            toolbar.setNavigationIcon(R.drawable.baseline_arrow_forward_ios_24);
        } else {
            toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_ios_24);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ulke_adi = getIntent().getStringExtra("ulke_adi");
        country = getIntent().getBooleanExtra("country", false);

        // The name is shown only when the flag is true and a name was passed. The main screen
        // opens this activity with country false, so there the R.string.Turkiye_Haritasi text is
        // shown.
        if(country == true && ulke_adi != null){
            toolbar.setSubtitle(ulke_adi);
        }else {
            toolbar.setSubtitle(getString(R.string.Turkiye_Haritasi));
        }

        fabZoomIn = findViewById(R.id.fabZoomIn);
        fabZoomOut = findViewById(R.id.fabZoomOut);

        Picasso.get()
                .load(R.drawable.add)
                .into(fabZoomIn);

        // The second button's icon follows the same detail setting that picks bordered or
        // borderless styles in onMapReady.
        if(showDetail == true){
            Picasso.get()
                    .load(R.drawable.waves)
                    .into(fabZoomOut);
        }else{
            Picasso.get()
                    .load(R.drawable.map)
                    .into(fabZoomOut);
        }

        // Both buttons use the same listener class and are told apart only by the second argument,
        // 0 or 1.
        fabZoomIn.setOnClickListener(new MapControlClickListener(this, 0));
        fabZoomOut.setOnClickListener(new MapControlClickListener(this,1));
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        this.googleMap = map; // Assign the GoogleMap object

        int styleId;

        // Each style has a bordered and a borderless variant. showDetail chooses between them,
        // and mapStyleIndex chooses the theme.
        if(showDetail == true){
            if (mapStyleIndex == 0) {
                styleId = R.raw.style_json; // Earth
            } else if (mapStyleIndex == 1) {
                styleId = R.raw.style_braile; // Braille Style
            } else {
                styleId = R.raw.style_minecraft; // Minecraft Style
            }
        }else {
            // For example, showDetail false with mapStyleIndex 5 fails both checks below and lands
            // on style_minecraft_not_border.
            if (mapStyleIndex == 0) {
                styleId = R.raw.style_json_not_border; // Earth
            } else if (mapStyleIndex == 1) {
                styleId = R.raw.style_braille_not_border; // Braille Style
            } else {
                styleId = R.raw.style_minecraft_not_border; // Minecraft Style
            }
        }

        this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, styleId));

        // Enable zoom controls
        fabZoomIn.setEnabled(true);
        // The buttons are enabled only here, after googleMap has been assigned above.
        fabZoomOut.setEnabled(true);

        // With country true the camera work goes to LocationTask on the executor. Otherwise the
        // camera jumps to a fixed point at zoom 5, then animates out to zoom 3 over 3000 ms with
        // no completion callback.
        if (country == true) {
            executor.execute(new LocationTask(this, 0));
        } else {
            LatLng turkey = new LatLng(38.160734, 25.346430);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(turkey, 5f));
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(3f), 3000, null);
        }
    }

    @Override
    public final boolean onMarkerClick(Marker marker) { return false; }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        executor.shutdown();
    }

    /**
     * Returns true only when an active network exists, its capabilities can be read and it uses
     * Wi-Fi, cellular or Ethernet transport; a missing service, network or capabilities object at
     * any step leaves the result false.
     */
    public final boolean isNetworkAvailable(Context context) {
        boolean iAmOnline = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        iAmOnline = true;
                    }
                }
            }
        }
        return iAmOnline;
    }
}
