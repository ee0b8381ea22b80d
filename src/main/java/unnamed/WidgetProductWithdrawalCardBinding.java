/*
 * Wraps a recall card view in a binding without inflating or searching for children. bind only
 * checks for null and casts, and getRoot returns the stored root.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import com.torrodex.decathlonconnect.views.recall_product.ProductWithdrawalCardView;

/**
 * rootView and cardView are the same view, because the layout root is the card itself.
 */
public final class WidgetProductWithdrawalCardBinding implements ViewBinding {
    public final ProductWithdrawalCardView cardView;
    public final ProductWithdrawalCardView rootView;

    /**
     * The first argument becomes rootView and the second becomes cardView. bind passes one view
     * for both, so a binding built through bind never holds two different views.
     */
    public WidgetProductWithdrawalCardBinding(ProductWithdrawalCardView productWithdrawalCardView, ProductWithdrawalCardView productWithdrawalCardView2) {
        this.rootView = productWithdrawalCardView;
        this.cardView = productWithdrawalCardView2;
    }

    public static WidgetProductWithdrawalCardBinding bind(View view) {
        // A null view throws an NPE naming rootView; a view of another type fails with
        // ClassCastException.
        if (view != null) {
            ProductWithdrawalCardView productWithdrawalCardView = (ProductWithdrawalCardView) view;
            return new WidgetProductWithdrawalCardBinding(productWithdrawalCardView, productWithdrawalCardView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public ProductWithdrawalCardView getRoot() {
        return rootView;
    }
}
