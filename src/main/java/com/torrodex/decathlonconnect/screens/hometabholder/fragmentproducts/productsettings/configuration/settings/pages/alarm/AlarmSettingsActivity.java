/*
 * Companion.newIntent packs the alarm list, wrapped in AlarmListArgs, and the displayedOnly flag
 * into the intent; onViewStubInflated reads both back, seeds the view model and points the adapter
 * at its LiveData. The view model is the one owner of the list. Row switches, row taps through the
 * alarm sheet and the add button all end in view model calls. Each change comes back through the
 * observer, which refilters and redraws the rows, and formatAlarm builds every row title.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.alarm;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;

import dec.geo.sdk.businesslayer.data.WatchAlarm;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.IntConsumer;

import unnamed.ActivitySettingsAlarmsBinding;
import unnamed.AlarmFilterDialog;
import unnamed.GenericSettingsActivity;

/**
 * Alarm page of a watch: one row per alarm with its time and days and a switch that turns it on or
 * off; a row's tap edits that alarm and the add button a new one in the alarm sheet. The list is
 * handed back to the settings screen when the user leaves the page.
 */
public final class AlarmSettingsActivity extends GenericSettingsActivity<AlarmSettingsActivity.AlarmListArgs> {

    public static final Companion Companion = new Companion();

    /**
     * Keys shared by newIntent and onViewStubInflated; the two sides only meet through these
     * strings.
     */
    public static final String ALARMS_EXTRA = "alarms_extra";
    public static final String DISPLAYED_ONLY_EXTRA = "displayed_only_extra";

