package org.neshan.core;

/** Stand-in for the Neshan map SDK (not served here): a closed range, such as the zoom range. */
public class Range {

    private final float min;
    private final float max;

    public Range(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }
}
