package utils;

import android.content.res.Resources;

/**
 * Unit conversions for the chart components.
 */
public final class Utils {
    private Utils() {
    }

    /** Converts a size in dp to pixels at the screen's density. */
    public static float dp(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }
}
