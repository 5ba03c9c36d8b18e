package org.neshan.graphics;

/**
 * Stand-in for the Neshan map SDK (not served here): the map's own bitmap type, here holding the
 * Android bitmap it was made from (see BitmapUtils).
 */
public class Bitmap {

    private final android.graphics.Bitmap androidBitmap;

    public Bitmap(android.graphics.Bitmap androidBitmap) {
        this.androidBitmap = androidBitmap;
    }

    public android.graphics.Bitmap getAndroidBitmap() {
        return androidBitmap;
    }
}
