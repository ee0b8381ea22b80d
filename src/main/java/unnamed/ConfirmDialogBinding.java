/*
 * View binding for the confirm_dialog layout: inflate builds the layout and can add it to a
 * parent, then bind finds the two buttons and keeps them with the root, so callers reach them
 * without repeated lookups.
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

public final class ConfirmDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final Button negativeButton;

    public final Button positiveButton;

    public ConfirmDialogBinding(ConstraintLayout rootView, Button negativeButton, Button positiveButton) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater) {
        // With no parent and no attaching, the root is inflated without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false always returns the layout's own root, which bind
        // needs, and any attaching is done by hand afterwards. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static ConfirmDialogBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the first view that was not
        // found, and the later lookups are skipped.
        missingId:
        {
            id = R.id.negative_button;
            Button negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }
            id = R.id.positive_button;
            Button positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
            return new ConfirmDialogBinding((ConstraintLayout) rootView, negativeButton, positiveButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
