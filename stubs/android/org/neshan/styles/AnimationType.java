package org.neshan.styles;

/** Stand-in for the Neshan map SDK (not served here): how a marker's fade or size animates. */
public enum AnimationType {
    ANIMATION_TYPE_SMOOTHSTEP,
    ANIMATION_TYPE_SPRING
}
