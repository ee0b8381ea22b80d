/*
 * Edits one watch alarm in a bottom sheet: its time and the days of the week it repeats on.
 * onViewCreated reads the alarm id from the arguments, loads the time and day flags from the
 * activity-scoped AlarmSettingsViewModel or falls back to 07:00 on the first five days, then draws
 * them. A tap on the time opens a 24-hour picker that writes back hour and minute, and a tap on a
 * day flips its entry in selectedDays and restyles that day. The action button builds a WatchAlarm
 * from this state and hands it to the view model with alarmId, or shows a popup when no day is
 * picked.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.alarm.AlarmSettingsViewModel;

import dec.geo.sdk.businesslayer.data.WatchAlarm;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;

public final class AlarmFilterDialog extends BaseBottomSheetFragment {
    public static final Factory FACTORY = new Factory(null);
    public Integer alarmId;
    public int hour = -1, minute = -1;

    /**
     * The view model comes from the host activity's store, factory and extras, so every fragment
     * of that activity that resolves AlarmSettingsViewModel this way gets the same instance. It is
     * created on the first getValue, which needs the fragment to be attached.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(AlarmSettingsViewModel.class),
            new Function0<ViewModelStore>() {
                @Override
                public ViewModelStore invoke() {
                    return AlarmFilterDialog.this.requireActivity().getViewModelStore();
                }
            },
            new Function0<CreationExtras>() {
                // Stays null, so invoke always falls through to the activity's default creation
                // extras.
                private final Function0 extrasProducer = null;

                @Override
                public CreationExtras invoke() {
                    CreationExtras extras;
                    if (extrasProducer != null && (extras = (CreationExtras) extrasProducer.invoke()) != null) {
                        return extras;
                    }
                    CreationExtras defaultViewModelCreationExtras = AlarmFilterDialog.this.requireActivity().getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                    return defaultViewModelCreationExtras;
                }
            },
            new Function0<ViewModelProvider.Factory>() {
                @Override
                public ViewModelProvider.Factory invoke() {
                    ViewModelProvider.Factory defaultViewModelProviderFactory = AlarmFilterDialog.this.requireActivity().getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                    return defaultViewModelProviderFactory;
                }
            });

    /**
     * Set by onInflate; getBinding throws while it is null, so the content views can only be
     * reached after the stub has been inflated.
     */
    public FragmentAlarmFilterDialogContentBinding binding;


    public final int selectedTextColor = Color.WHITE;
    /**
     * Replaced by the grey resource color in onViewCreated, while selected days keep white text on
     * the green tint.
     */
    public int unselectedTextColor = Color.WHITE;
    public ColorStateList selectedTint;
    public  ColorStateList unselectedTint;
    /**
     * Holds one flag per day view, in the same index order as dayViews (Monday first). It is a
     * copy, so toggles change neither the view model's alarm nor DEFAULT_DAYS until the alarm is
     * saved.
     */
    public boolean[] selectedDays;
    public  TextView[] dayViews;
    public  SimpleDateFormat formatter;
    /**
     * Default pattern for new alarms: the first five entries (Monday to Friday) on, the last two
     * off. It is cloned before use because onDayClick writes into selectedDays.
     */
    public static final boolean[] DEFAULT_DAYS = new boolean[] {true, true,true,true,true,false,false  };

    public AlarmFilterDialog() {
        super(R.string.settings_section_alarms_alarm, R.layout.fragment_alarm_filter_dialog_content);
    }

    private static void onPopupDismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void showTimePicker(Context context, AlarmFilterDialog dialog , View view) {
        Calendar.getInstance();

        // The listener runs when the user confirms; it stores the picked values on the dialog and
        // refreshes the label. The picker opens on the current hour and minute and uses the
        // 24-hour view.
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, ( TimePicker timePicker, int hourOfDay, int minute) ->  {
            dialog.hour = hourOfDay;
            dialog.minute = minute;
            dialog.updateTimeText();
        }, dialog.hour, dialog.minute, true);
        timePickerDialog.show();
    }

    private static void onDayClick(AlarmFilterDialog dialog, int index, TextView txtDay, View v)  {
        // Flips the flag in place; for example, index 5 (Saturday) goes from false to true and
        // gets the selected tint and white text.
        final boolean newSelection = !dialog.selectedDays[index];
        dialog.selectedDays[index] = newSelection;
        dialog.updateDayStyle(txtDay, newSelection);
    }

    @Override
    public void onActionClicked(View view) {
      // The loop only tests whether any day is set. At the first true flag one alarm is saved with
      // the whole selectedDays array as its week config, so picking Monday and Wednesday still
      // yields a single alarm.
      for (boolean  isSelected : this.selectedDays) {
          if (isSelected) {
              WatchAlarm alarm = new WatchAlarm();
              alarm.setHours(this.hour);
              alarm.setMinutes(this.minute);
              alarm.setEnabled(true);
              alarm.setDisplay(true);
              alarm.setWeekConfig(this.selectedDays);
              getViewModel().updateAlarm(this.alarmId, alarm);
              dismiss();
              return;
          }
      }
        // Reached only when every flag is false; nothing is saved and the sheet stays open.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.settings_section_alarms_popup_title)
                .setMessage(R.string.settings_section_alarms_popup_description)
                .setPositiveButton(R.string.generic_button_ok, (dialogInterface , which) -> onPopupDismiss(dialogInterface , which))
                .show();
    }
    public final AlarmSettingsViewModel getViewModel() {
        return ((AlarmSettingsViewModel) this.viewModel.getValue());
    }

    public final FragmentAlarmFilterDialogContentBinding getBinding() {
        FragmentAlarmFilterDialogContentBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }
    public final void setupDayViews() {
        int index = 0;
        // index tracks the position so each day's listener captures its own fixed dayIndex;
        // dayViews and selectedDays must have the same length.
        for (TextView txtDay  : this.dayViews  ) {
            updateDayStyle(txtDay, this.selectedDays[index]);
            final int dayIndex = index;
            txtDay.setOnClickListener((View v) -> onDayClick(this, dayIndex, txtDay, v));
            index++;
        }
    }
    public final void updateTimeText() {
        // Puts hour and minute on today's date and converts through the system zone only so the
        // Date-based formatter can print them; for example, 7 and 0 become today's 07:00 in the
        // hours-minutes pattern.
        var timeNow = LocalDateTime.now().withHour(hour).withMinute(minute);
        this.getBinding().txtTime.setText(formatter.format(Date.from(timeNow.atZone(ZoneId.systemDefault()).toInstant())));
    }

    public final void updateDayStyle(TextView txtDay, boolean isSelected) {
        final var tintBackground = isSelected ? this.selectedTint : this.unselectedTint;
        final var tintText = isSelected ? this.selectedTextColor : this.unselectedTextColor;
        txtDay.setBackgroundTintList(tintBackground);
        txtDay.setTextColor(tintText);
    }



    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public Factory() {
        }

        /**
         * With a null id no key is written, so onViewCreated reads -1 from getInt and takes the
         * new-alarm defaults; newInstance(null) therefore opens at 07:00 on weekdays.
         */
        public final AlarmFilterDialog newInstance(Integer alarmId) {
            Bundle args = new Bundle();
            if (alarmId != null) {
                args.putInt("ID_ALARM", alarmId);
            }
            AlarmFilterDialog dialog = new AlarmFilterDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    public void onInflate ( ViewStub stub, View inflated) {
        // Called when the base sheet inflates its content stub; a null view leaves binding null.
        binding = inflated != null ? FragmentAlarmFilterDialogContentBinding.bind(inflated) : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        var context = this.requireContext();
        // Tints, text color and formatter are set here, before updateTimeText and setupDayViews
        // below, because both read them.
        this.selectedTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.vtmn_green300));
        this.unselectedTint = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.vtmn_grey200));
        this.unselectedTextColor  = ContextCompat.getColor(context, R.color.vtmn_grey600);
        getBaseBinding().btnAction.setText(getString(R.string.settings_generic_save));
        this.formatter = DateFormatUtils.getHoursMinutesFormat(true);
        var appBinding = this.getBinding();
        // init widgets
        Bundle arguments = getArguments();
        Integer argumentAlarmId;
        if (arguments != null) {
            // A missing key yields -1, and getAlarm is asked for that id too. When it returns an
            // alarm, its time is copied in and its week config is cloned.
            argumentAlarmId = arguments.getInt("ID_ALARM", -1);
            final var alarm = this.getViewModel().getAlarm(argumentAlarmId.intValue());
            if (alarm != null) {
                this.hour = alarm.getHours();
                this.minute = alarm.getMinutes();
                this.selectedDays = alarm.getWeekConfig().clone();

            }
        } else {
            argumentAlarmId = null;
        }
        this.alarmId = argumentAlarmId;
        // -1 means a new alarm: start from the defaults
        if (argumentAlarmId != null && argumentAlarmId.intValue() == -1) {
            // This check runs after the lookup, so the defaults override anything loaded for id
            // -1.
            this.hour = 7;
            this.minute = 0;
            this.selectedDays = DEFAULT_DAYS.clone();
        }
        // Setup Views
        this.dayViews = new TextView[] {
           appBinding.txtMonday,
           appBinding.txtTuesday,
           appBinding.txtWednesday,
           appBinding.txtThursday,
           appBinding.txtFriday,
           appBinding.txtSaturday,
           appBinding.txtSunday
        };
       // dayViews is filled before setupDayViews walks it, and its Monday-to-Sunday order is the
       // index order of selectedDays and of the week config.
       this.updateTimeText();
       this.setupDayViews();
       // Time Picker
       appBinding.txtTime.setOnClickListener((View v) -> showTimePicker(context, this, v));
    }
}
