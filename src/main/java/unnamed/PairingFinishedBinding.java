/*
 * View binding for the activity_pairing_finished layout, a ConstraintLayout root holding two
 * tutorial buttons, an image, a scroll view and two text views. The inflate overloads build the
 * view tree and hand it to bind, which resolves all six children by id and returns a binding
 * holding them, or throws naming the first id it cannot find.
 */
package unnamed;



import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;
import com.torrodex.vitamin.buttons.VitaminPrimaryButton;
import com.torrodex.vitamin.buttons.VitaminSecondaryButton;

public final class PairingFinishedBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final VitaminPrimaryButton btnShowTutorials;

    public final VitaminSecondaryButton btnSkipTutorials;

    public final ImageView imgMain;

    public final ScrollView svMainContent;

    public final TextView tvDescription;

    public final TextView tvTitle;

    public PairingFinishedBinding(ConstraintLayout root, VitaminPrimaryButton btnShowTutorials,
            VitaminSecondaryButton btnSkipTutorials, ImageView imgMain, ScrollView svMainContent,
            TextView tvDescription, TextView tvTitle) {
        this.root = root;
        this.btnShowTutorials = btnShowTutorials;
        this.btnSkipTutorials = btnSkipTutorials;
        this.imgMain = imgMain;
        this.svMainContent = svMainContent;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static PairingFinishedBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the root's layout params from XML are not generated against any
        // container.
        return inflate(inflater, null, false);
    }

    public static PairingFinishedBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false and the view is added by hand below, so inflate returns the
        // layout root rather than the parent; parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_pairing_finished, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static PairingFinishedBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported below.
        int id;
        // Lookups run in this order, so when several views are absent the error names the first
        // missing one, e.g. btn_show_tutorials before tv_title.
        missingId: {
            id = R.id.btn_show_tutorials;
            VitaminPrimaryButton btnShowTutorials = ViewBindings.findChildViewById(rootView, id);
            if (btnShowTutorials == null) {
                break missingId;
            }

            id = R.id.btn_skip_tutorials;
            VitaminSecondaryButton btnSkipTutorials = ViewBindings.findChildViewById(rootView, id);
            if (btnSkipTutorials == null) {
                break missingId;
            }

            id = R.id.img_main;
            ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
            if (imgMain == null) {
                break missingId;
            }

            id = R.id.sv_main_content;
            ScrollView svMainContent = ViewBindings.findChildViewById(rootView, id);
            if (svMainContent == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new PairingFinishedBinding((ConstraintLayout) rootView, btnShowTutorials,
                    btnSkipTutorials, imgMain, svMainContent, tvDescription, tvTitle);
        }
        // getResourceName gives the full package:type/entry name, e.g. one ending in id/tv_title
        // when only the title is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
