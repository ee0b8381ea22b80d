/*
 * RecyclerView adapter that binds a list of ExpandableListItem into item_expandable rows. Each
 * holder switches the visibility of its description and extra container when its title is tapped.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;

import java.util.List;

/**
 * Rows of titles that open, when tapped, onto their description and, when the item has one, an
 * extra layout; a second tap closes them.
 */
public final class ExpandableItemAdapter extends RecyclerView.Adapter<ExpandableItemAdapter.ItemViewHolder> {

    /**
     * Kept by reference, not copied; changes to the list show only after the adapter is notified.
     */
    public final List<ExpandableListItem> items;

    public ExpandableItemAdapter(List<ExpandableListItem> items) {
        this.items = items;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expandable, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        ExpandableListItem item = items.get(position);
        holder.title.setText(item.getTitleResId());
        holder.description.setText(item.getDescriptionResId());
        // A recycled holder may still carry the extra views of another item, so they are cleared
        // before this item's views are inflated.
        holder.extra.removeAllViews();
        if (item.getExtraLayoutResId() != null) {
            // attachToRoot true adds the inflated views straight into the extra container.
            LayoutInflater.from(holder.itemView.getContext()).inflate(item.getExtraLayoutResId(), holder.extra, true);
        }
        // Every bind starts collapsed, so an item scrolled out of view and back comes back closed.
        holder.setExpanded(false);
        // The open state lives only in the description's visibility: visible means open, so a tap
        // sets the opposite state.
        holder.title.setOnClickListener(view -> holder.setExpanded(holder.description.getVisibility() != View.VISIBLE));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView description;
        public final FrameLayout extra;

        public ItemViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.expandable_item_title);
            description = itemView.findViewById(R.id.expandable_item_description);
            extra = itemView.findViewById(R.id.expandable_item_extra);
        }

        public void setExpanded(boolean expanded) {
            description.setVisibility(expanded ? View.VISIBLE : View.GONE);
            extra.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
    }
}
