/*
 * Typed access to the mandatory firmware update dialog's views: a close cross image, a primary
 * button and a ghost button. inflate builds the layout unattached, optionally adds it to the
 * parent, then calls bind. bind checks the three children in order; its nested ifs fall through to
 * the error with id set to the first lookup that returned null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;
import com.torrodex.vitamin.buttons.VitaminGhostMediumButton;
import com.torrodex.vitamin.buttons.VitaminPrimaryMediumButton;

/**
 * View binding of R.layout.dialog_firmware_update_mandatory: the close cross and the update and dashboard buttons.
 */
public final class FwUpdateMandatoryBinding implements ViewBinding {
    /**
     * Set by bind, which casts the inflated root to ConstraintLayout, so a layout rooted in
     * another view type throws ClassCastException.
     */
    public final ConstraintLayout root;
    public final ImageView fwUpdateMandatoryCrossButton;
    public final VitaminPrimaryMediumButton fwUpdateMandatoryPositiveButton;
    public final VitaminGhostMediumButton fwUpdateMandatoryNegativeButton;

    public FwUpdateMandatoryBinding(ConstraintLayout root, ImageView fwUpdateMandatoryCrossButton,
            VitaminPrimaryMediumButton fwUpdateMandatoryPositiveButton, VitaminGhostMediumButton fwUpdateMandatoryNegativeButton) {
        this.root = root;
        this.fwUpdateMandatoryCrossButton = fwUpdateMandatoryCrossButton;
        this.fwUpdateMandatoryPositiveButton = fwUpdateMandatoryPositiveButton;
        this.fwUpdateMandatoryNegativeButton = fwUpdateMandatoryNegativeButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FwUpdateMandatoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root that bind needs; with attachToParent true a
        // null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.dialog_firmware_update_mandatory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The exception names the first required view the layout lacks.
     */
    public static FwUpdateMandatoryBinding bind(View rootView) {
        int id;
        // Lookups run cross, positive, negative; if both the cross and the negative button are
        // missing, the message names only the cross.
        id = R.id.fw_update_mandatory_cross_button;
        ImageView cross = ViewBindings.findChildViewById(rootView, id);
        if (cross != null) {
            id = R.id.fw_update_mandatory_positive_button;
            VitaminPrimaryMediumButton positive = ViewBindings.findChildViewById(rootView, id);
            if (positive != null) {
                id = R.id.fw_update_mandatory_negative_button;
                VitaminGhostMediumButton negative = ViewBindings.findChildViewById(rootView, id);
                if (negative != null) {
                    return new FwUpdateMandatoryBinding((ConstraintLayout) rootView, cross, positive, negative);
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName gives the readable name of
        // that id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with an absent
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
