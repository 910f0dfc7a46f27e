/*
 * Startup screen that keeps the system splash up under a SuccessCallback condition and records the
 * device language on first launch. It then hands further startup to SplashStepRunner on a single
 * background thread. The language is reduced to one of a fixed set of codes and saved with a
 * language_checked flag in PreferencesSettings; SuperWebView reads that value back as
 * language_code. openMainActivity starts MainActivity_OZ as the root of a new task and closes this
 * screen.
 */
package oz.earth.countries_list.activity;

import handlers.SuccessCallback;

import app.gameui.callbacks.SplashStepRunner;

import androidx.core.splashscreen.SplashScreen;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import oz.earth.countries_list.R;

@SuppressLint("CustomSplashScreen")
public class SplashActivity_OZ extends AppCompatActivity {

    public SharedPreferences prefs;
    /**
     * gdprChecked mirrors the stored "gdpr" flag; the public fields are left for SplashStepRunner,
     * which receives this activity.
     */
    public boolean raiseLanguageChecked, navigated, gdprChecked;
    public String raiseLanguageCode = "";
    public ExecutorService executorService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        splashScreen.setKeepOnScreenCondition(new SuccessCallback(2));
        setContentView(R.layout.activity_splash);
        splashScreen.setKeepOnScreenCondition(new SuccessCallback(2));

        // The same preferences file that SuperWebView reads "language_code" from.
        prefs = getSharedPreferences("PreferencesSettings", MODE_PRIVATE);
        raiseLanguageChecked = prefs.getBoolean("language_checked", false);
        gdprChecked = prefs.getBoolean("gdpr", false);
        executorService = Executors.newSingleThreadExecutor();

        // Store the device language once, on first launch
        if (!raiseLanguageChecked) {
            String languageCode = Locale.getDefault().getLanguage();
            // Two codes can map to one stored value: both "in" and "id" store "id", and both "nb"
            // and "no" store "no". Any unlisted language, such as "sv", falls through to "en".
            switch (languageCode) {
                case "in":
                case "id":
                    raiseLanguageCode = "id";
                    break;
                case "nb":
                case "no":
                    raiseLanguageCode = "no";
                    break;
                case "zh":
                case "zh-rTW":
                    raiseLanguageCode = "zh";
                    break;
                case "az":
                    raiseLanguageCode = "az";
                    break;
                case "uk":
                    raiseLanguageCode = "uk";
                    break;
                case "ko":
                    raiseLanguageCode = "ko";
                    break;
                case "ar":
                    raiseLanguageCode = "ar";
                    break;
                case "fr":
                    raiseLanguageCode = "fr";
                    break;
                case "de":
                    raiseLanguageCode = "de";
                    break;
                case "ja":
                    raiseLanguageCode = "ja";
                    break;
                case "hi":
                    raiseLanguageCode = "hi";
                    break;
                case "it":
                    raiseLanguageCode = "it";
                    break;
                case "es":
                    raiseLanguageCode = "es";
                    break;
                case "pt":
                    raiseLanguageCode = "pt";
                    break;
                case "ru":
                    raiseLanguageCode = "ru";
                    break;
                case "fa":
                    raiseLanguageCode = "fa";
                    break;
                case "nl":
                    raiseLanguageCode = "nl";
                    break;
                case "el":
                    raiseLanguageCode = "el";
                    break;
                case "tr":
                    raiseLanguageCode = "tr";
                    break;
                case "ca":
                    raiseLanguageCode = "ca";
                    break;
                default:
                    raiseLanguageCode = "en";
                    break;
            }
            // apply() writes the flag and code asynchronously, so onCreate does not wait on disk.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("language_checked", true);
            editor.putString("language_code", raiseLanguageCode);
            editor.apply();
        }
        // Step 0 of SplashStepRunner runs off the main thread and receives this activity.
        executorService.execute(new SplashStepRunner(this, 0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdownNow also interrupts a runner that is still working, so it stops when the screen
        // is destroyed.
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdownNow();
        }
    }

    public void openMainActivity() {
        Intent intent = new Intent(SplashActivity_OZ.this, MainActivity_OZ.class);
        // NEW_TASK together with CLEAR_TASK leaves MainActivity_OZ as the only activity in the
        // task, so Back cannot return to the splash.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
