/*
 * inflate creates the setup_weight layout and hands it to bind, which finds the weight picker and
 * wraps it together with the root LinearLayout.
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

public final class SetupWeightBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final NumberPickerView weightPicker;

    public SetupWeightBinding(
            LinearLayout rootView,
            NumberPickerView weightPicker) {
        this.rootView = rootView;
        this.weightPicker = weightPicker;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SetupWeightBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SetupWeightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and is added below only when asked; with
        // attachToParent true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.setup_weight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static SetupWeightBinding bind(View rootView) {
        int id;
        // The labeled block lets a missing view break past the return, so the code below can
        // report the id that failed.
        missingId:
        {
            id = R.id.setup_weight_picker;
            NumberPickerView weightPicker = ViewBindings.findChildViewById(rootView, id);
            if (weightPicker == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new SetupWeightBinding((LinearLayout) rootView, weightPicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
