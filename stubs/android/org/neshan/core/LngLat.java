package org.neshan.core;

/**
 * Stand-in for the Neshan map SDK (not served here): a map position, x the longitude and y the
 * latitude.
 */
public class LngLat {

    private final double x;
    private final double y;

    public LngLat(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
