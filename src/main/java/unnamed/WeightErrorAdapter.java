/*
 * A RecyclerView ListAdapter that shows a list of strings, one adapter_weight_error_item row each;
 * StringDiffCallback lets each submitted list be diffed, so only changed rows are rebound.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.torrodex.decathlonconnect.R;

public final class WeightErrorAdapter extends ListAdapter<String, WeightErrorViewHolder> {

    public WeightErrorAdapter() {
        super(new StringDiffCallback());
    }

    @Override
    public WeightErrorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_weight_error_item, parent, false);
        // The Intrinsics checks throw NullPointerException naming the parameter or expression when
        // it is null.
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new WeightErrorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WeightErrorViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        String item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        viewHolder.bind(item);
    }
}
