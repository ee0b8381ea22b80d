/*
 * Feeds a dashboard RecyclerView whose rows are given as a list of integer widget types. Each type
 * picks a card in onCreateViewHolder, and onBindViewHolder fills that card from the data fields,
 * which are set through the setters or by the injector. Setters only store data; the refresh
 * methods then redraw the first card of their type. setItemTypes replaces the whole row list, and
 * setRefreshFlag redraws the device card only when the flag flips.
 */
package unnamed;

import kotlin.Pair;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2.widgets.DailyWidgetViewHolder;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2.widgets.FooterButtonViewHolder;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2.widgets.HeaderPtrWidgetViewHolder;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2.widgets.SportsWidgetViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DashboardWidgetAdapter extends RecyclerView.Adapter<DashboardWidgetAdapter.DefaultViewHolder> {

    public final Context context;

    public BodyMeasure displayConfig;
    /**
     * These sources are not assigned anywhere else in this class, yet onBindViewHolder reads them
     * directly, so they must be in place before the first bind.
     */
    public DatabaseDeviceManager goalSource;
    public DatabaseUserManager dataSource;
    public AccountProvider sportsSource;
    public FirebaseAnalyticsManager heartRateSource;
    public PreferencesAppManager userSettings;

    /**
     * Heart rate bounds as (start, end) pairs, handed as they are to the heart rate card; null
     * after clearing.
     */
    public Pair<Integer, Integer> primaryRange;
    public Pair<Integer, Integer> secondaryRange;
    /**
     * Row model with one view type per position, also used as the item id. Types: 0 daily, 1
     * sports, 2 edit footer, 3 pull-to-refresh header, 4 weight, 5 sleep, 6 device, 7 product
     * recall (may repeat), 8 heart rate.
     */
    public final List<Integer> itemTypes = new ArrayList<>();
    public final WidgetListener listener;
    public final SportsActivityAdapter.Callback layoutCallback;
    public List<DailyDataItem> dailyItems = new ArrayList<>();
    public List<DiffableItem> sportsItems = new ArrayList<>();
    public List<UserDeviceSdk> deviceList = new ArrayList<>();


    public boolean compactMode;
    public boolean refreshFlag;
    /**
     * Day and night bounds are passed unchanged to the sleep card.
     */
    public long dayStart;
    public long dayEnd;
    public long nightStart;
    public long nightEnd;

    public UserDeviceSdk selectedDevice;

    public DashboardWidgetAdapter(Context context, ScreenInjector screenInjector, WidgetListener listener, SportsActivityAdapter.Callback layoutCallback) {
        this.context = context;
        this.listener = listener;
        this.layoutCallback = layoutCallback;
        // Runs after listener and callback are stored, and is the only place the data sources can
        // be filled in from outside the setters.
        screenInjector.inject(this);
    }

    public static class DefaultViewHolder extends RecyclerView.ViewHolder {
        public final View view;

        public DefaultViewHolder(View view) {
            super(view);
            this.view = view;
        }
    }

    public void clearItems() {
        itemTypes.clear();
        // Reports a full change because every row is gone at once.
        notifyDataSetChanged();
    }

    public void refreshWeightWidget() {
        // indexOf gives the first position of type 4, or -1 when no weight card is shown, in which
        // case nothing is redrawn. The other refresh methods below do the same for their own
        // types.
        int position = itemTypes.indexOf(4);
        if (position > -1) {
            this.notifyItemChanged(position);
        }
    }

    public void refreshHeartRateWidget() {
        int position = itemTypes.indexOf(8);
        if (position > -1) {
            this.notifyItemChanged(position);
        }
    }

    public void refreshDailyWidget() {
        int position = itemTypes.indexOf(0);
        if (position > -1) {
            this.notifyItemChanged(position);
        }
    }

    public void refreshSleepWidget() {
        int position = itemTypes.indexOf(5);
        if (position > -1) {
            this.notifyItemChanged(position);
        }
    }

    public void refreshSportsWidget() {
        int position = itemTypes.indexOf(1);
        if (position > -1) {
            this.notifyItemChanged(position);
        }
    }
    @Override
    public void onBindViewHolder(final DashboardWidgetAdapter.DefaultViewHolder holder, int position) {
        if (holder instanceof RecallProductViewHolder) {
            final RecallProductViewHolder viewHolder = (RecallProductViewHolder) holder;
            // The recall cards stand together, one for each device of the list, in its order.
            final int deviceIndex = position - itemTypes.indexOf(7);
            // When there are more recall rows than devices, the extra cards stay unbound.
            if (deviceIndex < deviceList.size()) {
                viewHolder.bind(context, userSettings, heartRateSource, deviceList.get(deviceIndex).getAppModel());
            }
        } else if (holder instanceof DeviceViewHolder) {
            final DeviceViewHolder viewHolder = (DeviceViewHolder) holder;
            // The device card is the one that reads refreshFlag, which is why setRefreshFlag
            // redraws type 6.
            viewHolder.bind(context, selectedDevice, listener, refreshFlag);
        } else if (holder instanceof FooterButtonViewHolder) {
            final FooterButtonViewHolder viewHolder = (FooterButtonViewHolder) holder;
            viewHolder.bind(context, 0, listener);
        } else if (holder instanceof HeaderPtrWidgetViewHolder) {
            final HeaderPtrWidgetViewHolder viewHolder = (HeaderPtrWidgetViewHolder) holder;
            viewHolder.bind(listener);
        } else if (holder instanceof SportsWidgetViewHolder) {
            final SportsWidgetViewHolder viewHolder = (SportsWidgetViewHolder) holder;
            // The device list is rebuilt from the account's physical devices on every bind of this
            // card.
            final List<UserDevice> userDevices = LinkdataMapper.INSTANCE.toUserDevices(goalSource.getPhysicalDevices(sportsSource.getAccountId()));
            viewHolder.bind(context, userDevices, sportsItems, userSettings.getUnitSystem(), userSettings.getDateFormat(), 0, layoutCallback, null);
        } else if (holder instanceof WeightWidgetViewHolder) {
            final WeightWidgetViewHolder viewHolder = (WeightWidgetViewHolder) holder;
            viewHolder.bind(context, displayConfig, compactMode, userSettings.getUnitSystem(), listener);
        } else if (holder instanceof SleepGoalViewHolder) {
            final SleepGoalViewHolder viewHolder = (SleepGoalViewHolder) holder;
            viewHolder.bind(context, dayStart, dayEnd, nightStart, nightEnd, listener);
        } else if (holder instanceof DailyWidgetViewHolder) {
            final DailyWidgetViewHolder viewHolder = (DailyWidgetViewHolder) holder;
            // blockingGet waits for the measures on the thread doing the binding.
            UserMeasures userMeasures = dataSource.getUserMeasures(sportsSource.getAccountId()).blockingGet();
            long stepsObjectif;
            // Uses the user's goal value only when the measure's activity goal id equals 29; null
            // measures or any other id fall back to the default steps goal.
            if (userMeasures != null && userMeasures.readActivityGoalId() == 29) {
                stepsObjectif = userMeasures.readActivityGoalValue();
            } else {
                stepsObjectif = GOAL_TYPE.STEPS.getDefaultValue();
            }
            viewHolder.bind(context, dailyItems, userSettings.getUnitSystem(), stepsObjectif, listener);
        } else if (holder instanceof HeartRateWidgetViewHolder) {
            final HeartRateWidgetViewHolder viewHolder = (HeartRateWidgetViewHolder) holder;
            viewHolder.bind(listener, primaryRange, secondaryRange);

        }
    }

    @Override
    public int getItemCount() {
        return itemTypes.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id equals the view type, so repeated recall cards share an id.
        return itemTypes.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return itemTypes.get(position);
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case 5:
                return new SleepGoalViewHolder(SleepCardBinding.inflate(inflater, parent, false));
            case 8:
                view = inflater.inflate(R.layout.widget_heart_rate_card, parent, false);
                return new HeartRateWidgetViewHolder(view);
            case 4:
                return new WeightWidgetViewHolder(WeightCardBinding.inflate(inflater, parent, false));
            case 1:
                view = inflater.inflate(R.layout.widget_sports_card, parent, false);
                return new SportsWidgetViewHolder(view);

            case 2:
                view = inflater.inflate(R.layout.view_dktc_widget_edit_button_footer, parent, false);
                return new FooterButtonViewHolder(view);

            case 0:
                view = inflater.inflate(R.layout.widget_daily_card, parent, false);
                return new DailyWidgetViewHolder(view);

            case 7:
                view = inflater.inflate(R.layout.widget_product_withdrawal_card, parent, false);
                return new RecallProductViewHolder(view);

            case 3:

                view = inflater.inflate(R.layout.view_dktc_pull_to_refresh_widget, parent, false);
                return new HeaderPtrWidgetViewHolder(view);
            case 6:
                return new DeviceViewHolder(DeviceUpdateItemBinding.inflate(inflater, parent, false));

        }
        // Unknown types get a plain holder on the daily layout; none of the branches in
        // onBindViewHolder matches it, so the card is never bound.
        view = inflater.inflate(R.layout.widget_daily_card, parent, false);
        return new DashboardWidgetAdapter.DefaultViewHolder(view);
    }

    public void clearPrimaryRange() {
        this.primaryRange = null;
    }

    public void clearSecondaryRange() {
        this.secondaryRange = null;
    }

    public void setDisplayConfig(BodyMeasure displayConfig) {
        this.displayConfig = displayConfig;
    }

    public void setDeviceList(List<UserDeviceSdk> dataList) {
        this.deviceList = dataList;
    }

    public void setPrimaryRange(int start, int end) {
        primaryRange = new Pair<>(start, end);
    }

    public void setDailyItems(List<DailyDataItem> items) {
        this.dailyItems = items;
    }

    public void setSelectedDevice(UserDeviceSdk selectedDevice) {
        this.selectedDevice = selectedDevice;
    }

    public void setTimestamps(long dayStart, long dayEnd, long nightStart, long nightEnd) {
        this.dayStart = dayStart;
        this.dayEnd = dayEnd;
        this.nightStart = nightStart;
        this.nightEnd = nightEnd;
    }

    public void setSportsItems(List<DiffableItem> sportsItems) {
        this.sportsItems = sportsItems;
    }

    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }

    public void setSecondaryRange(int start, int end) {
        this.secondaryRange = new Pair<>(start, end);
    }

    public void setItemTypes(List<Integer> value) {
        // Copies the list so later changes to the caller's list do not alter the rows.
        final ArrayList<Integer> dataSet = new ArrayList<>(value);
        int oldSize = itemTypes.size();
        itemTypes.clear();
        itemTypes.addAll(dataSet);
        // All old rows are reported removed and then all new rows inserted; for example, going
        // from 4 types to 6 reports 4 removals at 0 and then 6 insertions at 0, so every card is
        // rebuilt.
        notifyItemRangeRemoved(0, oldSize);
        notifyItemRangeInserted(0, itemTypes.size());
    }

    public void setRefreshFlag(boolean newValue) {
        boolean isDifferentValue = refreshFlag != newValue;
        refreshFlag = newValue;
        // Only a real change of value triggers a redraw, and only when a device row exists.
        if (isDifferentValue && itemTypes.contains(6)) {
            final int position = itemTypes.indexOf(6);
            notifyItemChanged(position);
        }
    }
}
