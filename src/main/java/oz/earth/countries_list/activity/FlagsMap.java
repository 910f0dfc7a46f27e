/*
 * Shows one large zoomable flags image under a toolbar with an up button. On the first visit it
 * shows a help dialog and records that in the "FlagMapHelp" preferences. On every later visit it
 * loads an interstitial ad instead, so the dialog and the ad never come in the same visit.
 */
package oz.earth.countries_list.activity;

import app.gameui.callbacks.DialogCloseClickListener;
import app.gameui.callbacks.InterstitialLoadCallback;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import oz.earth.countries_list.R;

import locale.LocaleHelper;

public class FlagsMap extends AppCompatActivity {

    /**
     * Built once in onCreate and reused for the interstitial load.
     */
    public AdRequest adRequest;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.applyLocale(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LocaleHelper.applyLocale(this);

        setContentView(R.layout.activity_flag_map);

        adRequest = new AdRequest.Builder().build();

        SubsamplingScaleImageView imageView = findViewById(R.id.imageView);
        // SubsamplingScaleImageView decodes the drawable in tiles, so the large image can be
        // panned and zoomed without being loaded whole at full resolution.
        imageView.setImage(ImageSource.resource(R.drawable.flags_map));

        Toolbar mToolbar = findViewById(R.id.Floags_map);
        setSupportActionBar(mToolbar);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
        ab.setDisplayShowTitleEnabled(true);
        ab.setTitle(getString(R.string.dunya_bayraklari));

        //Pencere(Dialog)
        SharedPreferences prefs = getSharedPreferences("FlagMapHelp", MODE_PRIVATE);
        boolean helpShown = prefs.getBoolean("f_help",false);

        if(helpShown == false) {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            // The transparent window background lets the dialog layout's own shape show instead of
            // the default dialog frame.
            Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.flags_map_rules);
            ImageView iv_dialog_close = dialog.findViewById(R.id.iv_dialog_close);
            iv_dialog_close.setOnClickListener(new DialogCloseClickListener(dialog,1));
            dialog.show();

            // The flag is saved as soon as the dialog is shown, not when it is closed, so leaving
            // the screen with the dialog still open counts as seen.
            SharedPreferences.Editor editor = getSharedPreferences("FlagMapHelp", MODE_PRIVATE).edit();
            editor.putBoolean("f_help", true);
            editor.apply();

        }else{

            // Runs only when help was already seen on an earlier visit; the load result goes to
            // InterstitialLoadCallback with this activity and 3.
            InterstitialAd.load(this,getString(R.string.geçiş_reklım),
                    adRequest, new InterstitialLoadCallback(this, 3));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the call still passes through to the superclass, whose
        // result is returned.
        if (item.getItemId() == android.R.id.home) this.finish();
        return super.onOptionsItemSelected(item);
    }

}
