/*
 * Binds the views of the pairing tutorial layout. inflate builds the layout and hands its root to
 * bind. bind finds the fragment container first and the next-step button second, then wraps both
 * with the root. The first view not found ends the lookups with an exception.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;
import com.torrodex.vitamin.buttons.VitaminPrimaryLargeButton;

/**
 * View binding of R.layout.activity_pairing_tutorial: the container of the tutorial step and the footer next button.
 */
public final class ActivityPairingTutorialBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout fragmentContainer;
    public final VitaminPrimaryLargeButton nextStepButton;

    public ActivityPairingTutorialBinding(ConstraintLayout root, FrameLayout fragmentContainer, VitaminPrimaryLargeButton nextStepButton) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.nextStepButton = nextStepButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityPairingTutorialBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ActivityPairingTutorialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value, while the parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_pairing_tutorial, parent, false);
        // A true flag with a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The exception names the first required view the layout lacks.
     */
    public static ActivityPairingTutorialBinding bind(View rootView) {
        int id;
        id = R.id.fragment_container;
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            // The button is looked up only after the container is found, so a layout missing both
            // reports the container.
            id = R.id.next_step_button;
            VitaminPrimaryLargeButton nextStepButton = ViewBindings.findChildViewById(rootView, id);
            if (nextStepButton != null) {
                // The root must be a ConstraintLayout, or the cast throws ClassCastException.
                return new ActivityPairingTutorialBinding((ConstraintLayout) rootView, fragmentContainer, nextStepButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
