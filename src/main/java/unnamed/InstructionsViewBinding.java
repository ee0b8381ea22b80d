/*
 * Wraps a row view that is already inflated. bind only checks and casts, so a null view throws
 * NullPointerException with message "rootView", and a view that is not a TextView throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the row of an activation list that shows the explanation text above the list: its root is the TextView.
 */
public final class InstructionsViewBinding implements ViewBinding {
    public final TextView rootView;

    public InstructionsViewBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static InstructionsViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new InstructionsViewBinding((TextView) rootView);
    }
}
