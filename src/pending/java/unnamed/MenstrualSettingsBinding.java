/*
 * View binding for a settings screen. bind looks up eighteen child views of a ConstraintLayout
 * root by resource ID and passes them, with the root, to the constructor, which only stores them.
 * Every lookup is required: the first missing view stops binding with a NullPointerException that
 * names its resource. All fields are final, so a binding always refers to the views found when
 * bind ran.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonGoTo;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;

public final class MenstrualSettingsBinding implements zf9 {
  /**
   * The root passed to bind, cast to ConstraintLayout; bind never looks it up by ID.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SettingsButtonGoTo btnSelectCycleLength;

  @NonNull
  public final SettingsButtonGoTo btnSelectLastPeriodDate;

  @NonNull
  public final SettingsButtonGoTo btnSelectOvulationReminder;

  @NonNull
  public final SettingsButtonGoTo btnSelectPeriodLength;

  @NonNull
  public final SettingsButtonGoTo btnSelectPeriodReminder;

  @NonNull
  public final SettingsButtonGoTo btnSelectReminderTime;

  @NonNull
  public final ImageView ivMenstrualInfoIcon;

  @NonNull
  public final ImageView ivReminderInfoIcon;

  @NonNull
  public final LinearLayout llMenstrualSettings;

  @NonNull
  public final LinearLayout llRemindersSettings;

  /**
   * A ConstraintLayout Group, which applies its visibility and elevation to the views it
   * references.
   */
  @NonNull
  public final Group settingsGroup;

  @NonNull
  public final SettingsButtonSwitch switchMenstrualEnable;

  @NonNull
  public final TextView tvMenstrualCycleDisclaimer;

  @NonNull
  public final TextView tvMenstrualInfo;

  @NonNull
  public final TextView tvMenstrualTitle;

  @NonNull
  public final TextView tvNextOvulationReminderText;

  @NonNull
  public final TextView tvNextPeriodReminderText;

  @NonNull
  public final TextView tvRemindersTitle;

  /**
   * Stores references only; all lookups and null checks happen in bind.
   */
  public MenstrualSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingsButtonGoTo btnSelectCycleLength,
      @NonNull SettingsButtonGoTo btnSelectLastPeriodDate,
      @NonNull SettingsButtonGoTo btnSelectOvulationReminder,
      @NonNull SettingsButtonGoTo btnSelectPeriodLength,
      @NonNull SettingsButtonGoTo btnSelectPeriodReminder,
      @NonNull SettingsButtonGoTo btnSelectReminderTime, @NonNull ImageView ivMenstrualInfoIcon,
      @NonNull ImageView ivReminderInfoIcon, @NonNull LinearLayout llMenstrualSettings,
      @NonNull LinearLayout llRemindersSettings, @NonNull Group settingsGroup,
      @NonNull SettingsButtonSwitch switchMenstrualEnable,
      @NonNull TextView tvMenstrualCycleDisclaimer, @NonNull TextView tvMenstrualInfo,
      @NonNull TextView tvMenstrualTitle, @NonNull TextView tvNextOvulationReminderText,
      @NonNull TextView tvNextPeriodReminderText, @NonNull TextView tvRemindersTitle) {
    this.rootView = rootView;
    this.btnSelectCycleLength = btnSelectCycleLength;
    this.btnSelectLastPeriodDate = btnSelectLastPeriodDate;
    this.btnSelectOvulationReminder = btnSelectOvulationReminder;
    this.btnSelectPeriodLength = btnSelectPeriodLength;
    this.btnSelectPeriodReminder = btnSelectPeriodReminder;
    this.btnSelectReminderTime = btnSelectReminderTime;
    this.ivMenstrualInfoIcon = ivMenstrualInfoIcon;
    this.ivReminderInfoIcon = ivReminderInfoIcon;
    this.llMenstrualSettings = llMenstrualSettings;
    this.llRemindersSettings = llRemindersSettings;
    this.settingsGroup = settingsGroup;
    this.switchMenstrualEnable = switchMenstrualEnable;
    this.tvMenstrualCycleDisclaimer = tvMenstrualCycleDisclaimer;
    this.tvMenstrualInfo = tvMenstrualInfo;
    this.tvMenstrualTitle = tvMenstrualTitle;
    this.tvNextOvulationReminderText = tvNextOvulationReminderText;
    this.tvNextPeriodReminderText = tvNextPeriodReminderText;
    this.tvRemindersTitle = tvRemindersTitle;
  }

  /**
   * Returns a binding only if every required view is present with its expected class. Otherwise it
   * throws: a missing ID gives a NullPointerException and a wrong class gives a
   * ClassCastException.
   */
  @NonNull
  public static MenstrualSettingsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so that after a break the exception can name the view
    // that was not found.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // exception below.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent, only the first one in
      // this order is reported.
      id = R.id.btn_select_cycle_length;
      // findChildViewById searches below rootView. A view found under this ID but of another class
      // makes the cast throw a ClassCastException instead of the missing-view error.
      SettingsButtonGoTo btnSelectCycleLength = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCycleLength == null) {
        break missingId;
      }

      id = R.id.btn_select_last_period_date;
      SettingsButtonGoTo btnSelectLastPeriodDate = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectLastPeriodDate == null) {
        break missingId;
      }

      id = R.id.btn_select_ovulation_reminder;
      SettingsButtonGoTo btnSelectOvulationReminder = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectOvulationReminder == null) {
        break missingId;
      }

      id = R.id.btn_select_period_length;
      SettingsButtonGoTo btnSelectPeriodLength = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPeriodLength == null) {
        break missingId;
      }

      id = R.id.btn_select_period_reminder;
      SettingsButtonGoTo btnSelectPeriodReminder = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPeriodReminder == null) {
        break missingId;
      }

      id = R.id.btn_select_reminder_time;
      SettingsButtonGoTo btnSelectReminderTime = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (btnSelectReminderTime == null) {
        break missingId;
      }

      id = R.id.iv_menstrual_info_icon;
      ImageView ivMenstrualInfoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMenstrualInfoIcon == null) {
        break missingId;
      }

      id = R.id.iv_reminder_info_icon;
      ImageView ivReminderInfoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReminderInfoIcon == null) {
        break missingId;
      }

      id = R.id.ll_menstrual_settings;
      LinearLayout llMenstrualSettings = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMenstrualSettings == null) {
        break missingId;
      }

      id = R.id.ll_reminders_settings;
      LinearLayout llRemindersSettings = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRemindersSettings == null) {
        break missingId;
      }

      id = R.id.settings_group;
      Group settingsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (settingsGroup == null) {
        break missingId;
      }

      id = R.id.switch_menstrual_enable;
      // The switch and the GoTo buttons are cast to the app's own view classes, so the layout has
      // to declare them with exactly those classes.
      SettingsButtonSwitch switchMenstrualEnable = (SettingsButtonSwitch) ViewBindings.findChildViewById(rootView, id);
      if (switchMenstrualEnable == null) {
        break missingId;
      }

      // This resource ID uses the textview_ prefix, not tv_ like the other text views.
      id = R.id.textview_menstrual_cycle_disclaimer;
      TextView tvMenstrualCycleDisclaimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualCycleDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_info;
      TextView tvMenstrualInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualInfo == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_title;
      TextView tvMenstrualTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualTitle == null) {
        break missingId;
      }

      id = R.id.tv_next_ovulation_reminder_text;
      TextView tvNextOvulationReminderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNextOvulationReminderText == null) {
        break missingId;
      }

      id = R.id.tv_next_period_reminder_text;
      TextView tvNextPeriodReminderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNextPeriodReminderText == null) {
        break missingId;
      }

      id = R.id.tv_reminders_title;
      TextView tvRemindersTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemindersTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast requires the root passed in to
      // be a ConstraintLayout.
      return new MenstrualSettingsBinding((ConstraintLayout) rootView, btnSelectCycleLength,
          btnSelectLastPeriodDate, btnSelectOvulationReminder, btnSelectPeriodLength,
          btnSelectPeriodReminder, btnSelectReminderTime, ivMenstrualInfoIcon, ivReminderInfoIcon,
          llMenstrualSettings, llRemindersSettings, settingsGroup, switchMenstrualEnable,
          tvMenstrualCycleDisclaimer, tvMenstrualInfo, tvMenstrualTitle,
          tvNextOvulationReminderText, tvNextPeriodReminderText, tvRemindersTitle);
    }
    // getResourceName returns the full package:type/entry name of the ID, and throws
    // Resources.NotFoundException if no resource has that ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any absent required view, so inflating a layout that lacks one of these IDs fails
    // here, not later on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
