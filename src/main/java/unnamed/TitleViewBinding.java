/*
 * View binding for a list row whose whole layout is a single TextView, so the root doubles as the
 * title view and there are no children to look up.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the row of an activation list that shows a section title of the list: its root is the TextView.
 */
public final class TitleViewBinding implements ViewBinding {
    public final TextView rootView;

    public TitleViewBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static TitleViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView fails here with a ClassCastException.
        return new TitleViewBinding((TextView) rootView);
    }
}
