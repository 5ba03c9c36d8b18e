package org.neshan.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.neshan.core.LngLat;
import org.neshan.layers.Layer;
import org.neshan.layers.Layers;
import org.neshan.layers.VectorElementLayer;
import org.neshan.vectorelements.VectorElement;

/**
 * Stand-in for the Neshan map SDK's map view (not served here; the real one renders map tiles).
 * It inflates from XML as org.neshan.ui.MapView, keeps its layers, focal point and zoom, and
 * draws nothing. A tap is given to it through click(...), as a touch on a drawn map would be.
 */
public class MapView extends View {

    private final Layers layers = new Layers();
    private final MapOptions options = new MapOptions();
    private LngLat focalPointPosition = new LngLat(0, 0);
    private float zoom;
    private MapEventListener mapEventListener;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Layers getLayers() {
        return layers;
    }

    public MapOptions getOptions() {
        return options;
    }

    /** Moves the map's centre; the move is immediate, whatever the duration in seconds. */
    public void setFocalPointPosition(LngLat pos, float durationSeconds) {
        focalPointPosition = pos;
    }

    public LngLat getFocalPointPosition() {
        return focalPointPosition;
    }

    /** Sets the zoom, kept within the options' zoom range; immediate, whatever the duration. */
    public void setZoom(float zoom, float durationSeconds) {
        this.zoom = Math.max(options.getZoomRange().getMin(), Math.min(options.getZoomRange().getMax(), zoom));
    }

    public float getZoom() {
        return zoom;
    }

    public void setMapEventListener(MapEventListener mapEventListener) {
        this.mapEventListener = mapEventListener;
    }

    /** A tap on the map at this position, given to the map's listener. */
    public void click(LngLat pos, ClickType clickType) {
        if (mapEventListener != null) {
            mapEventListener.onMapClicked(new ClickData(clickType, pos));
        }
    }

    /**
     * A single tap on a map element: the topmost vector layer holding it passes it to its listener.
     * Returns whether a listener consumed it.
     */
    public boolean click(VectorElement element) {
        for (int i = layers.count() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            if (layer instanceof VectorElementLayer && ((VectorElementLayer) layer).click(element)) {
                return true;
            }
        }
        return false;
    }
}
