/*
 * Shows a list of PairingItem entries in a RecyclerView, inflating one ItemBinding per row and
 * binding each holder to its item. The adapter hands itself to every holder as the click listener.
 * onClick passes an event on to the outside listener only while clickEnabled is true.
 */
package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ItemListAdapter extends RecyclerView.Adapter<PairingItemViewHolder> implements View.OnClickListener {
    public final List<PairingItem> items;
    public final View.OnClickListener listener;
    /**
     * Starts true; setClickEnabled can mute clicks without rebinding any row.
     */
    public boolean clickEnabled;

    public ItemListAdapter(List<PairingItem> dataSet, View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        this.items = dataSet;
        this.listener = listener;
        this.clickEnabled = true;
    }

    @Override
    public void onBindViewHolder(PairingItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The adapter, not the outside listener, is passed, so any click the holder routes here
        // goes through the clickEnabled check in onClick.
        holder.bind(items.get(position), this);
    }

    @Override
    public PairingItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view to its parent itself.
        ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new PairingItemViewHolder(binding);
    }

    public final void setClickEnabled(boolean enabled) {
        this.clickEnabled = enabled;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        View.OnClickListener onClickListener = this.listener;
        // A null listener or disabled clicks drop the event silently.
        if (onClickListener != null && this.clickEnabled) {
            onClickListener.onClick(view);
        }
    }
}
