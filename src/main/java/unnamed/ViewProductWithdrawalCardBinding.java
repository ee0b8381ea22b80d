/*
 * Typed references to the product withdrawal card layout. inflate builds the view tree and hands
 * it to bind, which finds the four child views in a fixed order. bind builds the holder only when
 * all four are present, and the root CardView fills two fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

/**
 * View binding of R.layout.view_product_withdrawal_card: the views ProductWithdrawalCardView sets.
 */
public final class ViewProductWithdrawalCardBinding implements ViewBinding {
    public final CardView root;
    /**
     * Same object as root: bind passes the root card for both, so this is the top element and not
     * a child found by id.
     */
    public final CardView productWithdrawalCard;
    public final ImageView productWithdrawalIcon;
    public final TextView productWithdrawalTitle;
    public final TextView productWithdrawalSubtitle;
    public final ImageView productWithdrawalDevicePicture;

    public ViewProductWithdrawalCardBinding(CardView root, CardView productWithdrawalCard, ImageView productWithdrawalIcon, TextView productWithdrawalTitle, TextView productWithdrawalSubtitle, ImageView productWithdrawalDevicePicture) {
        this.root = root;
        this.productWithdrawalCard = productWithdrawalCard;
        this.productWithdrawalIcon = productWithdrawalIcon;
        this.productWithdrawalTitle = productWithdrawalTitle;
        this.productWithdrawalSubtitle = productWithdrawalSubtitle;
        this.productWithdrawalDevicePicture = productWithdrawalDevicePicture;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static ViewProductWithdrawalCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent only lends layout params; attaching is left to addView, and
        // bind gets the card itself.
        View root = inflater.inflate(R.layout.view_product_withdrawal_card, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The exception names the first required view the layout lacks.
     */
    public static ViewProductWithdrawalCardBinding bind(View rootView) {
        int id;
        // id is set before every lookup. When the icon is found but the title is not, the message
        // names product_withdrawal_title.
        id = R.id.product_withdrawal_icon;
        // Returns null when no view under rootView has the id. The generic result is cast to the
        // assigned type, so a different widget class throws ClassCastException here.
        ImageView productWithdrawalIcon = ViewBindings.findChildViewById(rootView, id);
        if (productWithdrawalIcon != null) {
            id = R.id.product_withdrawal_title;
            TextView productWithdrawalTitle = ViewBindings.findChildViewById(rootView, id);
            if (productWithdrawalTitle != null) {
                id = R.id.product_withdrawal_subtitle;
                TextView productWithdrawalSubtitle = ViewBindings.findChildViewById(rootView, id);
                if (productWithdrawalSubtitle != null) {
                    id = R.id.product_withdrawal_device_picture;
                    ImageView productWithdrawalDevicePicture = ViewBindings.findChildViewById(rootView, id);
                    if (productWithdrawalDevicePicture != null) {
                        // Assumes the layout's root is a CardView; any other root type throws
                        // ClassCastException.
                        CardView card = (CardView) rootView;
                        return new ViewProductWithdrawalCardBinding(card, card, productWithdrawalIcon, productWithdrawalTitle, productWithdrawalSubtitle, productWithdrawalDevicePicture);
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
