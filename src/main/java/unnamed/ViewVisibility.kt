/*
 * Extension form so Kotlin callers write view.isVisible(flag), hiding with INVISIBLE unless told
 * otherwise.
 */
package unnamed

import android.view.View

/**
 * Kotlin form of ViewVisibilityExtensions.setVisible: shows the view, or hides it with the given
 * visibility (INVISIBLE keeps its space, GONE does not).
 */
fun View.isVisible(visible: Boolean, hiddenVisibility: Int = View.INVISIBLE) {
    ViewVisibilityExtensions.setVisible(this, visible, hiddenVisibility)
}
