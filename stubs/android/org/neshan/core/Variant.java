package org.neshan.core;

/** Stand-in for the Neshan map SDK (not served here): a metadata value kept on a map element. */
public class Variant {

    private final long longValue;

    public Variant(long longValue) {
        this.longValue = longValue;
    }

    public long getLong() {
        return longValue;
    }
}
