/*
 * Callback given a view and its insets that returns the insets to use.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {

    ViewInsets onApplyWindowInsets(View view, ViewInsets insets);
}
