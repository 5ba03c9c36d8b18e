package com.shockwave.pdfium.util;

/** Stand-in for pdfium-android's SizeF (its native library cannot load here): a fractional size. */
public class SizeF {

    /**
     * Unlike pdfium-android's SizeF, this stub has no equals or hashCode, so equal sizes compare
     * unequal.
     */
    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
