/*
 * ViewBinding for a LinearLayout row that holds a divider and an inner item, both looked up by ID.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;

import dec.geo.sdk.R;

public final class LinearLayoutBinding implements ViewBinding {
    public final LinearLayout root;
    public final View divider;
    public final ItemBinding itemBinding;

    public LinearLayoutBinding(LinearLayout linearLayout, View view, ItemBinding itemBinding) {
        this.root = linearLayout;
        this.divider = view;
        this.itemBinding = itemBinding;
    }

    public static LinearLayoutBinding bind(View view) {
        // Looks up the divider first and then the item. i holds the ID currently being looked up,
        // so the NullPointerException names the first missing view. The root is cast to
        // LinearLayout, so a root of another type throws ClassCastException.
        int i = R.id.divider;
        View dividerView = ChildViewFinder.findChildViewById(view, R.id.divider);
        if (dividerView != null) {
            i = com.torrodex.decathlonconnect.R.id.item;
            View itemView = ChildViewFinder.findChildViewById(view, com.torrodex.decathlonconnect.R.id.item);
            if (itemView != null) {
                return new LinearLayoutBinding((LinearLayout) view, dividerView, ItemBinding.bind(itemView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
