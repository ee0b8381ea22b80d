/*
 * A view binding for the home products list fragment layout. inflate creates the layout without
 * attaching it, adds it to the parent if asked, then passes it to bind. bind looks up the category
 * RecyclerView and the toolbar under the root and stores them with the root ConstraintLayout. It
 * fails with a NullPointerException naming the first child it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarCenterTitle;

public final class HomeProductsListBinding implements LayoutBinding
{
    public final RecyclerView categoryList;
    public final ConstraintLayout rootView;
    public final DecathlonConnectToolbarCenterTitle toolbar;
    
    public HomeProductsListBinding(final ConstraintLayout rootView, final RecyclerView categoryList, final DecathlonConnectToolbarCenterTitle toolbar) {
        this.rootView = rootView;
        this.categoryList = categoryList;
        this.toolbar = toolbar;
    }
    
    public static HomeProductsListBinding bind(final View view) {
        // id tracks the view being looked up, so the error below names the missing one. For
        // example, if the list is found but not the toolbar, id has moved on to the toolbar's
        // identifier.
        int id = R.id.home_products_category_list;
        final RecyclerView recyclerView = (RecyclerView)ChildViewFinder.findChildViewById(view, R.id.home_products_category_list);
        if (recyclerView != null) {
            id = R.id.home_products_list_toolbar;
            final DecathlonConnectToolbarCenterTitle decathlonConnectToolbarCenterTitle = (DecathlonConnectToolbarCenterTitle)ChildViewFinder.findChildViewById(view, R.id.home_products_list_toolbar);
            if (decathlonConnectToolbarCenterTitle != null) {
                // The cast assumes the root is a ConstraintLayout; any other root type throws
                // ClassCastException.
                return new HomeProductsListBinding((ConstraintLayout)view, recyclerView, decathlonConnectToolbarCenterTitle);
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static HomeProductsListBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
        // Inflating with attach set to false still applies the parent's layout params, but it
        // returns the inflated root rather than the parent, which is what bind needs.
        final View inflate = layoutInflater.inflate(R.layout.fragment_home_products_products_list, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
