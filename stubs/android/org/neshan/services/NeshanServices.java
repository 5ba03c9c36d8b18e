package org.neshan.services;

import org.neshan.layers.Layer;
import org.neshan.layers.VectorElementLayer;

/** Stand-in for the Neshan map SDK (not served here): makes the layers the map screen adds. */
public class NeshanServices {

    private NeshanServices() {
    }

    public static VectorElementLayer createVectorElementLayer() {
        return new VectorElementLayer();
    }

    /** The base map layer; its tiles are not drawn here. */
    public static Layer createBaseMap(NeshanMapStyle style) {
        // The style is ignored in this stub, unlike the SDK, whose base map is drawn in the given
        // style.
        return new Layer();
    }
}
