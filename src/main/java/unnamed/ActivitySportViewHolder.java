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
    public final ActivitySportBinding binding;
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

    public final void bindAvgHeartRate(UnitsSpannableTextView unitsSpannableTextView, ActivityListItem activity) {
        if (activity.getMinValue() > 0) {
            unitsSpannableTextView.setHeartRate((long) activity.getMinValue(), false);
            unitsSpannableTextView.setVisibility(0);
            return;
        }
        unitsSpannableTextView.setVisibility(4);
    }

    public final void bindAvgSpeed(UnitsSpannableTextView unitsSpannableTextView, ActivityListItem activity, Sports.Sport sport, int i, int i2) {
        if (activity.getScore() > 0.0f) {
            unitsSpannableTextView.setSpeed(sport, activity.getScore(), i, i2, true, false);
            unitsSpannableTextView.setVisibility(0);
            return;
        }
        unitsSpannableTextView.setVisibility(4);
    }

    public final void bindCalorie(UnitsSpannableTextView unitsSpannableTextView, ActivityListItem activity) {
        if (activity.getMaxValue() > 0) {
            unitsSpannableTextView.setEnergy(activity.getMaxValue(), false);
            unitsSpannableTextView.setVisibility(0);
            return;
        }
        unitsSpannableTextView.setVisibility(4);
    }

    public final void bindDistance(UnitsSpannableTextView unitsSpannableTextView, ActivityListItem activity, int i) {
        if (activity.getDuration() > 0) {
            unitsSpannableTextView.setDistance(activity.getDuration(), i, false);
            unitsSpannableTextView.setVisibility(0);
            return;
        }
        unitsSpannableTextView.setVisibility(4);
    }

    public final void bindDuration(UnitsSpannableTextView unitsSpannableTextView, ActivityListItem activity) {
        if (activity.getTimestamp() > 0) {
            unitsSpannableTextView.setTextDurationBasicHHmmss(activity.getTimestamp());
            unitsSpannableTextView.setVisibility(0);
            return;
        }
        unitsSpannableTextView.setVisibility(4);
    }

    public final void bindSwolf(UnitsSpannableTextView unitsSpannableTextView, ActivityListItem activity) {
        if (activity.getLevel() > 0) {
            unitsSpannableTextView.setText(String.valueOf(activity.getLevel()));
            unitsSpannableTextView.setVisibility(0);
            return;
        }
        unitsSpannableTextView.setVisibility(4);
    }

    public final void bindColumn(UnitsSpannableTextView column, DataType dataType, Sports.Sport sportCode, ActivityListItem activity, int distanceUnit, int speedUnit) {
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
                column.setText(dataType.name());
                column.setVisibility(0);
                AppLogger.logError(this, "Unkown data type requested => " + dataType, null);
                break;
        }
    }

    public final void bind(DiffableItem itemSportAdapterAbstract, final Function1<? super ActivityListItem, Unit> onOpenActivityListener, List<UserDevice> knownDevices) {
        ActivityListItem activity;
        Intrinsics.checkNotNullParameter(itemSportAdapterAbstract, "itemSportAdapterAbstract");
        Intrinsics.checkNotNullParameter(onOpenActivityListener, "onOpenActivityListener");
        Intrinsics.checkNotNullParameter(knownDevices, "knownDevices");
        ActivityFilterUnitFormats unitIndexes = new ActivityFilterUnitFormats(this.preferencesAppManager.getUnitSystem(), this.preferencesAppManager.getDateFormat(), 0);
        final int dateIndex = unitIndexes.getDateFormat();
        final int distanceUnit = unitIndexes.getDistanceUnitType();
        final int speedUnit = unitIndexes.getSpeedUnit();
        if (itemSportAdapterAbstract instanceof ActivityListItem) {
            activity = (ActivityListItem) itemSportAdapterAbstract;
        } else {
            activity = null;
        }
        final ActivityListItem item = activity;
        if (item != null) {
            Resources resources = this.binding.getRoot().getContext().getResources();
            Sports.Sport findByCode = Sports.findByCode(item.getCount(), Sports.Sport.UNKNOWN);
            String formatDate = DateFormatUtils.formatDate(item.getDate(), resources.getStringArray(R.array.home_settings_main_date_format)[dateIndex]);
            this.binding.dateView.setText(formatDate);
            this.binding.titleView.setText(item.getTitle());
            this.binding.sportIconView.setImageResource(findByCode.getIconResId());
            ImageView imageView = this.binding.heartRateActivityNotCloudIcon;
            Intrinsics.checkNotNullExpressionValue(imageView, "heartRateActivityNotCloudIcon");
            ViewVisibilityExtensions.setVisible(imageView, item.getLinkData().getStatus() == IActivityLinkdata.Status.PENDING, android.view.View.GONE);
            SportsListDataTypeConfig sportsListDataTypeConfig = new SportsListDataTypeConfig(DataType.DURATION, DataType.AVG_SPEED, DataType.DISTANCE);
            UserDevice userDevice = item.getLinkData().getUserDevice(knownDevices);
            if (userDevice != null) {
                String model = userDevice.getModel();
                if (model != null) {
                    ConfigDeviceModel model2 = ConfigDeviceModel.fromModel(this.binding.getRoot().getContext(), model);
                    if (model2 != null && model2.getCategory() == ConfigDeviceCategory.IDO) {
                        Intrinsics.checkNotNull(findByCode);
                        sportsListDataTypeConfig = SportDataTypes.COMPANION.getDataTypesForSport(findByCode);
                    }
                }
            }
            AppLogger.debug(this, "Config = " + sportsListDataTypeConfig);
            UnitsSpannableTextView unitsSpannableTextView = this.binding.textviewColumnStart;
            Intrinsics.checkNotNullExpressionValue(unitsSpannableTextView, "textviewColumnStart");
            DataType start = sportsListDataTypeConfig.getStart();
            Intrinsics.checkNotNull(findByCode);
            bindColumn(unitsSpannableTextView, start, findByCode, item, distanceUnit, speedUnit);
            DataType center = sportsListDataTypeConfig.getCenter();
            if (center != null) {
                ActivityItemViewHolder.ColumnBinder columnBinder = ActivityItemViewHolder.Companion;
                UnitsSpannableTextView unitsSpannableTextView2 = this.binding.textviewColumnCenter;
                Intrinsics.checkNotNullExpressionValue(unitsSpannableTextView2, "textviewColumnCenter");
                columnBinder.bindColumn(unitsSpannableTextView2, center, findByCode, item, distanceUnit, speedUnit);
            }
            DataType end = sportsListDataTypeConfig.getEnd();
            if (end != null) {
                ActivityItemViewHolder.ColumnBinder columnBinder2 = ActivityItemViewHolder.Companion;
                UnitsSpannableTextView unitsSpannableTextView3 = this.binding.textviewColumnEnd;
                Intrinsics.checkNotNullExpressionValue(unitsSpannableTextView3, "textviewColumnEnd");
                columnBinder2.bindColumn(unitsSpannableTextView3, end, findByCode, item, distanceUnit, speedUnit);
            }
            this.binding.itemContainer.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    onOpenActivityListener.invoke(item);
                }
            });
        }
    }
}
