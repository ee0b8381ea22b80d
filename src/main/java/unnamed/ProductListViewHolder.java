/*
 * Binds one product-list row: it fills a settings-style button from ProductListData, sends clicks
 * on it to the consumer given at construction along with the row's category item, and sets divider
 * visibility and a background drawable from the two position flags. The view binding is resolved
 * once in the constructor and reused on every bind call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.listproducts.category.ProductListCategoryItem;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonAction;

import java.util.function.Consumer;

public final class ProductListViewHolder extends BaseProductListViewHolder {
    public final Consumer<ProductListCategoryItem> onItemClickListener;
    public final HomeProductsItemBinding binding;

    public ProductListViewHolder(View itemView, Consumer<ProductListCategoryItem> mOnItemClickListener) {
        super(itemView);
        this.onItemClickListener = mOnItemClickListener;
        HomeProductsItemBinding binding = HomeProductsItemBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        this.binding = binding;
    }

    @Override
    public void bind(ProductListData productListData, boolean showDivider, boolean roundedTop) {
        Intrinsics.checkNotNullParameter(productListData, "productListData");
        HomeProductsItemBinding binding = this.binding;

        final SettingsButtonAction itemButton = binding.itemButton;
        itemButton.setBoldTitle(true);
        itemButton.resetIconTint();
        itemButton.setSettingsButtonTitle(productListData.getTitle());
        // A null icon or explanation id skips the setter, so the button keeps whatever icon or
        // explanation it already had.
        Number iconResId = productListData.getIconResId();
        if (iconResId != null) {
            itemButton.setIconResource(iconResId.intValue());
        }

        Number explanationResId = productListData.getExplanationResId();
        if (explanationResId != null) {
            itemButton.setSettingsButtonExplanation(explanationResId.intValue());
        }

        final SettingsButtonAction itemButton2 = binding.itemButton;
        ProductListViewHolder holder = ProductListViewHolder.this;
        // The lambda captures this call's productListData, so each bind replaces the listener with
        // one that reports the current row's category item.
        itemButton2.setListenerAction(view -> {
            holder.onItemClickListener.accept(productListData.getCategoryItem());
        });

        final View divider = binding.divider;
        divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);

        final View view = binding.getRoot();
        // Worked cases: showDivider false and roundedTop true gives both corners; false and false
        // gives bottom corners; true and true gives top corners; true and false gives the plain
        // square background.
        int backgroundResId = (!showDivider && roundedTop)
                ? R.drawable.selector_background_product_generic_item_both_corner
                : (!showDivider)
                ? R.drawable.selector_background_product_generic_item_bottom_corner
                : (roundedTop)
                ? R.drawable.selector_background_product_generic_item_top_corner
                : R.drawable.selector_background_product_generic_item;

        view.setBackground(view.getContext().getDrawable(backgroundResId));
    }
}
