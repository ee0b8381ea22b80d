/*
 * View binding for R.layout.number_picker_bottom_sheet. inflate builds the layout and passes its
 * root to bind. bind finds the title, the picker and both buttons by id and wraps them together
 * with the root. Every path either returns a fully bound object or throws, so holders can use each
 * field without null checks.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.picker.NumberPickerView;

public final class NumberPickerBottomSheetBinding implements ViewBinding {
    /**
     * This is the view given to bind, cast to ConstraintLayout; a root of another type fails with
     * ClassCastException.
     */
    public final ConstraintLayout rootView;

    public final TextView title;

    public final NumberPickerView picker;

    public final Button confirmButton;

    public final Button cancelButton;

    public NumberPickerBottomSheetBinding(
            ConstraintLayout rootView,
            TextView title,
            NumberPickerView picker,
            Button confirmButton,
            Button cancelButton) {
        this.rootView = rootView;
        this.title = title;
        this.picker = picker;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NumberPickerBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NumberPickerBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so a non-null parent only supplies layout params. It
        // is added by hand when asked; asking with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.number_picker_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static NumberPickerBottomSheetBinding bind(View rootView) {
        int id;
        // Every failed lookup breaks to one shared error path, with id still holding the view that
        // was not found.
        missingId:
        {
            // Lookups run in this order, so when several views are missing the title is reported
            // first.
            id = R.id.number_picker_sheet_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.number_picker_sheet_picker;
            NumberPickerView picker = ViewBindings.findChildViewById(rootView, id);
            if (picker == null) {
                break missingId;
            }
            id = R.id.number_picker_sheet_confirm;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.number_picker_sheet_cancel;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            // Reached only when all four views were found.
            return new NumberPickerBottomSheetBinding((ConstraintLayout) rootView, title, picker, confirmButton, cancelButton);
        }
        // getResourceName gives the full package:id/name form of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
