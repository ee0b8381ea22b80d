/*
 * Wraps the inflated activity_check_firmware_status layout and holds its child views as typed
 * fields. inflate builds the view tree and then calls bind, which finds each child by id in a
 * fixed order and fails on the first one that is absent, so a returned binding always has every
 * field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;

/**
 * View binding of activity_check_firmware_status.xml; every referenced view is required.
 */
public final class ActivityCheckFirmwareStatusBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout llProgressContainer;

    public final TextView tvDeviceName;

    public final TextView tvMessage;

    public final Button buttonRetry;

    public final Button buttonCancel;

    public ActivityCheckFirmwareStatusBinding(LinearLayout rootView, LinearLayout llProgressContainer, TextView tvDeviceName, TextView tvMessage, Button buttonRetry, Button buttonCancel) {
        this.rootView = rootView;
        this.llProgressContainer = llProgressContainer;
        this.tvDeviceName = tvDeviceName;
        this.tvMessage = tvMessage;
        this.buttonRetry = buttonRetry;
        this.buttonCancel = buttonCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCheckFirmwareStatusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCheckFirmwareStatusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the inflater only takes layout parameters from parent; the
        // view is added below, after inflation succeeds. With a null parent, as in the
        // one-argument inflate, attachToParent must stay false or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_check_firmware_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCheckFirmwareStatusBinding bind(View rootView) {
        // id always holds the last id looked up, so on failure it names the first missing view.
        int id;
        id = R.id.ll_progress_container;
        LinearLayout llProgressContainer = ViewBindings.findChildViewById(rootView, id);
        if (llProgressContainer != null) {
            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName != null) {
                id = R.id.tv_message;
                TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
                if (tvMessage != null) {
                    id = R.id.button_retry;
                    Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
                    if (buttonRetry != null) {
                        id = R.id.button_cancel;
                        Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
                        if (buttonCancel != null) {
                            // The root is cast to LinearLayout, so a layout whose top view is
                            // another type throws ClassCastException rather than the missing-view
                            // error.
                            return new ActivityCheckFirmwareStatusBinding((LinearLayout) rootView, llProgressContainer, tvDeviceName, tvMessage, buttonRetry, buttonCancel);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so if only
        // button_cancel is absent the message ends with that name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
