/*
 * Builds a context whose configuration uses the stored language, for activities to wrap their base
 * context with.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the language stored by the splash screen ("language_code") to a context.
 */
public final class LocaleHelper {

    public static Context applyLocale(Context context) {
        // Falls back to "en" when no language has been stored.
        String languageCode = context.getSharedPreferences("PreferencesSettings", Context.MODE_PRIVATE)
                .getString("language_code", "en");
        Locale locale = new Locale(languageCode);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Updates the passed context's own resources as well as the configuration of the returned
        // context.
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
