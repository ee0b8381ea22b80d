/*
 * Static helpers for Material theme colors: resolving attributes from a Context or View with a
 * fallback, and combining colors by alpha scaling, compositing and blending through ColorUtils.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ThemeColors {

    /**
     * Scales the existing alpha instead of replacing it, truncating by integer division: alpha 200
     * with 128 gives 200*128/255 = 100.
     */
    public static int withAlpha(int color, int alpha) {
        int alphaMod = Color.alpha(color);
        int newAlpha = alphaMod * alpha / 255;
        return ColorUtils.setAlphaComponent(color, newAlpha);
    }

    public static int resolveThemeColor(Context ctx, int attr, int fallbackColor) {
        TypedValue value = MaterialAttributes.resolve(ctx, attr);
        return (value != null) ? value.data : fallbackColor;
    }

    public static int resolveThemeColorByName(Context context, int attr,
                                              String defaultColorName) {
        return MaterialColors.getColor(context, attr, defaultColorName);
    }

    public static int resolveViewThemeAttr(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    public static int resolveViewThemeColor(View view, int attr, int fallbackColor) {
        return resolveThemeColor(view.getContext(), attr, fallbackColor);
    }

    /**
     * The value 0 counts as not light before any luminance is computed.
     */
    public static boolean isLightColor(int clr) {
        return clr != 0 && ColorUtils.calculateLuminance(clr) > 0.5d;
    }

    public static int compositeColors(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }

    public static int blendColors(int from, int to, float factor) {
        // factor scales to's alpha and the result is laid over from: factor 0 leaves from
        // unchanged, and an opaque to at 0.5 gets alpha Math.round(127.5) = 128.
        int blendedTo = ColorUtils.setAlphaComponent(to, Math.round(Color.alpha(to) * factor));
        return compositeColors(blendedTo, from);
    }

    /**
     * fromColor and toColor are resolved as theme attributes, not used as color values.
     */
    public static int blendThemeColors(View view, int fromColor, int toColor, float factor) {
        return blendColors(resolveViewThemeAttr(view, fromColor),
                resolveViewThemeAttr(view, toColor), factor);
    }
}
