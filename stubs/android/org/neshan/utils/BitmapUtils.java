package org.neshan.utils;

import org.neshan.graphics.Bitmap;

/** Stand-in for the Neshan map SDK (not served here): turns an Android bitmap into a map bitmap. */
public class BitmapUtils {

    private BitmapUtils() {
    }

    public static Bitmap createBitmapFromAndroidBitmap(android.graphics.Bitmap androidBitmap) {
        return new Bitmap(androidBitmap);
    }
}
