/*
 * A ListAdapter of ActivityListItem rows. Submitted lists are diffed with the item's own identity
 * and content checks. Each row inflates item_activity_sport into an ActivitySportViewHolder.
 * Binding hands the holder its item, the open listener and the known devices.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The activities of the daily heart rate screen's day: one row (ActivitySportViewHolder) per
 * activity; a tap on a row hands its activity to the listener.
 */
public final class ActivitiesAdapter extends ListAdapter<ActivityListItem, ActivitySportViewHolder> {

    public final PreferencesAppManager preferencesAppManager;
    public final List<UserDevice> knownDevices;
    public final Function1<? super ActivityListItem, Unit> onOpenActivityListener;

    public ActivitiesAdapter(PreferencesAppManager preferencesAppManager, List<UserDevice> knownDevices, Function1<? super ActivityListItem, Unit> onOpenActivityListener) {
        // The callback only delegates. ListAdapter computes the diff off the main thread and
        // rebinds only the rows whose contents changed.
        super(new DiffUtil.ItemCallback<ActivityListItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull ActivityListItem oldItem, @NonNull ActivityListItem newItem) {
                return oldItem.isSameItem(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull ActivityListItem oldItem, @NonNull ActivityListItem newItem) {
                return oldItem.isContentsSame(newItem);
            }
        });
        this.preferencesAppManager = preferencesAppManager;
        this.knownDevices = knownDevices;
        this.onOpenActivityListener = onOpenActivityListener;
    }

    @NonNull
    @Override
    public ActivitySportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses the same layout and shares the one
        // preferencesAppManager.
        return new ActivitySportViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_sport, parent, false), preferencesAppManager);
    }

    @Override
    public void onBindViewHolder(@NonNull ActivitySportViewHolder holder, int position) {
        // The same knownDevices list from the constructor goes to every bind, and the holder
        // receives the listener rather than this adapter calling it.
        holder.bind(getItem(position), onOpenActivityListener, knownDevices);
    }
}
