/*
 * Binding for a layout whose only required view is a NumberPickerView under a LinearLayout root.
 * Unlike the other bindings it offers bind alone, so the caller inflates the view first and hands
 * over its root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.picker.NumberPickerView;

public final class FragmentGoalsSinglePickerDialogContentBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final NumberPickerView picker;

    public FragmentGoalsSinglePickerDialogContentBinding(LinearLayout rootView, NumberPickerView picker) {
        this.rootView = rootView;
        this.picker = picker;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static FragmentGoalsSinglePickerDialogContentBinding bind(View rootView) {
        // The field is picker but its ID is goals_single_picker, so the error message names
        // goals_single_picker.
        int id = R.id.goals_single_picker;
        // The generic lookup infers NumberPickerView, so a view of another class under this ID
        // throws ClassCastException rather than the missing-view message.
        NumberPickerView picker = ViewBindings.findChildViewById(rootView, id);
        if (picker == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casting the root throws ClassCastException if the inflated root is not a LinearLayout.
        return new FragmentGoalsSinglePickerDialogContentBinding((LinearLayout) rootView, picker);
    }
}
