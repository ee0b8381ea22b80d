/*
 * View binding for the stride length layout: it inflates the layout, then looks up the toolbar,
 * switch, two inputs and two texts by id and exposes them as final fields. inflate always inflates
 * detached and attaches afterwards if asked. bind checks the views in a fixed order and stops at
 * the first one that is missing. The layout root must be a LinearLayout, because bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack;

public final class StrideLengthBinding implements ViewBinding {
    /**
     * The inflated layout's own root view, returned by getRoot.
     */
    public final LinearLayout rootView;

    public final DecathlonConnectToolbarLeftTitleAndBack toolbar;

    public final SettingsButtonSwitch strideLengthSwitch;

    public final EditText distanceInput;

    public final TextView distanceUnitText;

    public final EditText strideInput;

    public final TextView computedLengthText;

    public StrideLengthBinding(
            LinearLayout rootView,
            DecathlonConnectToolbarLeftTitleAndBack toolbar,
            SettingsButtonSwitch strideLengthSwitch,
            EditText distanceInput,
            TextView distanceUnitText,
            EditText strideInput,
            TextView computedLengthText) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.strideLengthSwitch = strideLengthSwitch;
        this.distanceInput = distanceInput;
        this.distanceUnitText = distanceUnitText;
        this.strideInput = strideInput;
        this.computedLengthText = computedLengthText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static StrideLengthBinding inflate(LayoutInflater inflater) {
        // With no parent, the root receives no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static StrideLengthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added by hand, so the returned root is always the
        // layout's own view and never the parent.
        View root = inflater.inflate(R.layout.stride_length, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static StrideLengthBinding bind(View rootView) {
        // Holds the id currently being looked up, so after a break it names the view that was
        // missing.
        int id;
        // Any null lookup breaks out of this labelled block. Only when all six views are found
        // does the block return, so reaching the lines after it means a view is missing.
        missingId:
        {
            id = R.id.stride_length_toolbar;
            // The order of the lookups decides which missing view is reported: with both the
            // switch and the unit text absent, the switch is named.
            DecathlonConnectToolbarLeftTitleAndBack toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.stride_length_switch;
            SettingsButtonSwitch strideLengthSwitch = ViewBindings.findChildViewById(rootView, id);
            if (strideLengthSwitch == null) {
                break missingId;
            }
            id = R.id.stride_length_distance_input;
            EditText distanceInput = ViewBindings.findChildViewById(rootView, id);
            if (distanceInput == null) {
                break missingId;
            }
            id = R.id.stride_length_distance_unit;
            TextView distanceUnitText = ViewBindings.findChildViewById(rootView, id);
            if (distanceUnitText == null) {
                break missingId;
            }
            id = R.id.stride_length_steps_input;
            EditText strideInput = ViewBindings.findChildViewById(rootView, id);
            if (strideInput == null) {
                break missingId;
            }
            id = R.id.stride_length_computed;
            TextView computedLengthText = ViewBindings.findChildViewById(rootView, id);
            if (computedLengthText == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new StrideLengthBinding((LinearLayout) rootView, toolbar, strideLengthSwitch, distanceInput, distanceUnitText, strideInput, computedLengthText);
        }
        // getResourceName gives the full package, type and entry name of the id, so the message
        // points at the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
