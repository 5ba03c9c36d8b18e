package org.neshan.layers;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Neshan map SDK (not served here): a map's layers, bottom first. */
public class Layers {

    private final List<Layer> layers = new ArrayList<>();

    public void add(Layer layer) {
        layers.add(layer);
    }

    public void insert(int index, Layer layer) {
        layers.add(index, layer);
    }

    public int count() {
        return layers.size();
    }

    public Layer get(int index) {
        return layers.get(index);
    }
}
