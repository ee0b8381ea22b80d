/*
 * Inflates the scale tutorial layout and checks that its btn_ok button is present. It hands back
 * the root ConstraintLayout and the button as fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.torrodex.vitamin.buttons.VitaminPrimaryButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

/**
 * View binding of R.layout.activity_scale_tutorial: the views its screen uses, each looked up by id.
 */
public final class ScaleTutorialBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final VitaminPrimaryButton btnOk;

    public ScaleTutorialBinding(ConstraintLayout root, VitaminPrimaryButton btnOk) {
        this.root = root;
        this.btnOk = btnOk;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout parameters are not resolved against any container.
     */
    public static ScaleTutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScaleTutorialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and added by hand afterwards, so bind gets the layout's own
        // root in both cases, not the parent.
        View root = inflater.inflate(R.layout.activity_scale_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The exception names the first required view the layout lacks.
     */
    public static ScaleTutorialBinding bind(View rootView) {
        int id;
        id = R.id.btn_ok;
        VitaminPrimaryButton btnOk = ViewBindings.findChildViewById(rootView, id);
        if (btnOk != null) {
            // The root must be a ConstraintLayout, or this cast throws.
            return new ScaleTutorialBinding((ConstraintLayout) rootView, btnOk);
        }
        // getResourceName gives the package-qualified form ending in id/btn_ok, so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
