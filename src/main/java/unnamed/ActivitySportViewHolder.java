/*
 * Fills one row of an activity list with a recorded activity: date, title, sport icon, a
 * pending-sync icon and up to three metric columns. bind is the entry point. It reads unit and
 * date preferences and picks which metric goes in each column. It sends the start column through
 * this class's bindColumn, which hands each DataType to a small binder, and sends the center and
 * end columns through ActivityItemViewHolder's companion binder. Each binder here shows its metric
 * only when the source value is positive and otherwise makes the column INVISIBLE. A click on the
 * row hands the bound activity to the listener given to bind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.model.sport.DataType;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;
import com.torrodex.decathlonconnect.views.textviews.UnitsSpannableTextView;

import java.util.List;

public final class ActivitySportViewHolder extends RecyclerView.ViewHolder {
    /**
     * View references resolved once from the item view in the constructor; bind writes into them
     * each time the recycled holder is rebound.
     */
    public final ActivitySportBinding binding;
    /**
     * Source of the unit system and date format, read again at the start of every bind call, so a
     * preference change shows on the next rebind.
     */
    public final PreferencesAppManager preferencesAppManager;

    public ActivitySportViewHolder(View view, PreferencesAppManager preferencesAppManager) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
        this.preferencesAppManager = preferencesAppManager;
        ActivitySportBinding bind = ActivitySportBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        this.binding = bind;
    }

    public final void bindAvgHeartRate(UnitsSpannableTextView column, ActivityListItem activity) {
        // Heart rate comes from getMinValue(); zero or a negative value counts as no reading. For
        // example 0 hides the column and 142 shows 142.
        if (activity.getMinValue() > 0) {
            column.setHeartRate((long) activity.getMinValue(), false);
            column.setVisibility(View.VISIBLE);
            return;
        }
        // INVISIBLE rather than GONE keeps the column's space, so the other columns do not shift
        // when one metric is missing.
        column.setVisibility(View.INVISIBLE);
    }

    public final void bindAvgSpeed(UnitsSpannableTextView column, ActivityListItem activity, Sports.Sport sport, int distanceUnit, int speedUnit) {
        // Average speed is read from getScore() as a float and formatted with the sport and the
        // two unit indexes chosen in bind.
        if (activity.getScore() > 0.0f) {
            column.setSpeed(sport, activity.getScore(), distanceUnit, speedUnit, true, false);
            column.setVisibility(View.VISIBLE);
            return;
        }
        column.setVisibility(View.INVISIBLE);
    }

    public final void bindCalorie(UnitsSpannableTextView column, ActivityListItem activity) {
        // Energy is read from getMaxValue(); only positive values are shown.
        if (activity.getMaxValue() > 0) {
            column.setEnergy(activity.getMaxValue(), false);
            column.setVisibility(View.VISIBLE);
            return;
        }
        column.setVisibility(View.INVISIBLE);
    }

    public final void bindDistance(UnitsSpannableTextView column, ActivityListItem activity, int distanceUnit) {
        // Distance is read from getDuration() and formatted in the distance unit taken from the
        // preferences.
        if (activity.getDuration() > 0) {
            column.setDistance(activity.getDuration(), distanceUnit, false);
            column.setVisibility(View.VISIBLE);
            return;
        }
        column.setVisibility(View.INVISIBLE);
    }

    public final void bindDuration(UnitsSpannableTextView column, ActivityListItem activity) {
        // The duration shown is getTimestamp(), passed to setTextDurationBasicHHmmss for
        // formatting.
        if (activity.getTimestamp() > 0) {
            column.setTextDurationBasicHHmmss(activity.getTimestamp());
            column.setVisibility(View.VISIBLE);
            return;
        }
        column.setVisibility(View.INVISIBLE);
    }

    public final void bindSwolf(UnitsSpannableTextView column, ActivityListItem activity) {
        // SWOLF is getLevel() written as a plain decimal string, with no unit formatting.
        if (activity.getLevel() > 0) {
            column.setText(String.valueOf(activity.getLevel()));
            column.setVisibility(View.VISIBLE);
            return;
        }
        column.setVisibility(View.INVISIBLE);
    }

    public final void bindColumn(UnitsSpannableTextView column, DataType dataType, Sports.Sport sportCode, ActivityListItem activity, int distanceUnit, int speedUnit) {
        // Each handled type delegates to its binder and returns; that binder alone decides whether
        // the column is visible.
        switch (dataType) {
            case DURATION:
                bindDuration(column, activity);
                return;
            case AVG_SPEED:
                bindAvgSpeed(column, activity, sportCode, distanceUnit, speedUnit);
                return;
            case DISTANCE:
                bindDistance(column, activity, distanceUnit);
                return;
            case AVG_HR:
                bindAvgHeartRate(column, activity);
                return;
            case SWOLF:
                bindSwolf(column, activity);
                return;
            case CALORIE:
                bindCalorie(column, activity);
                return;
            default:
                // Any other DataType shows its enum name as the column text, stays visible and is
                // logged as an error, so an unsupported config shows up in the row and the log
                // instead of as a blank column.
                column.setText(dataType.name());
                column.setVisibility(View.VISIBLE);
                AppLogger.logError(this, "Unkown data type requested => " + dataType, null);
                break;
        }
    }

    public final void bind(DiffableItem itemSportAdapterAbstract, final Function1<? super ActivityListItem, Unit> onOpenActivityListener, List<UserDevice> knownDevices) {
        ActivityListItem matchedActivity;
        Intrinsics.checkNotNullParameter(itemSportAdapterAbstract, "itemSportAdapterAbstract");
        Intrinsics.checkNotNullParameter(onOpenActivityListener, "onOpenActivityListener");
        Intrinsics.checkNotNullParameter(knownDevices, "knownDevices");
        // Unit system and date format are turned into indexes here: the date index later selects a
        // pattern from a string array, and the two unit indexes go to the column formatters.
        ActivityFilterUnitFormats unitIndexes = new ActivityFilterUnitFormats(this.preferencesAppManager.getUnitSystem(), this.preferencesAppManager.getDateFormat(), 0);
        final int dateIndex = unitIndexes.getDateFormat();
        final int distanceUnit = unitIndexes.getDistanceUnitType();
        final int speedUnit = unitIndexes.getSpeedUnit();
        // Items that are not ActivityListItem leave activity null and the whole body below is
        // skipped, so the row's views are left untouched.
        if (itemSportAdapterAbstract instanceof ActivityListItem) {
            matchedActivity = (ActivityListItem) itemSportAdapterAbstract;
        } else {
            matchedActivity = null;
        }
        final ActivityListItem activity = matchedActivity;
        if (activity != null) {
            Resources resources = this.binding.getRoot().getContext().getResources();
            // getCount() supplies the sport code; a code with no match yields the
            // Sports.Sport.UNKNOWN fallback.
            Sports.Sport sport = Sports.findByCode(activity.getCount(), Sports.Sport.UNKNOWN);
            // dateIndex picks the pattern from the home_settings_main_date_format array, so it
            // must lie within that array's bounds.
            String formatDate = DateFormatUtils.formatDate(activity.getDate(), resources.getStringArray(R.array.home_settings_main_date_format)[dateIndex]);
            this.binding.dateView.setText(formatDate);
            this.binding.titleView.setText(activity.getTitle());
            this.binding.sportIconView.setImageResource(sport.getIconResId());
            ImageView imageView = this.binding.heartRateActivityNotCloudIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "heartRateActivityNotCloudIcon");
            // The not-in-cloud icon shows only while the activity's link status is PENDING;
            // otherwise it is GONE.
            ViewVisibilityExtensions.setVisible(imageView, activity.getLinkData().getStatus() == IActivityLinkdata.Status.PENDING, android.view.View.GONE);
            // Default columns are duration, average speed and distance. They are replaced only if
            // every device check below passes.
            SportsListDataTypeConfig sportsListDataTypeConfig = new SportsListDataTypeConfig(DataType.DURATION, DataType.AVG_SPEED, DataType.DISTANCE);
            UserDevice userDevice = activity.getLinkData().getUserDevice(knownDevices);
            if (userDevice != null) {
                String model = userDevice.getModel();
                if (model != null) {
                    ConfigDeviceModel deviceModel = ConfigDeviceModel.fromModel(this.binding.getRoot().getContext(), model);
                    // Only a known device whose model resolves to the IDO category switches the
                    // row to the sport-specific column set from SportDataTypes.
                    if (deviceModel != null && deviceModel.getCategory() == ConfigDeviceCategory.IDO) {
                        Intrinsics.checkNotNull(sport);
                        sportsListDataTypeConfig = SportDataTypes.COMPANION.getDataTypesForSport(sport);
                    }
                }
            }
            AppLogger.debug(this, "Config = " + sportsListDataTypeConfig);
            UnitsSpannableTextView startColumn = this.binding.textviewColumnStart;
            Intrinsics.checkNotNullExpressionValue(startColumn, "textviewColumnStart");
            DataType start = sportsListDataTypeConfig.getStart();
            // The start column is always bound, through this class's own bindColumn.
            Intrinsics.checkNotNull(sport);
            bindColumn(startColumn, start, sport, activity, distanceUnit, speedUnit);
            DataType center = sportsListDataTypeConfig.getCenter();
            // Center and end may be null in a config, and then that column's view is not touched.
            if (center != null) {
                ActivityItemViewHolder.ColumnBinder columnBinder = ActivityItemViewHolder.Companion;
                UnitsSpannableTextView centerColumn = this.binding.textviewColumnCenter;
                Intrinsics.checkNotNullExpressionValue(centerColumn, "textviewColumnCenter");
                columnBinder.bindColumn(centerColumn, center, sport, activity, distanceUnit, speedUnit);
            }
            DataType end = sportsListDataTypeConfig.getEnd();
            if (end != null) {
                ActivityItemViewHolder.ColumnBinder columnBinder = ActivityItemViewHolder.Companion;
                UnitsSpannableTextView endColumn = this.binding.textviewColumnEnd;
                Intrinsics.checkNotNullExpressionValue(endColumn, "textviewColumnEnd");
                columnBinder.bindColumn(endColumn, end, sport, activity, distanceUnit, speedUnit);
            }
            // The listener is replaced on each bind and captures this activity, so a click reports
            // the item currently shown.
            this.binding.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    onOpenActivityListener.invoke(activity);
                }
            });
        }
    }
}
