/*
 * A view binding for the device-removal layout, which is a ScrollView holding a cancel button, a
 * fragment container and a primary button. inflate builds the layout and passes it to bind. bind
 * looks up each child by id and fails with a NullPointerException naming the first one it cannot
 * find.
 */
package unnamed;



import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.vitamin.buttons.VitaminPrimaryLargeButton;
import com.torrodex.vitamin.buttons.VitaminSecondaryLargeButton;

public final class DeviceRemoveBinding implements ViewBinding {
    public final VitaminSecondaryLargeButton cancelButton;
    public final FrameLayout fragmentContainer;
    public final ScrollView rootView;
    public final VitaminPrimaryLargeButton primaryButton;

    public DeviceRemoveBinding(ScrollView scrollView, VitaminSecondaryLargeButton vitaminSecondaryLargeButton, FrameLayout frameLayout, VitaminPrimaryLargeButton vitaminPrimaryLargeButton) {
        this.rootView = scrollView;
        this.cancelButton = vitaminSecondaryLargeButton;
        this.fragmentContainer = frameLayout;
        this.primaryButton = vitaminPrimaryLargeButton;
    }

    @Override
    public ScrollView getRoot() {
        return this.rootView;
    }

    public static DeviceRemoveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DeviceRemoveBinding inflate(LayoutInflater inflaterr, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the parent only supplies layout parameters.
        // Adding it happens below, and only on request; asking to attach with a null parent fails
        // at addView.
        View root = inflaterr.inflate(R.layout.activity_device_remove, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DeviceRemoveBinding bind(View rootView) {
        // id always holds the view currently being looked up, so the error names the first missing
        // one. For example, if the cancel button is found but the container is not, the message
        // names device_remove_fragment_container.
        int id = R.id.cancel_button;
        VitaminSecondaryLargeButton cancelButton = (VitaminSecondaryLargeButton) ViewBindings.findChildViewById(rootView, R.id.cancel_button);
        if (cancelButton != null) {
            id = R.id.device_remove_fragment_container;
            FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.device_remove_fragment_container);
            if (fragmentContainer != null) {
                id = R.id.primary_button;
                VitaminPrimaryLargeButton primaryButton = (VitaminPrimaryLargeButton) ViewBindings.findChildViewById(rootView, R.id.primary_button);
                if (primaryButton != null) {
                    // The root itself must be a ScrollView; another root type fails this cast.
                    return new DeviceRemoveBinding((ScrollView) rootView, cancelButton, fragmentContainer, primaryButton);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
