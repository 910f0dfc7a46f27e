package app.gameui;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * The word game's sound pool: ActivityPlay fills the sound ids by name and the pool; play plays a
 * sound by its name.
 */
public class GameSounds {
    public static HashMap<String, Integer> soundIds;
    public static SoundPool pool;

    public static void play(Context context, String name) {
        // Before ActivityPlay fills the map, or for an unknown name, nothing plays.
        Integer soundId = soundIds == null ? null : soundIds.get(name);
        // Full volume on both channels, no loop, normal rate.
        if (soundId != null) pool.play(soundId, 1f, 1f, 1, 0, 1f);
    }
}
