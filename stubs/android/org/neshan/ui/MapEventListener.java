package org.neshan.ui;

/** Stand-in for the Neshan map SDK (not served here): told when the map itself is tapped. */
public abstract class MapEventListener {

    public void onMapClicked(ClickData clickData) {
    }
}
