/*
 * Typed access to the four views of the weighing screen: a message text, a user icon, a user name
 * and a start button. The one-argument inflate is for callers with no parent; the three-argument
 * one inflates unattached and optionally adds the view. Both end in bind, which checks the four
 * ids in order and throws on the first one missing, so a returned binding never holds null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.torrodex.vitamin.buttons.VitaminPrimaryButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

/**
 * View binding of R.layout.activity_get_weight: the views its screen uses, each looked up by id.
 */
public final class GetWeightBinding implements ViewBinding {
    /**
     * Cast from the inflated root in bind, so a layout rooted in another view type throws
     * ClassCastException.
     */
    public final ConstraintLayout root;
    public final TextView getWeightMessage;
    public final ImageView getWeightUserIcon;
    public final TextView getWeightUserName;
    public final VitaminPrimaryButton getWeightStartButton;

    public GetWeightBinding(ConstraintLayout root, TextView getWeightMessage, ImageView getWeightUserIcon, TextView getWeightUserName, VitaminPrimaryButton getWeightStartButton) {
        this.root = root;
        this.getWeightMessage = getWeightMessage;
        this.getWeightUserIcon = getWeightUserIcon;
        this.getWeightUserName = getWeightUserName;
        this.getWeightStartButton = getWeightStartButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static GetWeightBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and is attached to
        // nothing.
        return inflate(inflater, null, false);
    }

    public static GetWeightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root itself; adding it afterwards gives the same
        // tree as attaching during inflation, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_get_weight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The exception names the first required view the layout lacks.
     */
    public static GetWeightBinding bind(View rootView) {
        int id;
        // id is overwritten before each lookup, so the error path reads the id that failed; e.g.
        // if only the user name is absent, the message names get_weight_user_name.
        id = R.id.get_weight_message;
        TextView getWeightMessage = ViewBindings.findChildViewById(rootView, id);
        if (getWeightMessage != null) {
            id = R.id.get_weight_user_icon;
            ImageView getWeightUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (getWeightUserIcon != null) {
                id = R.id.get_weight_user_name;
                TextView getWeightUserName = ViewBindings.findChildViewById(rootView, id);
                if (getWeightUserName != null) {
                    id = R.id.get_weight_start_button;
                    VitaminPrimaryButton getWeightStartButton = ViewBindings.findChildViewById(rootView, id);
                    if (getWeightStartButton != null) {
                        return new GetWeightBinding((ConstraintLayout) rootView, getWeightMessage, getWeightUserIcon, getWeightUserName, getWeightStartButton);
                    }
                }
            }
        }
        // Reached only by falling out of the nested ifs after a null lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
