package org.neshan.ui;

import org.neshan.core.Range;

/** Stand-in for the Neshan map SDK (not served here): a map's settings, here its zoom range. */
public class MapOptions {

    private Range zoomRange = new Range(0f, 24f);

    public void setZoomRange(Range zoomRange) {
        this.zoomRange = zoomRange;
    }

    public Range getZoomRange() {
        return zoomRange;
    }
}
