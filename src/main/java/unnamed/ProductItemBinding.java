/*
 * Holds the add-a-product row's root and its button once bound, so the holder need not search for
 * the button again.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

/**
 * View binding of the products list's "add a product" row (item_home_products_add).
 */
public final class ProductItemBinding implements ViewBinding {

    public final FrameLayout rootView;
    public final Button addButton;

    public ProductItemBinding(FrameLayout rootView, Button addButton) {
        this.rootView = rootView;
        this.addButton = addButton;
    }

    /**
     * Throws a NullPointerException naming add_button when the view has no such child. The view
     * passed in must itself be a FrameLayout, since it is cast to one.
     */
    public static ProductItemBinding bind(View view) {
        Button addButton = ViewBindings.findChildViewById(view, R.id.add_button);
        if (addButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.add_button)));
        }
        return new ProductItemBinding((FrameLayout) view, addButton);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
