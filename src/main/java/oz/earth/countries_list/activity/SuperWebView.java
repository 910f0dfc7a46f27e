/*
 * Shows one web page about a country in a WebView. The site is picked by the integer "islem"
 * extra, and the URL is built from the "ulke_adi" name and the language_code saved in
 * PreferencesSettings. onCreate loads the URL and then attaches ManagedWebViewClient and
 * FullscreenWebChromeClient. The toolbar menu items and the system back key move through the
 * WebView history, and back leaves the screen only when no history remains. The WebView history is
 * saved to and restored from the activity Bundle.
 */
package oz.earth.countries_list.activity;

import app.gameui.callbacks.MultiActionClickListener;
import app.gameui.callbacks.ManagedWebViewClient;
import app.gameui.callbacks.FullscreenWebChromeClient;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import oz.earth.countries_list.R;

import locale.LocaleHelper;

public class SuperWebView extends AppCompatActivity {

    public WebView webView;
    public String countryName, languageCode;
    public int operation;
    public Toolbar toolbar;
    public ProgressBar progressBar;

    /**
     * These defaults hold only until onCreate replaces them with the Intent extras.
     */
    public SuperWebView() {
        countryName = "";
        operation = 5;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.applyLocale(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleHelper.applyLocale(SuperWebView.this);
        setContentView(R.layout.activity_web_view);
        SharedPreferences prefs = getSharedPreferences("PreferencesSettings", Context.MODE_PRIVATE);
        languageCode = prefs.getString("language_code", "en");
        countryName = getIntent().getStringExtra("ulke_adi");
        // A missing "islem" extra gives 5, so a plain launch opens YouTube results.
        operation = getIntent().getIntExtra("islem", 5);
        progressBar = findViewById(R.id.progress_bar);
        // A missing name is replaced by the localized "Country" string, so neither the subtitle
        // nor the URL contains "null".
        if (countryName == null) countryName = getString(R.string.Country);
        toolbar = findViewById(R.id.toolbar_web);
        webView = findViewById(R.id.webView);
        // The icon choice uses the stored language code, not the current device locale.
        if (languageCode.equals("ar") || languageCode.equals("fa")) {
            toolbar.setNavigationIcon(R.drawable.oz_ic_back_icon_landscape);
        } else {
            toolbar.setNavigationIcon(R.drawable.oz_ic_back_icon_portrait);
        }
        // Registering the toolbar as the action bar is what lets onCreateOptionsMenu place its
        // menu there.
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new MultiActionClickListener(1, this));
        toolbar.setTitle(getResources().getString(R.string.Country));
        toolbar.setSubtitle(countryName);
        // The requested operation picks the site: 2 Wikivoyage, 4 Google, 5 YouTube, otherwise Wikipedia
        if (operation == 2)
            webView.loadUrl("https://" + languageCode + ".wikivoyage.org/wiki/" + countryName);
        else if (operation == 3)
            wikipedia();
        else if (operation == 4)
            webView.loadUrl("https://www.google.com/search?sxsrf=ACYBGNRLnD8tBsim_2p4r6ONqxLAGqBtpw%3A1578350964295&source=hp&ei=dLkTXunGD-akrgTt5qjYDg&q=" + countryName + "&oq=" + countryName + "+&gs_l=psy-ab.3..35i39l3j0l2j0i67j0j0i67j0j0i67.259.884..995...1.0..0.183.937.0j6......0....1..gws-wiz.......0i131.s1evSbKu38Y&ved=0ahUKEwjp0LjEh_DmAhVmkosKHW0zCusQ4dUDCAY&uact=5");
        else if (operation == 5)
            webView.loadUrl("https://www.youtube.com/results?search_query=" + countryName);
        else
            wikipedia();
        webView.setWebViewClient(new ManagedWebViewClient(0, this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new FullscreenWebChromeClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        // Zoom controls are enabled for every page except YouTube results, including the Wikipedia
        // fallback.
        if (operation != 5) {
            webView.getSettings().setBuiltInZoomControls(true);
        }
    }

    /**
     * Right-to-left languages inflate menu_2 and all others menu_1; onOptionsItemSelected handles
     * item_1 and item_2 from whichever menu was inflated.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        if (languageCode.equals("ar") || languageCode.equals("fa")) {
            inflater.inflate(R.menu.menu_2, menu);
        } else {
            inflater.inflate(R.menu.menu_1, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // item_1 steps back and item_2 steps forward; each does nothing when the WebView has no
        // history in that direction.
        if (itemId == R.id.item_1) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        } else if (itemId == R.id.item_2) {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        }
        // Returns true for every item, so the selection counts as handled even when no navigation
        // happened.
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // saveState writes the WebView's back/forward list into the same Bundle as the activity
        // state.
        webView.saveState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate has already loaded the initial URL, so the restored history then
        // takes over the WebView.
        webView.restoreState(savedInstanceState);
    }

    public void onBackPressed() {
        // Back moves through the page history first and leaves only once there is nowhere left to
        // go.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    public void wikipedia() {
        webView.loadUrl("https://" + languageCode + ".wikipedia.org/wiki/" + countryName);
    }
}
