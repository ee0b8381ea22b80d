/*
 * inflate builds onboarding_dialog and passes its root to bind. bind finds the close and tutorial
 * buttons and wraps them with the root. bind returns a complete binding or throws, naming the
 * first missing view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

/**
 * Holds no state beyond the views it was built from.
 */
public final class OnboardingDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button closeButton;

    public final Button tutorialButton;

    public OnboardingDialogBinding(ConstraintLayout rootView, Button closeButton, Button tutorialButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.tutorialButton = tutorialButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OnboardingDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to parent only when asked; attachToParent
        // true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.onboarding_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static OnboardingDialogBinding bind(View rootView) {
        int id;
        // Both failed lookups break to one shared error path, with id holding the view that was
        // not found.
        missingId:
        {
            // The close button is checked first, so it is the one reported when both are missing.
            id = R.id.onboarding_dialog_close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.onboarding_dialog_tutorial_button;
            Button tutorialButton = ViewBindings.findChildViewById(rootView, id);
            if (tutorialButton == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new OnboardingDialogBinding((ConstraintLayout) rootView, closeButton, tutorialButton);
        }
        // getResourceName gives the full package:id/name form of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
