// Stand-in for the chart library's unit helper.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {

    /** Converts density-independent pixels to pixels on this display. */
    public static float convertDpToPixel(float dp) {
        // Needs no init here; the library's version returns dp unchanged until Utils.init is
        // called.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
