package oz.earth.countries_list;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import chatapi.LocalChatServer;
import oz.earth.countries_list.activity.MainActivity_OZ;
import oz.earth.countries_list.activity.SplashActivity_OZ;

/**
 * Starts the app as the launcher does: the Application from the manifest, then the splash screen,
 * whose time passes until it opens the next screen. Prints that screen and its texts and draws it to
 * target/screens/start.png. The AI screen talks to a local chat-API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The providers start before the app is read.
        Screens.startProviders();
        Context app = RuntimeEnvironment.getApplication();
        // The local server gets the app's API key string.
        LocalChatServer chat = LocalChatServer.start(app.getString(R.string.listofcountries_df_firebase_api_key));
        // commit writes the endpoint synchronously, before any screen can read it.
        app.getSharedPreferences("PreferencesSettings", Context.MODE_PRIVATE).edit()
                .putString("chat_endpoint", chat.endpoint()).commit();

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity_OZ splash = Robolectric.buildActivity(SplashActivity_OZ.class, launcher).setup().get();
        Intent next = null;
        // Up to ten one-second steps pass until the splash starts another screen.
        for (int second = 0; second < 10 && next == null; second++) {
            Screens.waitFor(() -> true);
            Screens.pass(1000);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // If nothing started within ten seconds, next is null and this line throws.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        if (screen instanceof MainActivity_OZ) {
            // The home screen is waited for until its list holds 8 entries.
            Screens.waitFor(() -> ((MainActivity_OZ) screen).allCountries.size() == 8);
        }
        // Pending work finishes before the texts are read and the screen is drawn.
        Screens.settle();
        System.out.println("Reached " + screen.getClass().getSimpleName() + ": "
                + Screens.texts(screen.getWindow().getDecorView()));
        System.out.println("Screen drawn to " + Screens.savePng(screen, "start").getPath());
        chat.stop();
    }
}
