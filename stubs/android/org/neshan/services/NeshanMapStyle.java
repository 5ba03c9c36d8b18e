package org.neshan.services;

/** Stand-in for the Neshan map SDK (not served here): the base map's look. */
public enum NeshanMapStyle {
    STANDARD_DAY
}
