package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * The word game's sound pool: ActivityPlay fills the sound ids by name (a) and the pool (b); v plays
 * a sound by its name.
 */
public class t2_2 {
    public static HashMap<String, Integer> a;
    public static SoundPool b;

    public static void v(Context context, String name) {
        Integer soundId = a == null ? null : a.get(name);
        if (soundId != null) b.play(soundId, 1f, 1f, 1, 0, 1f);
    }
}
