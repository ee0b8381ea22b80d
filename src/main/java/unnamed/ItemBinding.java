/*
 * Gives typed access to the picture and the name of a pairing product row: inflate builds the row
 * and bind looks the two views up, so both paths end in the same bind check. A layout whose root
 * is not a LinearLayout fails the cast in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

/**
 * View binding of R.layout.item_pairing_product: the views its screen uses, each looked up by id.
 */
public final class ItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView itemPicture;
    public final TextView itemName;

    public ItemBinding(LinearLayout root, ImageView itemPicture, TextView itemName) {
        this.root = root;
        this.itemPicture = itemPicture;
        this.itemName = itemName;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to resolve against, so they
        // are dropped.
        return inflate(inflater, null, false);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, because inflating with attach true returns the
        // parent, not the row that bind needs; attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_pairing_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The exception names the first required view the layout lacks.
     */
    public static ItemBinding bind(View rootView) {
        int id;
        // id always holds the last id tried: if the picture is found but the name is missing,
        // item_name's id is left for the message.
        id = R.id.item_picture;
        ImageView itemPicture = ViewBindings.findChildViewById(rootView, id);
        if (itemPicture != null) {
            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName != null) {
                return new ItemBinding((LinearLayout) rootView, itemPicture, itemName);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
