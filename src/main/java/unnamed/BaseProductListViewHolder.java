/*
 * Keeps the list item view through RecyclerView.ViewHolder and leaves binding a ProductListData
 * element to each subclass, so an adapter can hold several item layouts behind one type.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseProductListViewHolder extends RecyclerView.ViewHolder {
    public BaseProductListViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Binds one list item; the meaning of the two flags is left to subclasses.
     */
    public abstract void bind(ProductListData element, boolean firstFlag, boolean secondFlag);
}
