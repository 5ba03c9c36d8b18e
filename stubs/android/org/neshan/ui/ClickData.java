package org.neshan.ui;

import org.neshan.core.LngLat;

/** Stand-in for the Neshan map SDK (not served here): a tap on the map. */
public class ClickData {

    private final ClickType clickType;
    private final LngLat clickPos;

    public ClickData(ClickType clickType, LngLat clickPos) {
        this.clickType = clickType;
        this.clickPos = clickPos;
    }

    public ClickType getClickType() {
        return clickType;
    }

    public LngLat getClickPos() {
        return clickPos;
    }
}
