/*
 * Feeds a RecyclerView with activity filter rows, letting ActivityFilterDiffCallback work out list
 * changes and binding each row through SportFilterViewHolder. Every holder created here receives
 * the same click callback, which takes an ActivityFilter.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.listsportactivities.paging.list.filter.data.ActivityFilter;

public final class SportFilterAdapter extends ListAdapter<ActivityFilterItem, SportFilterViewHolder> {
    public final Function1<ActivityFilter, Unit> onClickListener;

    public SportFilterAdapter(Function1<? super ActivityFilter, Unit> onClickListener) {
        super(new ActivityFilterDiffCallback());
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        // The cast to Function1<ActivityFilter, Unit> works because a function that accepts any
        // supertype of ActivityFilter also accepts an ActivityFilter.
        this.onClickListener = (Function1<ActivityFilter, Unit>) onClickListener;
    }

    @Override
    public void onBindViewHolder(SportFilterViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        holder.bind((ActivityFilterItem) item);
    }

    @Override
    public SportFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Function1<ActivityFilter, Unit> listener = this.onClickListener;
        // attachToRoot is false because RecyclerView adds the item view to its parent itself;
        // parent is still passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_sports_filter_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new SportFilterViewHolder(listener, view);
    }
}
