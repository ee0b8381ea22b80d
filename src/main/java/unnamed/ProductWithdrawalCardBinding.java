/*
 * Holds typed references to the child views of a card layout whose root is a ConstraintLayout.
 * bind looks up ten required children by resource id in a fixed order. Only when it finds all of
 * them does it pass them, with the root, to the constructor. The first missing child stops the
 * lookup with an exception that names its id. Every field is final and set once, so a binding
 * belongs to a single view tree.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.recall_product.ProductWithdrawalCardView;
import com.torrodex.vitamin.buttons.VitaminConversionButton;

public final class ProductWithdrawalCardBinding implements ViewBinding {
    public final VitaminConversionButton updateButton;
    public final View divider;
    public final ProductWithdrawalCardView productWithdrawalCard;
    public final ImageView productImage;
    public final LinearLayout infoLayout;
    public final LinearLayout settingsLayout;
    public final TextView lastSyncText;
    public final TextView nameText;
    public final TextView fastFixText;
    public final TextView batteryText;

    /**
     * Parameters come in the same order bind finds them, and each reference is stored as given.
     */
    public ProductWithdrawalCardBinding(ConstraintLayout root, VitaminConversionButton updateButton, View divider, ProductWithdrawalCardView withdrawalCard, ImageView productImage, LinearLayout infoLayout, LinearLayout settingsLayout, TextView lastSyncText, TextView nameText, TextView fastFixText, TextView batteryText) {
        this.root = root;
        this.updateButton = updateButton;
        this.divider = divider;
        this.productWithdrawalCard = withdrawalCard;
        this.productImage = productImage;
        this.infoLayout = infoLayout;
        this.settingsLayout = settingsLayout;
        this.lastSyncText = lastSyncText;
        this.nameText = nameText;
        this.fastFixText = fastFixText;
        this.batteryText = batteryText;
    }

    /**
     * The view passed in is cast to ConstraintLayout only after every child has been found, so a
     * root of another type fails with ClassCastException at that point.
     */
    public static ProductWithdrawalCardBinding bind(View view) {
        // Tracks the view currently looked up, for the error message
        int id = R.id.button_update;
        // Each lookup is nested inside the success of the one before, so no later id is searched
        // once one is missing.
        VitaminConversionButton updateButton = (VitaminConversionButton) ViewBindings.findChildViewById(view, R.id.button_update);
        if (updateButton != null) {
            id = R.id.divider;
            View dividerView = ViewBindings.findChildViewById(view, R.id.divider);
            if (dividerView != null) {
                id = R.id.home_products_withdrawal_card;
                ProductWithdrawalCardView withdrawalCard = (ProductWithdrawalCardView) ViewBindings.findChildViewById(view, R.id.home_products_withdrawal_card);
                if (withdrawalCard != null) {
                    // From here the image, info, settings and text fields use ids whose names
                    // differ from the field names; the mapping exists only in these lookups.
                    id = R.id.imageview_adapter_pairing_item_device;
                    ImageView productImage = (ImageView) ViewBindings.findChildViewById(view, R.id.imageview_adapter_pairing_item_device);
                    if (productImage != null) {
                        id = R.id.linear_infos_product;
                        LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_infos_product);
                        if (infoLayout != null) {
                            id = R.id.linear_settings;
                            LinearLayout settingsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_settings);
                            if (settingsLayout != null) {
                                id = R.id.textview_device_last_sync_date;
                                TextView lastSyncText = (TextView) ViewBindings.findChildViewById(view, R.id.textview_device_last_sync_date);
                                if (lastSyncText != null) {
                                    id = R.id.textview_device_name;
                                    TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.textview_device_name);
                                    if (nameText != null) {
                                        id = R.id.textview_fastfix;
                                        TextView fastFixText = (TextView) ViewBindings.findChildViewById(view, R.id.textview_fastfix);
                                        if (fastFixText != null) {
                                            id = R.id.textview_home_productslist_item_batterylevel;
                                            TextView batteryText = (TextView) ViewBindings.findChildViewById(view, R.id.textview_home_productslist_item_batterylevel);
                                            if (batteryText != null) {
                                                return new ProductWithdrawalCardBinding((ConstraintLayout) view, updateButton, dividerView, withdrawalCard, productImage, infoLayout, settingsLayout, lastSyncText, nameText, fastFixText, batteryText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Each step assigns id before it searches, so id
        // holds the missing child's id. Example: the button and divider are found but the card is
        // missing, so id is left at home_products_withdrawal_card, and getResourceName turns it
        // into the full name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Root given to the constructor and returned by getRoot; it is set in the constructor like the
     * other fields.
     */
    public final ConstraintLayout root;
}
