/*
 * Binds the dual_picker layout: a title and two NumberPickerView columns under a ConstraintLayout
 * root. inflate builds the tree and can add it to a parent; bind then finds each view by id and
 * fails fast on the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.picker.NumberPickerView;

public final class DualPickerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView titleView;

    public final NumberPickerView leftPicker;

    public final NumberPickerView rightPicker;

    public DualPickerBinding(
            ConstraintLayout rootView,
            TextView titleView,
            NumberPickerView leftPicker,
            NumberPickerView rightPicker) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.leftPicker = leftPicker;
        this.rightPicker = rightPicker;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DualPickerBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are not applied and the view
        // stays detached.
        return inflate(inflater, null, false);
    }

    public static DualPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's root, which bind casts;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.dual_picker, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static DualPickerBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.dual_picker_title;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.dual_picker_left;
            NumberPickerView leftPicker = ViewBindings.findChildViewById(rootView, id);
            if (leftPicker == null) {
                break missingId;
            }
            id = R.id.dual_picker_right;
            NumberPickerView rightPicker = ViewBindings.findChildViewById(rootView, id);
            if (rightPicker == null) {
                break missingId;
            }
            // Requires the layout's root to be a ConstraintLayout, else it throws
            // ClassCastException.
            return new DualPickerBinding((ConstraintLayout) rootView, titleView, leftPicker, rightPicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
