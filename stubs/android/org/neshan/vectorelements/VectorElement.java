package org.neshan.vectorelements;

import org.neshan.core.Variant;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Neshan map SDK (not served here): an element on a map layer, with metadata. */
public class VectorElement {

    private final Map<String, Variant> metaData = new HashMap<>();

    public void setMetaDataElement(String key, Variant element) {
        metaData.put(key, element);
    }

    /** The value kept under this key, or null when none was set. */
    public Variant getMetaDataElement(String key) {
        return metaData.get(key);
    }
}
