package com.shockwave.pdfium;

import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import java.util.List;

/**
 * Stand-in for pdfium-android's PdfDocument (its native library cannot load here): an open PDF
 * as PdfiumCore read it, its pages' sizes in points (1/72 inch), width then height.
 */
public class PdfDocument {

    /** The document's information; none is read here. */
    public static class Meta {
    }

    /** An entry of the table of contents; none is read here. */
    public static class Bookmark {
    }

    /** A link on a page: its area, and the page or the address it leads to. */
    public static class Link {

        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public RectF getBounds() {
            return bounds;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }
    }

    final List<float[]> pageSizes;
    ParcelFileDescriptor parcelFileDescriptor;

    PdfDocument(List<float[]> pageSizes) {
        this.pageSizes = pageSizes;
    }
}
