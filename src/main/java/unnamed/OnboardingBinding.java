/*
 * inflate builds activity_onboarding and passes its root to bind. bind finds the pairing container
 * and its two buttons by id and wraps them with the root. Each path returns a complete binding or
 * throws, so the screen using it never sees a null field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;
import com.torrodex.vitamin.buttons.VitaminPrimaryLargeButton;

/**
 * View binding of R.layout.activity_onboarding: the add-device and no-device buttons and the container that holds them.
 */
public final class OnboardingBinding implements ViewBinding {
    /**
     * This is the view given to bind, cast to ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final LinearLayout startPairingContainer;
    public final VitaminPrimaryLargeButton addDeviceButton;
    public final Button skipPairingButton;

    public OnboardingBinding(ConstraintLayout root, LinearLayout startPairingContainer, VitaminPrimaryLargeButton addDeviceButton, Button skipPairingButton) {
        this.root = root;
        this.startPairingContainer = startPairingContainer;
        this.addDeviceButton = addDeviceButton;
        this.skipPairingButton = skipPairingButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static OnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to parent only when asked; attachToParent
        // true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The exception names the first required view the layout lacks.
     */
    public static OnboardingBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so the error path names the view that failed; the
        // container is checked first, then the add and skip buttons.
        id = R.id.start_pairing_container;
        LinearLayout startPairingContainer = ViewBindings.findChildViewById(rootView, id);
        if (startPairingContainer != null) {
            id = R.id.add_device_button;
            VitaminPrimaryLargeButton addDeviceButton = ViewBindings.findChildViewById(rootView, id);
            if (addDeviceButton != null) {
                id = R.id.skip_pairing_button;
                Button skipPairingButton = ViewBindings.findChildViewById(rootView, id);
                if (skipPairingButton != null) {
                    // Reached only when all three lookups succeed; a root that is not a
                    // ConstraintLayout throws ClassCastException.
                    return new OnboardingBinding((ConstraintLayout) rootView, startPairingContainer, addDeviceButton, skipPairingButton);
                }
            }
        }
        // getResourceName gives the full package:id/name form of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
