/*
 * Holds one product row of a list and wires its add button to a no-argument callback given at
 * construction. The view binding is created once from itemView in the constructor and reused on
 * every bind.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.view.View;

public final class ProductViewHolder extends BaseProductListViewHolder {
    public final ProductItemBinding binding;
    public final Function0<Unit> onAddProductClickListener;

    public ProductViewHolder(View itemView, Function0<Unit> onAddProductClickListener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(onAddProductClickListener, "mOnAddProductClickListener");
        this.onAddProductClickListener = onAddProductClickListener;
        // View binding looks up the child views of itemView by id, so itemView must come from the
        // matching product item layout.
        ProductItemBinding productItemBindingBind = ProductItemBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(productItemBindingBind, "bind(...)");
        this.binding = productItemBindingBind;
    }

    @Override
    public void bind(ProductListData productListData, boolean hasLeadingSpacing, boolean hasTrailingSpacing) {
        Intrinsics.checkNotNullParameter(productListData, "productListData");
        // Each bind replaces the button's previous listener. productListData is only null-checked,
        // and neither spacing flag is read.
        this.binding.addButton.setOnClickListener(view -> onAddButtonClick(this, view));
    }

    public static final void onAddButtonClick(ProductViewHolder productViewHolder, View view) {
        Intrinsics.checkNotNullParameter(productViewHolder, "this$0");
        // invoke() receives no item data, so the callback cannot tell which product was clicked.
        productViewHolder.onAddProductClickListener.invoke();
    }
}
