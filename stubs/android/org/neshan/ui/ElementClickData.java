package org.neshan.ui;

import org.neshan.vectorelements.VectorElement;

/** Stand-in for the Neshan map SDK (not served here): a tap on an element of a layer. */
public class ElementClickData {

    private final ClickType clickType;
    private final VectorElement vectorElement;

    public ElementClickData(ClickType clickType, VectorElement vectorElement) {
        this.clickType = clickType;
        this.vectorElement = vectorElement;
    }

    public ClickType getClickType() {
        return clickType;
    }

    public VectorElement getVectorElement() {
        return vectorElement;
    }
}
