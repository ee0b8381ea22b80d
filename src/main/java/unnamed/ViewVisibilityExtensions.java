/*
 * Stateless helper; hiddenVisibility goes to setVisibility unchecked, so callers must pass a View
 * visibility constant.
 */
package unnamed;

import android.view.View;

/**
 * Shows a view, or hides it with the given visibility (View.GONE or View.INVISIBLE).
 */
public final class ViewVisibilityExtensions {

    public static void setVisible(View view, boolean visible, int hiddenVisibility) {
        view.setVisibility(visible ? View.VISIBLE : hiddenVisibility);
    }
}
