package oz.earth.countries_list;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Test support: lets the app's threads and the main looper run, and reads or draws a screen. */
public final class Screens {

    /**
     * Creates the content providers Android creates at start and Robolectric leaves for later:
     * Picasso's, which gives Picasso.get() its context.
     */
    public static void startProviders() {
        // The authority is the app's package name followed by Picasso's suffix.
        Robolectric.setupContentProvider(PicassoProvider.class, "oz.earth.countries_list.com.squareup.picasso");
    }

    /** Connects the device by Wi-Fi, or takes its network away. */
    public static void online(boolean online) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        if (online) {
            // Fresh capabilities carrying only the Wi-Fi transport, set on the active network.
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        } else {
            // Marking the default network inactive is what counts as offline here.
            shadowOf(manager).setDefaultNetworkActive(false);
        }
    }

    /** Runs the main looper and gives background threads time until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // Up to 500 rounds of about 10 ms, so roughly 5 s of real time before giving up.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // idle() runs tasks already due without moving the looper clock; the sleep gives other
            // threads real time.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // One last idle and check, so a condition met during the final sleep still passes.
        shadowOf(Looper.getMainLooper()).idle();
        // An AssertionError makes a timeout a test failure.
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** Lets the app's threads (Picasso's among them) work, and the clock run, for half a second. */
    public static void settle() {
        for (int i = 0; i < 50; i++) {
            // 50 steps of 10 ms: 500 ms on the looper clock, and about as much real time for other
            // threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets time pass on the main looper. */
    public static void pass(long millis) {
        // Moves only the looper clock, running what falls due; other threads get no real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts of the visible text views, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Anything not VISIBLE, invisible or gone, drops its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return texts;
        // Empty texts are left out, so blank cells add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Draws the activity's window into target/screens/name.png and returns the file. */
    public static File savePng(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The window must be laid out already; createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory the tests run in.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
