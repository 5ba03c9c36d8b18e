package org.neshan.ui;

/** Stand-in for the Neshan map SDK (not served here): the kind of tap. */
public enum ClickType {
    CLICK_TYPE_SINGLE,
    CLICK_TYPE_LONG
}
