/*
 * Holds typed references to the tutorial item's title, text and four icon rows, so a screen can
 * reach them without repeated lookups. Either inflate the layout through inflate, which then calls
 * bind, or pass an already inflated root straight to bind; both paths check every required child
 * once and fail at once if any is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

/**
 * View binding of R.layout.item_navigation_tutorial: the views its screen uses, each looked up by id.
 */
public final class NavigationTutorialItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView tvTitle;
    public final TextView tvText;
    public final LinearLayout llDashboardIcon;
    public final LinearLayout llSportsIcon;
    public final LinearLayout llProductsIcon;
    public final LinearLayout llProfileIcon;

    public NavigationTutorialItemBinding(LinearLayout root, TextView tvTitle, TextView tvText, LinearLayout llDashboardIcon, LinearLayout llSportsIcon, LinearLayout llProductsIcon, LinearLayout llProfileIcon) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvText = tvText;
        this.llDashboardIcon = llDashboardIcon;
        this.llSportsIcon = llSportsIcon;
        this.llProductsIcon = llProductsIcon;
        this.llProfileIcon = llProfileIcon;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static NavigationTutorialItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout parameters from a container and is not attached.
        return inflate(inflater, null, false);
    }

    public static NavigationTutorialItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the view itself, so the view passed to bind is
        // always the layout's own top view; with attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.item_navigation_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The exception names the first required view the layout lacks.
     */
    public static NavigationTutorialItemBinding bind(View rootView) {
        // Declared outside the checks so that after any failed lookup it still holds the id that
        // failed.
        int id;
        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle != null) {
            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText != null) {
                id = R.id.ll_dashboard_icon;
                LinearLayout llDashboardIcon = ViewBindings.findChildViewById(rootView, id);
                if (llDashboardIcon != null) {
                    id = R.id.ll_sports_icon;
                    LinearLayout llSportsIcon = ViewBindings.findChildViewById(rootView, id);
                    if (llSportsIcon != null) {
                        id = R.id.ll_products_icon;
                        LinearLayout llProductsIcon = ViewBindings.findChildViewById(rootView, id);
                        if (llProductsIcon != null) {
                            id = R.id.ll_profile_icon;
                            LinearLayout llProfileIcon = ViewBindings.findChildViewById(rootView, id);
                            if (llProfileIcon != null) {
                                // The root itself is cast to LinearLayout; a layout whose top view
                                // is another type throws ClassCastException here.
                                return new NavigationTutorialItemBinding((LinearLayout) rootView, tvTitle, tvText, llDashboardIcon, llSportsIcon, llProductsIcon, llProfileIcon);
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_text is missing, the checks stop there with id equal to R.id.tv_text, and
        // the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
