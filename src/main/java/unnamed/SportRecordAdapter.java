/*
 * RecyclerView adapter that shows one row per UserRecord in the given list. Each row inflates
 * adapter_sport_record_item into a RecordViewHolder, and binding hands the record at that position
 * to the holder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;

import java.util.List;

public final class SportRecordAdapter extends RecyclerView.Adapter<RecordViewHolder> {

    public final List<UserRecord> dataSet;

    public SportRecordAdapter(List<UserRecord> dataSet) {
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        this.dataSet = dataSet;
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // lets the row's layout params resolve against it.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_sport_record_item, viewGroup, false);

        Object companion = RecordViewHolder.Companion;
        Intrinsics.checkNotNull(view);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // position indexes the list directly, so the list must not change without notifying the
        // adapter, or get can go out of range.
        viewHolder.bindRecord(dataSet.get(position));
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}
