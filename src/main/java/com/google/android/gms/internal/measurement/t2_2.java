// Stand-in for an obfuscated helper (named in play-services-measurement's package): the word game's
// sound pool, with its sounds by name.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;

public class t2_2 {
    public static HashMap<String, Integer> a;
    public static SoundPool b;

    public static void v(Context context, String name) {
        Integer soundId = a == null ? null : a.get(name);
        if (soundId != null) b.play(soundId, 1f, 1f, 1, 0, 1f);
    }
}