    /**
     * Filled lazily by getViewModel, so read it through that method rather than directly.
     */
    public AlarmSettingsViewModel viewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settings_alarms;
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_section_alarms;
    }

    @Override
    public AlarmSettingsViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(AlarmSettingsViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void onViewStubInflated(View view) {
        ActivitySettingsAlarmsBinding binding = ActivitySettingsAlarmsBinding.bind(view);
        // Null when the intent carries no list; the next line then seeds an empty one.
        AlarmListArgs args = getIntent().getParcelableExtra(ALARMS_EXTRA);
        boolean displayedOnly = getIntent().getBooleanExtra(DISPLAYED_ONLY_EXTRA, false);
        getViewModel().setAlarms(args != null ? args.getAlarms() : new ArrayList<>());

        // showAlarmDialog takes an Integer, so the adapter's int id is boxed and is never null
        // here, unlike the add button's call.
        AlarmsAdapter adapter = new AlarmsAdapter(getViewModel(), displayedOnly, this::showAlarmDialog);
        binding.addAlarmButton.setOnClickListener(button -> showAlarmDialog(null));
        binding.alarmsRecyclerView.setAdapter(adapter);
        // LiveData hands its current value to a new active observer, so the rows appear from the
        // list just seeded without a separate call.
        getViewModel().getAlarms().observe(this, adapter::setAlarms);
    }

    /**
     * Opens the alarm sheet on the alarm of that id, or on a new alarm when the id is null.
     */
    public void showAlarmDialog(Integer alarmId) {
        AlarmFilterDialog.FACTORY.newInstance(alarmId).show(getSupportFragmentManager(), AlarmFilterDialog.class.getName());
    }

    /**
     * The alarm's time and the week days it rings on (the watch counts them from Monday), as the
     * locale's short day names.
     */
    public static String formatAlarm(WatchAlarm alarm) {
        // Locale.ROOT keeps the zero padding in plain digits: 7 hours and 5 minutes give 07:05.
        StringBuilder text = new StringBuilder(String.format(Locale.ROOT, "%02d:%02d", alarm.getHours(), alarm.getMinutes()));
        boolean[] week = alarm.getWeekConfig();
        // Indexed by Calendar day constants, SUNDAY being 1 and SATURDAY 7, so slot 0 is unused.
        String[] dayNames = DateFormatSymbols.getInstance().getShortWeekdays();
        if (week != null) {
            for (int i = 0; i < week.length && i <= WatchAlarm.INDEX_SUNDAY; i++) {
                if (week[i]) {
                    // Maps the watch's Monday-based index to Calendar's Sunday-based one: index 2
                    // gives Calendar.MONDAY + 2, which is Calendar.WEDNESDAY, and the Sunday index
                    // is sent to Calendar.SUNDAY, which comes first in Calendar's numbering rather
                    // than after Saturday.
                    int calendarDay = i == WatchAlarm.INDEX_SUNDAY ? Calendar.SUNDAY : Calendar.MONDAY + i;
                    text.append(' ').append(dayNames[calendarDay]);
                }
            }
        }
        return text.toString();
    }

    /**
     * Shows a filtered copy of the view model's list and sends switch changes and row taps back by
     * alarm id.
     */
    public static final class AlarmsAdapter extends RecyclerView.Adapter<AlarmsAdapter.ViewHolder> {
        public final AlarmSettingsViewModel viewModel;
        public final boolean displayedOnly;
        public final IntConsumer onAlarmClick;
        public final List<WatchAlarm> shown = new ArrayList<>();

        public AlarmsAdapter(AlarmSettingsViewModel viewModel, boolean displayedOnly, IntConsumer onAlarmClick) {
            this.viewModel = viewModel;
            this.displayedOnly = displayedOnly;
            this.onAlarmClick = onAlarmClick;
        }

        /**
         * Rebuilds the shown rows from the whole list each time and then redraws them all; an
         * empty list leaves no rows.
         */
        public void setAlarms(List<WatchAlarm> alarms) {
            shown.clear();
            for (WatchAlarm alarm : alarms) {
                if (!displayedOnly || alarm.isDisplayed()) {
                    shown.add(alarm);
                }
            }
            notifyDataSetChanged();
        }

        public static final class ViewHolder extends RecyclerView.ViewHolder {
            public final SettingsButtonSwitch alarmSwitch;

            public ViewHolder(SettingsButtonSwitch alarmSwitch) {
                super(alarmSwitch);
                this.alarmSwitch = alarmSwitch;
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SettingsButtonSwitch alarmSwitch = new SettingsButtonSwitch(parent.getContext());
            // RecyclerView.LayoutParams because the row is built in code, not inflated with params
            // from a layout; the row spans the list width.
            alarmSwitch.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(alarmSwitch);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            WatchAlarm alarm = shown.get(position);
            holder.alarmSwitch.setSettingsButtonTitle(formatAlarm(alarm));
            holder.alarmSwitch.setSwitchState(alarm.isEnabled());
            // Both callbacks carry the alarm id, not the position, because positions index the
            // filtered list. Each bind replaces the listeners, so a recycled row acts on its new
            // alarm.
            holder.alarmSwitch.setListenerSwitch((switchView, checked) -> viewModel.setAlarmEnabled(alarm.getId(), checked));
            holder.alarmSwitch.setOnClickListener(row -> onAlarmClick.accept(alarm.getId()));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }

    public static final class Companion {
        /**
         * displayedOnly lists only the alarms the watch displays.
         */
        public Intent newIntent(Context context, List<WatchAlarm> alarms, boolean displayedOnly) {
            Intent intent = new Intent(context, AlarmSettingsActivity.class);
            // A null list is sent as an empty one, so the page's extra is never missing when
            // started through here.
            intent.putExtra(ALARMS_EXTRA, new AlarmListArgs(alarms != null ? alarms : new ArrayList<>()));
            intent.putExtra(DISPLAYED_ONLY_EXTRA, displayedOnly);
            return intent;
        }
    }

    /**
     * The alarms the page is opened with and hands back.
     */
    public static final class AlarmListArgs implements Parcelable {
        public final List<WatchAlarm> alarms;

        public AlarmListArgs(List<WatchAlarm> alarms) {
            this.alarms = alarms;
        }

        public List<WatchAlarm> getAlarms() {
            return alarms;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes the count and then each alarm; createTypedArrayList below
            // reads them back in the same order with WatchAlarm.CREATOR.
            dest.writeTypedList(alarms);
        }

        public static final Creator<AlarmListArgs> CREATOR = new Creator<AlarmListArgs>() {
            @Override
            public AlarmListArgs createFromParcel(Parcel in) {
                return new AlarmListArgs(in.createTypedArrayList(WatchAlarm.CREATOR));
            }

            @Override
            public AlarmListArgs[] newArray(int size) {
                return new AlarmListArgs[size];
            }
        };
    }
}
