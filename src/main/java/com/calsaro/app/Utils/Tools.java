package com.calsaro.app.Utils;

import android.content.Context;
import android.util.TypedValue;

public class Tools {

    /**
     * dp to whole pixels for the screen's density.
     */
    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 1 dp at density 1.5 is 1.5, which gives 2 px, not 1.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
