package org.neshan.layers;

/** Stand-in for the Neshan map SDK (not served here): one layer of a map, such as the base map. */
public class Layer {
}
