/*
 * View binding for the height setup layout: inflate creates it from setup_height, and bind finds
 * the primary and secondary NumberPickerView children. It keeps them as final fields alongside the
 * LinearLayout root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.picker.NumberPickerView;

public final class SetupHeightBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final NumberPickerView primaryPicker;

    public final NumberPickerView secondaryPicker;

    public SetupHeightBinding(
            LinearLayout rootView,
            NumberPickerView primaryPicker,
            NumberPickerView secondaryPicker) {
        this.rootView = rootView;
        this.primaryPicker = primaryPicker;
        this.secondaryPicker = secondaryPicker;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent and never attaches, so the root gets no layout parameters from a
     * parent.
     */
    public static SetupHeightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SetupHeightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's own root, which bind expects;
        // attaching is done afterwards.
        View root = inflater.inflate(R.layout.setup_height, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static SetupHeightBinding bind(View rootView) {
        int id;
        // Each lookup sets id first, so after a break id holds the ID that was not found.
        missingId:
        {
            id = R.id.setup_height_primary_picker;
            NumberPickerView primaryPicker = ViewBindings.findChildViewById(rootView, id);
            if (primaryPicker == null) {
                break missingId;
            }
            id = R.id.setup_height_secondary_picker;
            NumberPickerView secondaryPicker = ViewBindings.findChildViewById(rootView, id);
            if (secondaryPicker == null) {
                break missingId;
            }
            // The layout's root must be a LinearLayout for this cast to succeed.
            return new SetupHeightBinding((LinearLayout) rootView, primaryPicker, secondaryPicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
