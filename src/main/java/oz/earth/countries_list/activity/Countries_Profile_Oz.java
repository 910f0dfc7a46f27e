/*
 * Shows one country's profile from intent extras: its name as title and heading, its flag image,
 * and its continent, with a second continent when the Europe–Asia flag is set. Six fixed picture
 * cards share one MapButtonClickListener, and tapping the flag uses another. A banner ad loads on
 * each open, and a counter in the settings preferences rises by one per open, queuing
 * CountriesTask 0 on the executor once it reaches 5. CountriesTask 2 is queued on every open, and
 * onDestroy stops the executor. isOnline reports whether the active network has Wi-Fi, cellular or
 * Ethernet transport.
 */
package oz.earth.countries_list.activity;

import app.gameui.callbacks.CountriesTask;
import app.gameui.callbacks.MapButtonClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import androidx.appcompat.app.AppCompatActivity;
import locale.LocaleHelper;

import oz.earth.countries_list.R;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Countries_Profile_Oz extends AppCompatActivity {

    /**
     * countryName starts as an empty string and is then replaced by the "countries_name" extra.
     */
    public String countryNote,countryName = "";
    public int continentId,countryImage,countryId; public CardView card1, card2, card3, card4, card5, card6, messageCard; public ImageView image1, image2, image3, image4,
            image5, image6, flagView; public TextView continentView, titleView, messageView;
    /**
     * europeAsia adds the second continent to the label for continents 0 and 1 only.
     */
    public boolean europeAsia; public int adCounter, operation = 5;
    public AdRequest adRequest;

    /**
     * Fades from full opacity to 80%.
     */
    public final AlphaAnimation fadeAnimation = new AlphaAnimation(1, 0.8f);
    /**
     * Four worker threads run CountriesTask jobs off the UI thread until onDestroy shuts them
     * down.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(4);
    /**
     * Bound to the main looper, so runnables posted to it run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    @Override public final void attachBaseContext(Context newBase) { super.attachBaseContext(LocaleHelper.applyLocale(newBase)); }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.applyLocale(this);
        setContentView(R.layout.activity_countries_profile);
        AdView adView = findViewById(R.id.adView1);

        adView.loadAd( adRequest = new AdRequest.Builder().build());
        SharedPreferences preferences = getSharedPreferences("PreferencesSettings", Context.MODE_PRIVATE);
        // The default is 5, so a first open stores 6 and queues task 0. A stored 3 becomes 4 and
        // skips it, and nothing here lowers the counter.
        adCounter = preferences.getInt("reklam_sayi", 5);
        adCounter++;
        if (adCounter >= 5) {
            executor.execute(new CountriesTask( this, 0));
        } SharedPreferences.Editor editor = getSharedPreferences("PreferencesSettings",
                Context.MODE_PRIVATE).edit(); editor.putInt("reklam_sayi", adCounter); editor.apply();
        Intent intent = getIntent(); String nameExtra = intent.getStringExtra("countries_name");
            // countryName still holds its initial empty string at this point, so this block runs
            // on every create. Missing int extras become 0, and a missing boolean becomes false.
            if (countryName != null) {
                countryName = nameExtra;
                countryImage = getIntent().getIntExtra("countries_img", 0);
            countryId = getIntent().getIntExtra("country_id", 0);
            continentId = getIntent().getIntExtra("continent_id", 0);
            europeAsia = getIntent().getBooleanExtra("europe_asia", false);
        }         card1 =  findViewById(R.id.card1);
        card2 = findViewById(R.id.card2);
        card3 = findViewById(R.id.card3);
        card4 = findViewById(R.id.card4);
        card5 =  findViewById(R.id.card5);
        card6 = findViewById(R.id.card6);
        image1 =  findViewById(R.id.img1);
        image2 = findViewById(R.id.img2);
        image3 = findViewById(R.id.img3);
        image4 = findViewById(R.id.img4);
        image5 =  findViewById(R.id.img5);
        image6 =  findViewById(R.id.img6);
        messageCard =  findViewById(R.id.cardmsg) ;
        messageView =  findViewById(R.id.msgwidgt);
        // Task 2 is queued after the cards and message views are found, whatever the counter says.
        executor.execute(new CountriesTask(this, 2));
        Picasso.get().load(R.drawable.gc_hdp1).into(image1);
        Picasso.get().load(R.drawable.gc_hdp2).into(image2);
        Picasso.get().load(R.drawable.gc_hdp3).into(image3);
        Picasso.get().load(R.drawable.gc_hdp4).into(image4);
        Picasso.get().load(R.drawable.gc_hdp5).into(image5);
        Picasso.get().load(R.drawable.gc_hdp6).into(image6);
        // A single listener with mode 1 serves all six cards, while the flag below gets its own
        // with mode 0.
        MapButtonClickListener cardClickListener = new MapButtonClickListener(this, 1);
        card1.setOnClickListener(cardClickListener);
        card2.setOnClickListener(cardClickListener);
        card3.setOnClickListener(cardClickListener);
        card4.setOnClickListener(cardClickListener);
        card5.setOnClickListener(cardClickListener);
        card6.setOnClickListener(cardClickListener);
        continentView = findViewById(R.id.continentTextView);
        titleView = findViewById(R.id.mapName);
        flagView = findViewById(R.id.mapImageView);
        setSupportActionBar(findViewById(R.id.profile_toolbar));
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(countryName);
        titleView.setText(countryName);
        // Ids 0 to 5 choose the continent text, and for 0 and 1 the flag lists the main continent
        // first; any other id keeps the layout's own text.
        if (continentId == 0) {
            continentView.setText(getString(R.string.europe));
            if (europeAsia) {
                continentView.setText( getString(R.string.europe) + " , " + getString(R.string.asia));
            }
        } else if (continentId  == 1) {
            continentView.setText(getString(R.string.asia));
            if (europeAsia) {
                continentView.setText( getString(R.string.asia) + " , " + getString(R.string.europe));
            }
        } else if(continentId == 2){
            continentView.setText(getString(R.string.afric));
        } else if (continentId  == 3){
            continentView.setText(getString(R.string.north_america));
        } else if(continentId == 4){
            continentView.setText(getString(R.string.south_america));
        } else  if (continentId == 5) {
            continentView.setText(getString(R.string.ocean));
        }
        // countryImage is a drawable resource id passed in by the caller, and it defaults to 0
        // when the extra is missing.
        Picasso.get().load(countryImage).into(flagView);
        flagView.setOnClickListener(new MapButtonClickListener(this,  0));

    }
    /**
     * shutdownNow interrupts running tasks and drops queued ones, so no task is left running after
     * the screen is gone.
     */
    @Override public final void onDestroy() {
        super.onDestroy();  if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
    }
    /**
     * Returns false when there is no connectivity service, no active network or no capabilities,
     * and true only for Wi-Fi, cellular or Ethernet transport.
     */
    public final boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                if (capabilities != null) {
                    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                }
            }
        }
        return false;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the profile, and every other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
