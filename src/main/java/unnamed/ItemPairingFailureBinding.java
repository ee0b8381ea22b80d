/*
 * Connects the views of the pairing-failure layout to typed final fields, so its screen reads them
 * without repeated lookups. Both inflate paths create the layout and hand its root to bind. bind
 * looks up the five required children by id in a fixed order and builds the instance only when all
 * of them are found. The binding keeps no state beyond these references, and getRoot returns the
 * LinearLayout that bind was given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torrodex.vitamin.buttons.VitaminConversionButton;
import com.torrodex.vitamin.buttons.VitaminPrimaryButton;
import com.torrodex.vitamin.buttons.VitaminSecondaryButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

/**
 * View binding of R.layout.item_pairing_failure: the views its screen uses, each looked up by id.
 */
public final class ItemPairingFailureBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView txtSubtitle;
    public final TextView txtContent;
    public final VitaminPrimaryButton primaryButton;
    public final VitaminConversionButton supportButton;
    public final VitaminSecondaryButton buttonResearch;

    public ItemPairingFailureBinding(LinearLayout root, TextView txtSubtitle, TextView txtContent, VitaminPrimaryButton primaryButton, VitaminConversionButton supportButton, VitaminSecondaryButton buttonResearch) {
        this.root = root;
        this.txtSubtitle = txtSubtitle;
        this.txtContent = txtContent;
        this.primaryButton = primaryButton;
        this.supportButton = supportButton;
        this.buttonResearch = buttonResearch;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout params from the layout are not resolved
     * against any container, and nothing is attached.
     */
    public static ItemPairingFailureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attachToParent false and then added by hand, so bind
     * always receives the inflated root rather than the parent. parent must be non-null when
     * attachToParent is true, or addView throws a NullPointerException.
     */
    public static ItemPairingFailureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pairing_failure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The exception names the first required view the layout lacks.
     */
    public static ItemPairingFailureBinding bind(View rootView) {
        // id is reassigned before every lookup, so after a failed lookup it still holds the
        // missing view's id. For example, if txt_subtitle and txt_content are found but
        // primary_button is not, id ends as R.id.primary_button and the message names it.
        int id;
        id = R.id.txt_subtitle;
        TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (txtSubtitle != null) {
            id = R.id.txt_content;
            TextView txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent != null) {
                id = R.id.primary_button;
                VitaminPrimaryButton primaryButton = ViewBindings.findChildViewById(rootView, id);
                if (primaryButton != null) {
                    id = R.id.support_button;
                    VitaminConversionButton supportButton = ViewBindings.findChildViewById(rootView, id);
                    if (supportButton != null) {
                        id = R.id.button_research;
                        VitaminSecondaryButton buttonResearch = ViewBindings.findChildViewById(rootView, id);
                        if (buttonResearch != null) {
                            // Reached only when all five lookups succeeded. The cast assumes the
                            // layout's top view is a LinearLayout and throws ClassCastException
                            // otherwise.
                            return new ItemPairingFailureBinding((LinearLayout) rootView, txtSubtitle, txtContent, primaryButton, supportButton, buttonResearch);
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
