package org.neshan.vectorelements;

import org.neshan.core.LngLat;
import org.neshan.styles.MarkerStyle;

/** Stand-in for the Neshan map SDK (not served here): a pin at a position, in a style. */
public class Marker extends VectorElement {

    private final LngLat pos;
    private final MarkerStyle style;

    public Marker(LngLat pos, MarkerStyle style) {
        this.pos = pos;
        this.style = style;
    }

    public LngLat getPos() {
        return pos;
    }

    public MarkerStyle getStyle() {
        return style;
    }
}
