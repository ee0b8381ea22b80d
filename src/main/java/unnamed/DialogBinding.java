/*
 * Binds a layout whose root is a LinearLayout holding two NumberPickerView children, which bind
 * looks up by id and keeps in final fields. There is no inflate method, so the caller inflates the
 * layout itself and passes its root to bind.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.picker.NumberPickerView;

public final class DialogBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final NumberPickerView pickerViewLeft;

    public final NumberPickerView pickerViewRight;

    public DialogBinding(LinearLayout rootView, NumberPickerView pickerViewLeft, NumberPickerView pickerViewRight) {
        this.rootView = rootView;
        this.pickerViewLeft = pickerViewLeft;
        this.pickerViewRight = pickerViewRight;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static DialogBinding bind(View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error code below, with
        // id still holding the view that was not found.
        missingId:
        {
            id = R.id.pickerViewLeft;
            NumberPickerView pickerViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (pickerViewLeft == null) {
                break missingId;
            }
            id = R.id.pickerViewRight;
            NumberPickerView pickerViewRight = ViewBindings.findChildViewById(rootView, id);
            if (pickerViewRight == null) {
                break missingId;
            }
            // The cast assumes the root is a LinearLayout; any other root type fails with
            // ClassCastException.
            return new DialogBinding((LinearLayout) rootView, pickerViewLeft, pickerViewRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
