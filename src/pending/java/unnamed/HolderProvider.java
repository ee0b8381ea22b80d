/*
 * Lazy initializer that inflates the vendors bulk action layout with the RecyclerView's context.
 * It wraps the view in a VendorsBulkActionHolder together with the model and the decoration's
 * listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HolderProvider extends Lambda<VendorsBulkActionHolder> implements Action3<VendorsBulkActionHolder> {
    public final BulkActionDecoration $this_run;
    public final ItemModel $model;
    public final RecyclerView $recyclerView;

    public HolderProvider(RecyclerView recyclerView, ItemModel itemModel, BulkActionDecoration bulkActionDecoration) {
        super(0);
        this.$recyclerView = recyclerView;
        this.$model = itemModel;
        this.$this_run = bulkActionDecoration;
    }

    @Override
    public final VendorsBulkActionHolder invoke() {
        Object holderTag = VendorsBulkActionHolder.HOLDER_TAG;
        // Passing the RecyclerView as parent with attachToRoot false gives the view layout
        // parameters without adding it as a child. BulkActionDecoration then measures, lays out
        // and draws it by hand.
        View inflate = LayoutInflater.from(this.$recyclerView.getContext()).inflate(R.layout.holder_vendors_bulk_action, this.$recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(recyclerView.context)\n                .inflate(R.layout.holder_vendors_bulk_action, recyclerView, false)");
        return new VendorsBulkActionHolder(inflate, this.$model, BulkActionDecoration.getListener(this.$this_run));
    }
}
