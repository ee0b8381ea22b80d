/*
 * Binds the activity_pairing_failure layout to typed references: a ConstraintLayout root holding
 * an image, a tab layout, a custom toolbar, an error-code text, a title text and a ViewPager2.
 * Callers either inflate the layout through inflate, which then binds it, or pass an already
 * inflated root to bind. Each child is looked up once at binding time and kept as a final public
 * reference.
 */
package unnamed;



import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack;
import com.google.android.material.tabs.TabLayout;

public final class PairingFailureBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgProductNotFound;
    public final TabLayout tabLayout;
    public final DecathlonConnectToolbarLeftTitleAndBack toolbar;
    public final TextView txtCodeError;
    public final TextView txtTitle;
    public final ViewPager2 viewPager;

    public PairingFailureBinding(ConstraintLayout root, ImageView imgProductNotFound, TabLayout tabLayout,
            DecathlonConnectToolbarLeftTitleAndBack toolbar, TextView txtCodeError, TextView txtTitle, ViewPager2 viewPager) {
        this.root = root;
        this.imgProductNotFound = imgProductNotFound;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.txtCodeError = txtCodeError;
        this.txtTitle = txtTitle;
        this.viewPager = viewPager;
    }

    public static PairingFailureBinding bind(View view) {
        // id always holds the ID of the last lookup tried, so when a lookup returns null the code
        // falls out of the nested checks to the error with that ID; a missing toolbar, for
        // example, reports the toolbar's resource name.
        int id = R.id.img_product_not_found;
        ImageView imgProductNotFound = (ImageView)ViewBindings.findChildViewById(view, id);
        if (imgProductNotFound != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = (TabLayout)ViewBindings.findChildViewById(view, id);
            if (tabLayout != null) {
                id = R.id.toolbar;
                DecathlonConnectToolbarLeftTitleAndBack toolbar = (DecathlonConnectToolbarLeftTitleAndBack)ViewBindings.findChildViewById(
                        view,
                        id
                );
                if (toolbar != null) {
                    id = R.id.txt_code_error;
                    TextView txtCodeError = (TextView)ViewBindings.findChildViewById(view, id);
                    if (txtCodeError != null) {
                        id = R.id.txt_title;
                        TextView txtTitle = (TextView)ViewBindings.findChildViewById(view, id);
                        if (txtTitle != null) {
                            id = R.id.viewpager;
                            ViewPager2 viewPager = (ViewPager2)ViewBindings.findChildViewById(view, id);
                            if (viewPager != null) {
                                // The root view is cast to ConstraintLayout only after all six
                                // children have been found.
                                return new PairingFailureBinding(
                                        (ConstraintLayout)view,
                                        imgProductNotFound,
                                        tabLayout,
                                        toolbar,
                                        txtCodeError,
                                        txtTitle,
                                        viewPager
                                );
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its package:type/entry name for the exception
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static PairingFailureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the inflated root rather than the parent,
        // which is the view bind needs; attaching is then done by hand with addView.
        View view = inflater.inflate(R.layout.activity_pairing_failure, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Inflates with no parent, so the view is detached and gets no layout params from a parent.
     */
    public static PairingFailureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    /**
     * Returns the ConstraintLayout given to the constructor, which is the view that bind received.
     */
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
