package org.neshan.layers;

import org.neshan.ui.ElementClickData;

/** Stand-in for the Neshan map SDK (not served here): told when an element of its layer is tapped. */
public abstract class VectorElementEventListener {

    /** Returns true when the tap is consumed, so it does not reach the map's listener. */
    public boolean onVectorElementClicked(ElementClickData elementClickData) {
        return false;
    }
}
