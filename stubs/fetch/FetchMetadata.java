// Stand-in for Firebase Remote Config: the fetch settings kept in preferences.
package fetch;

import android.content.Context;
import android.content.SharedPreferences;

public class FetchMetadata {
    public final SharedPreferences prefs;

    public FetchMetadata(Context context) {
        prefs = context.getSharedPreferences("frc_fetch_metadata", Context.MODE_PRIVATE);
    }
}
