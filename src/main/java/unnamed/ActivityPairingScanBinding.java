/*
 * Binds the views of the pairing scan layout. inflate builds the layout and passes its root to
 * bind. bind looks up the fragment container, then the action button, by id and wraps them
 * together with the root. If a lookup fails, bind throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

/**
 * View binding of R.layout.activity_pairing_scan: the container of the instruction step and the action button.
 */
public final class ActivityPairingScanBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout fragmentContainer;
    public final Button actionButton;

    public ActivityPairingScanBinding(ConstraintLayout root, FrameLayout fragmentContainer, Button actionButton) {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        this.actionButton = actionButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityPairingScanBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityPairingScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here, so bind always receives the inflated
        // root itself and never the parent.
        View root = inflater.inflate(R.layout.activity_pairing_scan, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The exception names the first required view the layout lacks.
     */
    public static ActivityPairingScanBinding bind(View rootView) {
        int id;
        id = R.id.fragment_container;
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            id = R.id.action_button;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                // The cast throws ClassCastException unless the layout's root element is a
                // ConstraintLayout.
                return new ActivityPairingScanBinding((ConstraintLayout) rootView, fragmentContainer, actionButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
