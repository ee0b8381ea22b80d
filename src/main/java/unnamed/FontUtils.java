/*
 * Static-only helper whose private constructor blocks instances; getFont passes the caller's
 * context and resource ID straight to ResourcesCompat.getFont.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a font resource.
 */
public final class FontUtils {

    private FontUtils() {
    }

    public static Typeface getFont(Context context, int fontRes) {
        return ResourcesCompat.getFont(context, fontRes);
    }
}
