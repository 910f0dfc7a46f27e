// Stand-in for AppLovin SDK's ImageViewUtils (obfuscated members): compile-only, named by the library branches of UiTaskRunnable and ChatMessageRunnable.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.applovin.impl.sdk.k_2;

public class ImageViewUtils {
    public static void b(ImageView imageView, Bitmap bitmap) {
    }

    public static void g(k_2 sdk, Bitmap bitmap, ImageView imageView) {
    }
}
