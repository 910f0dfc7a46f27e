package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: an AppCompat activity, so each screen can set a Toolbar as its action
 * bar.
 */
public class GameScreen extends AppCompatActivity {
}
