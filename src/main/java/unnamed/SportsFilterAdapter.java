/*
 * RecyclerView adapter that shows a list of sport items as filter rows. Each row view is inflated
 * from one layout and handed the shared click listener through its view holder. Binding passes an
 * item's icon resource, name resource, id and selected flag to that holder. The adapter keeps the
 * list object it is given, so later changes to it are what getItemCount and binding see.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.listsportactivities.paging.list.filter.data.SportItem;

import java.util.List;

public final class SportsFilterAdapter extends RecyclerView.Adapter<SportFilterRowViewHolder> {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * One listener shared by every view holder this adapter creates.
     */
    public final View.OnClickListener onClickListener;
    /**
     * The same list object passed to the constructor; the item count and each bind read it
     * directly.
     */
    public final List<SportItem> items;

    public SportsFilterAdapter(List<SportItem> data, View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.items = data;
        this.onClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(SportFilterRowViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Reads the item at position four times, so the list must not change during a bind.
        viewHolder.bind(this.items.get(position).getIconResId(), this.items.get(position).getNameResId(), this.items.get(position).getId(), this.items.get(position).isSelected());
    }

    @Override
    public SportFilterRowViewHolder onCreateViewHolder(ViewGroup viewGroup, int value) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_sport_filter_row_item, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new SportFilterRowViewHolder(view, this.onClickListener);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
