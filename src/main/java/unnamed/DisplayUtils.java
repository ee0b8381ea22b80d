/*
 * Converts dp to pixels by scaling with the display density. For example, 16 dp at density 2.0
 * gives 32.0 px, returned unrounded as a float.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

/**
 * Conversions between density-independent pixels and screen pixels.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
