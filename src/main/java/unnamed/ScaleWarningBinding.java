/*
 * Inflates the scale warning layout and checks that it contains the primary first button and the
 * secondary second and cancel buttons. It returns them with the root ConstraintLayout, and a
 * missing one throws instead.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.torrodex.vitamin.buttons.VitaminPrimaryButton;
import com.torrodex.vitamin.buttons.VitaminSecondaryButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

/**
 * View binding of R.layout.fragment_scale_warning_screen: the views its screen uses, each looked up by id.
 */
public final class ScaleWarningBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final VitaminPrimaryButton firstButton;
    public final VitaminSecondaryButton secondButton;
    public final VitaminSecondaryButton cancelButton;

    public ScaleWarningBinding(ConstraintLayout root, VitaminPrimaryButton firstButton, VitaminSecondaryButton secondButton, VitaminSecondaryButton cancelButton) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ScaleWarningBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScaleWarningBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and added afterwards when asked, so bind always receives the
        // layout's own root.
        View root = inflater.inflate(R.layout.fragment_scale_warning_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The exception names the first required view the layout lacks.
     */
    public static ScaleWarningBinding bind(View rootView) {
        // id is reassigned just before each lookup, and the nested checks stop at the first null,
        // so at the throw it holds that view's id. If first and second are found but cancel is
        // not, it is R.id.cancel_button.
        int id;
        id = R.id.first_button;
        VitaminPrimaryButton firstButton = ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = R.id.second_button;
            VitaminSecondaryButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                id = R.id.cancel_button;
                VitaminSecondaryButton cancelButton = ViewBindings.findChildViewById(rootView, id);
                if (cancelButton != null) {
                    // The root must be a ConstraintLayout, or this cast throws a
                    // ClassCastException.
                    return new ScaleWarningBinding((ConstraintLayout) rootView, firstButton, secondButton, cancelButton);
                }
            }
        }
        // getResourceName returns the package-qualified form, ending in id/ plus the view's name,
        // which follows the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
