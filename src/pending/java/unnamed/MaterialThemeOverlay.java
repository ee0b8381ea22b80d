/*
 * Wraps a Context in a ThemeContextWrapper when the view's attributes or default style name a
 * theme overlay. createThemedContext gets the overlay style id from getStyleResourceId, returns
 * the context as it is when that context is already a wrapper for the same id, and otherwise
 * creates a wrapper, then applies the theme id from getThemeResourceId on top. Both lookups read
 * one TypedArray and recycle it before returning.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class MaterialThemeOverlay
{
    public static final int[] STYLE_ATTRS;
    public static final int[] THEME_ATTRS;
    
    static {
        // Index 0 is preferred and index 1 is the fallback in getThemeResourceId, so the order of
        // this array matters.
        THEME_ATTRS = new int[] { 16842752, ThemeAttrIds.theme };
        STYLE_ATTRS = new int[] { ThemeAttrIds.themeOverlay };
    }
    
    /**
     * Returns 0 when the attribute resolves to no resource.
     */
    public static int getStyleResourceId(final Context context, final AttributeSet set, final int defStyleAttr, final int defStyleRes) {
        // defStyleAttr and defStyleRes let the overlay come from the default style when the
        // AttributeSet does not set it.
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, MaterialThemeOverlay.STYLE_ATTRS, defStyleAttr, defStyleRes);
        final int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        // The id is read before recycle, since a TypedArray must not be read after it goes back to
        // the pool.
        obtainStyledAttributes.recycle();
        return resourceId;
    }
    
    public static int getThemeResourceId(final Context context, final AttributeSet set) {
        // No default style is passed here, so only the AttributeSet and the context's theme supply
        // these values.
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, MaterialThemeOverlay.THEME_ATTRS);
        final int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        final int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        // Index 1 is used only when index 0 is unset.
        if (resourceId == 0) {
            return resourceId2;
        }
        return resourceId;
    }
    
    public static Context createThemedContext(final Context context, final AttributeSet set, final int defStyleAttr, final int defStyleRes) {
        final int styleResourceId = getStyleResourceId(context, set, defStyleAttr, defStyleRes);
        boolean alreadyThemed = false;
        // Skips wrapping when the context already carries the same style, which avoids stacking
        // identical wrappers.
        if (context instanceof ThemeContextWrapper && ((ThemeContextWrapper)context).getThemeResId() == styleResourceId) {
            alreadyThemed = true;
        }
        Object result = context;
        // With no style resolved (0), the original context is returned unchanged.
        if (styleResourceId != 0) {
            result = context;
            if (!alreadyThemed) {
                // Example: a style id resolved on a plain Context gets a new wrapper, while a
                // wrapper that already carries that id is returned as it is.
                final ThemeContextWrapper wrapper = new ThemeContextWrapper(context, styleResourceId);
                final int themeResourceId = getThemeResourceId(context, set);
                result = wrapper;
                if (themeResourceId != 0) {
                    // The theme from the attributes is applied over the style with force set, so
                    // its values override the style's values.
                    wrapper.getTheme().applyStyle(themeResourceId, true);
                    result = wrapper;
                }
            }
        }
        // Either the original context or the new wrapper, with or without the extra theme.
        return (Context)result;
    }
}
