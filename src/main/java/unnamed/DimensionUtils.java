/*
 * Caps a pixel height at the screen height from the display metrics. For example, 3000 on a
 * display 2400 px tall gives 2400, while 800 stays 800.
 */
package unnamed;

import android.content.Context;

/**
 * Screen dimensions for views sized by hand.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    /**
     * A height in pixels kept within the display's height.
     */
    public static int toDisplayHeight(Context context, int heightPx) {
        return Math.min(heightPx, context.getResources().getDisplayMetrics().heightPixels);
    }
}
