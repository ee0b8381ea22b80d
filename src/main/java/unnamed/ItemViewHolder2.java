package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public ItemViewHolder2(View itemView) {
        super(itemView);
    }

    /**
     * Binds one list item; the meaning of the two flags is left to subclasses.
     */
    public abstract void bind3(ProductListData element, boolean firstFlag, boolean secondFlag);
}
