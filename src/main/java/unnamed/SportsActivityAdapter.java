/*
 * Fills activity rows from a shared list of diffable items and leaves other item types untouched.
 * Formatting choices are fixed at construction in one ActivityFilterUnitFormats, which the date
 * and the three data columns read. Each row's container sends its link data to onActivityClicked,
 * which picks the listener or the callback.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.model.sport.DataType;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;

import java.util.List;

/**
 * The dashboard's sports card list: one row per last activity (sport icon, title, date, and the
 * duration, average speed and distance columns in the user's units). A tap on a row opens the
 * activity: through the activity click listener when one is given, else through the page's
 * callback, which also opens the whole sports list.
 */
public final class SportsActivityAdapter extends RecyclerView.Adapter<SportsActivityAdapter.ActivityViewHolder> {

    /** The dashboard page: opens the sports list, or one activity. */
    public interface Callback {
        void openAllActivities();

        void onActivityLinkSelected(IActivityLinkdata activityLink);
    }

    /** Told instead of the callback when a row is tapped. */
    public interface ActivityClickListener {
        void onActivityClick(IActivityLinkdata activityLink);
    }

    public final Context context;
    public final List<UserDevice> knownDevices;
    /**
     * The caller's list is kept, not copied; changes to it must be followed by the matching notify
     * calls for rows to update.
     */
    public final List<DiffableItem> items;
    public final Callback callback;
    /**
     * May be null; taps then go to callback, and with both null a tap does nothing.
     */
    public final ActivityClickListener activityClickListener;
    public final ActivityFilterUnitFormats unitFormats;

    public SportsActivityAdapter(Context context, List<UserDevice> knownDevices, List<DiffableItem> items, Callback callback, ActivityClickListener activityClickListener, int distanceUnitType, int dateFormat, int speedUnit) {
        this.context = context;
        this.knownDevices = knownDevices;
        this.items = items;
        this.callback = callback;
        this.activityClickListener = activityClickListener;
        // Built once, so a change of the user's units only shows in a new adapter.
        this.unitFormats = new ActivityFilterUnitFormats(distanceUnitType, dateFormat, speedUnit);
    }

    public static final class ActivityViewHolder extends RecyclerView.ViewHolder {
        public final ActivitySportBinding binding;

        public ActivityViewHolder(ActivitySportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public ActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActivityViewHolder(ActivitySportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityViewHolder holder, int position) {
        DiffableItem item = items.get(position);
        // Rows that are no activity (headers) stay as they are.
        if (!(item instanceof ActivityListItem)) {
            return;
        }
        final ActivityListItem activity = (ActivityListItem) item;
        ActivitySportBinding binding = holder.binding;
        Resources resources = context.getResources();
        // The sport code comes from getCount(). A code that matches no sport falls back to
        // UNKNOWN, so the row still gets UNKNOWN's icon.
        Sports.Sport sport = Sports.findByCode(activity.getCount(), Sports.Sport.UNKNOWN);
        // The date format setting indexes the home_settings_main_date_format string array, so it
        // must lie within that array's bounds; e.g. 1 picks the second pattern.
        binding.dateView.setText(DateFormatUtils.formatDate(activity.getDate(), resources.getStringArray(R.array.home_settings_main_date_format)[unitFormats.getDateFormat()]));
        binding.titleView.setText(activity.getTitle());
        binding.sportIconView.setImageResource(sport.getIconResId());
        ViewVisibilityExtensions.setVisible(binding.heartRateActivityNotCloudIcon, activity.getLinkData().getStatus() == IActivityLinkdata.Status.PENDING, View.GONE);
        // Every row uses the default column configuration, not one chosen by its sport; the sport
        // is only passed on to each column's binder.
        SportsListDataTypeConfig columns = SportDataTypes.COMPANION.getDefaultDataTypes();
        bindColumn(binding.textviewColumnStart, columns.getStart(), sport, activity);
        bindColumn(binding.textviewColumnCenter, columns.getCenter(), sport, activity);
        bindColumn(binding.textviewColumnEnd, columns.getEnd(), sport, activity);
        // The listener is set again at each bind, so a recycled row opens the activity it now
        // shows.
        binding.itemContainer.setOnClickListener(view -> onActivityClicked(activity.getLinkData()));
    }

    /**
     * A null data type skips the call and leaves the column as it was.
     */
    private void bindColumn(com.torrodex.decathlonconnect.views.textviews.UnitsSpannableTextView column, DataType dataType, Sports.Sport sport, ActivityListItem activity) {
        if (dataType != null) {
            ActivityItemViewHolder.Companion.bindColumn(column, dataType, sport, activity, unitFormats.getDistanceUnitType(), unitFormats.getSpeedUnit());
        }
    }

    /**
     * The listener takes precedence: when both are set, the callback's onActivityLinkSelected is
     * never called.
     */
    public final void onActivityClicked(IActivityLinkdata activityLink) {
        if (activityClickListener != null) {
            activityClickListener.onActivityClick(activityLink);
        } else if (callback != null) {
            callback.onActivityLinkSelected(activityLink);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
