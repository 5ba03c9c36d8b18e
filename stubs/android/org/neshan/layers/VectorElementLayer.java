package org.neshan.layers;

import org.neshan.ui.ClickType;
import org.neshan.ui.ElementClickData;
import org.neshan.vectorelements.VectorElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Neshan map SDK (not served here): a layer of markers and other elements. It
 * keeps its elements and passes a tap on one of them to its listener; nothing is drawn.
 */
public class VectorElementLayer extends Layer {

    private final List<VectorElement> elements = new ArrayList<>();
    private VectorElementEventListener listener;

    public void add(VectorElement element) {
        elements.add(element);
    }

    public void clear() {
        elements.clear();
    }

    /** The elements on this layer, in the order they were added. */
    public List<VectorElement> getAll() {
        return new ArrayList<>(elements);
    }

    public void setVectorElementEventListener(VectorElementEventListener listener) {
        this.listener = listener;
    }

    /**
     * A single tap on one of this layer's elements: the listener gets it. Returns whether the tap
     * was consumed; false when the element is not on this layer or no listener is set.
     */
    public boolean click(VectorElement element) {
        if (listener == null || !elements.contains(element)) {
            return false;
        }
        return listener.onVectorElementClicked(new ElementClickData(ClickType.CLICK_TYPE_SINGLE, element));
    }
}
