/*
 * Gives typed access to the views of the product selection screen. inflate builds the layout, and
 * bind looks up seven required children by id, throwing at once if any is missing, so an existing
 * binding always has every field set. The root itself must be a LinearLayout. The toolbar, the
 * error container, the three recyclers and the two buttons are exposed as public final fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;
import com.torrodex.vitamin.buttons.VitaminPrimaryButton;
import com.torrodex.vitamin.buttons.VitaminSecondaryButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

/**
 * View binding of R.layout.activity_pairing_select_product: the views its screen uses, each looked up by id.
 */
public final class PairingSelectProductBinding implements ViewBinding {
    public final LinearLayout root;
    public final DecathlonConnectGenericToolbar toolbar;
    public final LinearLayout llErrors;
    public final RecyclerView watchesRecycler;
    public final RecyclerView scalesRecycler;
    public final RecyclerView bikeComputersRecycler;
    public final VitaminSecondaryButton skipPairingButton;
    public final VitaminPrimaryButton nextButton;

    public PairingSelectProductBinding(LinearLayout root, DecathlonConnectGenericToolbar toolbar, LinearLayout llErrors, RecyclerView watchesRecycler, RecyclerView scalesRecycler, RecyclerView bikeComputersRecycler, VitaminSecondaryButton skipPairingButton, VitaminPrimaryButton nextButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.llErrors = llErrors;
        this.watchesRecycler = watchesRecycler;
        this.scalesRecycler = scalesRecycler;
        this.bikeComputersRecycler = bikeComputersRecycler;
        this.skipPairingButton = skipPairingButton;
        this.nextButton = nextButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static PairingSelectProductBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is attached
        // to nothing.
        return inflate(inflater, null, false);
    }

    public static PairingSelectProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params here; with attachToParent true,
        // the next step adds the root to it.
        View root = inflater.inflate(R.layout.activity_pairing_select_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The exception names the first required view the layout lacks.
     */
    public static PairingSelectProductBinding bind(View rootView) {
        int id;
        // id always holds the id tried last, so when a lookup fails the error path names exactly
        // that view.
        id = R.id.toolbar;
        // findChildViewById takes its type from the variable, so a view of another class under
        // this id fails with ClassCastException.
        DecathlonConnectGenericToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            // Lookups run top to bottom and stop at the first miss. If the toolbar and ll_errors
            // are found but watches_recycler is not, the message names watches_recycler and the
            // later views are never searched.
            id = R.id.ll_errors;
            LinearLayout llErrors = ViewBindings.findChildViewById(rootView, id);
            if (llErrors != null) {
                id = R.id.watches_recycler;
                RecyclerView watchesRecycler = ViewBindings.findChildViewById(rootView, id);
                if (watchesRecycler != null) {
                    id = R.id.scales_recycler;
                    RecyclerView scalesRecycler = ViewBindings.findChildViewById(rootView, id);
                    if (scalesRecycler != null) {
                        id = R.id.bike_computers_recycler;
                        RecyclerView bikeComputersRecycler = ViewBindings.findChildViewById(rootView, id);
                        if (bikeComputersRecycler != null) {
                            id = R.id.skip_pairing_button;
                            VitaminSecondaryButton skipPairingButton = ViewBindings.findChildViewById(rootView, id);
                            if (skipPairingButton != null) {
                                id = R.id.next_button;
                                VitaminPrimaryButton nextButton = ViewBindings.findChildViewById(rootView, id);
                                if (nextButton != null) {
                                    // Reached only when all seven lookups succeeded; a root that
                                    // isn't a LinearLayout fails this cast.
                                    return new PairingSelectProductBinding((LinearLayout) rootView, toolbar, llErrors, watchesRecycler, scalesRecycler, bikeComputersRecycler, skipPairingButton, nextButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
