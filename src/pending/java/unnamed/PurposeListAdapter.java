/*
 * Supplies a RecyclerView with one purpose row per DisplayItem.b, all built from the same layout
 * and bound through PurposeItemViewHolder. setItems must run before the list is measured, because
 * recyclerItems starts null and getItemCount reads it directly. Each item's text is refreshed from
 * the model when the list is set, and again when notifyItemChangedById targets it. Every bind
 * passes the shared typeCounts, the current eventListener and the model to the holder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.didomi.sdk.adapters.DisplayItem;

import java.util.List;

public final class PurposeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final io.didomi.sdk.purpose.a model;

    public final Callbacks callbacks;

    /**
     * Created empty here and handed to every holder on bind, so all rows share one instance.
     */
    public final SparseIntArray typeCounts;

    public PurposeEventListener eventListener;

    public List<DisplayItem.b> recyclerItems;

    public PurposeListAdapter(io.didomi.sdk.purpose.a model, Callbacks callbacks) {
        super();
        this.model = model;
        this.callbacks = callbacks;
        this.typeCounts = new SparseIntArray();
        // Stable ids let RecyclerView keep holders across updates; getItemId supplies them.
        this.setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        List<DisplayItem.b> recyclerItems = this.recyclerItems;
        int size = recyclerItems.size();
        return size;
    }

    @Override
    public long getItemId(int position) {
        List<DisplayItem.b> recyclerItems = this.recyclerItems;
        DisplayItem.b item = (DisplayItem.b) recyclerItems.get(position);
        // Ids come from the hash of item.b(), so items with equal b() values share an id.
        return item.b().hashCode();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List<DisplayItem.b> recyclerItems = this.recyclerItems;
        PurposeItemViewHolder viewHolder = null;
        DisplayItem.b item = (DisplayItem.b) recyclerItems.get(position);
        // Any holder that is not a PurposeItemViewHolder is left unbound.
        if (holder instanceof PurposeItemViewHolder) {
            viewHolder = (PurposeItemViewHolder) holder;
        }
        if (viewHolder != null) {
            viewHolder.bind(position, item, this.typeCounts, this.eventListener, this.model.N0(), this.model);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The viewType is ignored: every row inflates the same layout, not attached to parent
        // because RecyclerView attaches it itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.purposeListItem, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new PurposeItemViewHolder(inflate, this.callbacks);
    }

    private final void refreshAllItems() {
        for (DisplayItem.b item : this.recyclerItems) {
            applyItemText(item);
        }
    }

    public final void applyItemText(DisplayItem.b item) {
        // Purpose items take their text from model.B0 and every other type from model.c0, both
        // keyed by item.b().
        if (item.e() == DisplayItem.PurposeItemType.Purpose) {
            item.g(this.model.B0(item.b()));
        }
        else {
            item.g(this.model.c0(item.b()));
        }
    }

    public final void setEventListener(PurposeEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public final void notifyItemChangedById(String id) {
        List<DisplayItem.b> recyclerItems = this.recyclerItems;
        DisplayItem.b found = null;
        // Only the first item whose b() equals id is updated; no match leaves the list and the
        // view untouched.
        for (DisplayItem.b candidate : recyclerItems) {
            if (Intrinsics.areEqual(candidate.b(), id)) {
                found = candidate;
                break;
            }
        }
        DisplayItem.b item = found;
        if (item == null) {
            return;
        }
        applyItemText(item);
        int index = this.recyclerItems.indexOf(item);
        if (index >= 0) {
            this.notifyItemChanged(index, id);
        }
    }

    public final void setItems(List<DisplayItem.b> recyclerItems) {
        Intrinsics.checkNotNullParameter(recyclerItems, "recyclerItems");
        this.recyclerItems = recyclerItems;
        refreshAllItems();
    }

    public interface Callbacks {
        void onPrimary();

        void onSecondary();
    }
}
