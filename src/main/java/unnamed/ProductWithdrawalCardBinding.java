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

/**
 * Holds the views of the product withdrawal card layout.
 */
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

    public ProductWithdrawalCardBinding(ConstraintLayout root, VitaminConversionButton vitaminConversionButton, View divider, ProductWithdrawalCardView withdrawalCard, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.root = root;
        this.updateButton = vitaminConversionButton;
        this.divider = divider;
        this.productWithdrawalCard = withdrawalCard;
        this.productImage = imageView;
        this.infoLayout = linearLayout;
        this.settingsLayout = linearLayout2;
        this.lastSyncText = textView;
        this.nameText = textView2;
        this.fastFixText = textView3;
        this.batteryText = textView4;
    }

    /**
     * Looks up every required child in order and stops at the first one missing. Each lookup
     * updates id first, so the exception names exactly the view that failed. When reordering or
     * adding lookups, keep each id assignment paired with its own findById call, or the message
     * will name the wrong resource.
     */
    public static ProductWithdrawalCardBinding bind(View view) {
        // Tracks the view currently looked up, for the error message
        int id = R.id.button_update;
        VitaminConversionButton vitaminConversionButton = (VitaminConversionButton) ViewBindings.findChildViewById(view, R.id.button_update);
        if (vitaminConversionButton != null) {
            id = R.id.divider;
            View dividerView = ViewBindings.findChildViewById(view, R.id.divider);
            if (dividerView != null) {
                id = R.id.home_products_withdrawal_card;
                ProductWithdrawalCardView withdrawalCard = (ProductWithdrawalCardView) ViewBindings.findChildViewById(view, R.id.home_products_withdrawal_card);
                if (withdrawalCard != null) {
                    id = R.id.imageview_adapter_pairing_item_device;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imageview_adapter_pairing_item_device);
                    if (imageView != null) {
                        id = R.id.linear_infos_product;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_infos_product);
                        if (linearLayout != null) {
                            id = R.id.linear_settings;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linear_settings);
                            if (linearLayout2 != null) {
                                id = R.id.textview_device_last_sync_date;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.textview_device_last_sync_date);
                                if (textView != null) {
                                    id = R.id.textview_device_name;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.textview_device_name);
                                    if (textView2 != null) {
                                        id = R.id.textview_fastfix;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textview_fastfix);
                                        if (textView3 != null) {
                                            id = R.id.textview_home_productslist_item_batterylevel;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.textview_home_productslist_item_batterylevel);
                                            if (textView4 != null) {
                                                // The root is cast to ConstraintLayout, so a layout
                                                // with another root type throws ClassCastException
                                                // here rather than the missing-view error.
                                                return new ProductWithdrawalCardBinding((ConstraintLayout) view, vitaminConversionButton, dividerView, withdrawalCard, imageView, linearLayout, linearLayout2, textView, textView2, textView3, textView4);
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
        // Reached only when a lookup returned null; id holds that view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public final ConstraintLayout root;
}
