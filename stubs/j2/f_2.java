// Stand-in for the chart library's unit helper.
package j2;

import android.content.res.Resources;

public final class f_2 {

    /** Converts density-independent pixels to pixels on this display. */
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
