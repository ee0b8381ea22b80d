package unnamed

import android.view.View

/**
 * Shows the view, or hides it with the given visibility (INVISIBLE keeps its space, GONE does
 * not).
 */
fun View.isVisible(visible: Boolean, hiddenVisibility: Int = View.INVISIBLE) {
    visibility = if (visible) View.VISIBLE else hiddenVisibility
}
