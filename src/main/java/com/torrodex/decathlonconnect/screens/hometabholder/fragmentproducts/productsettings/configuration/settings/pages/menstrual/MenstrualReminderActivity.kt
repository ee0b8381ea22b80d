/*
 * newIntent puts the cycle and reminder settings into the intent; onViewStubInflated insists on
 * both, seeds the view model with them and ties each row to a picker whose choice goes to one view
 * model setter. The view model then calls the observer registered last. That observer rewrites
 * every row from the settings it is passed and reads the next period and ovulation dates from the
 * view model. The two Parcelable classes carry the settings back to the caller as SettingsResult.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.menstrual

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.torrodex.decathlonconnect.R
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.MenstrualCycleSettings
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.MenstrualReminderSettings
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import unnamed.ActivitySettingsMenstrualBinding
import unnamed.GenericSettingsActivity

/**
 * Settings page of the menstrual cycle reminder: the switch, the last period date, the cycle and
 * period lengths, how many days before the period and the ovulation the watch reminds, and at what
 * time; it shows the next period and ovulation dates these give, and hands the settings back.
 */
class MenstrualReminderActivity : GenericSettingsActivity<MenstrualReminderActivity.SettingsResult>() {

    /**
     * The extra keys are private, so only newIntent builds an intent this page can read.
     */
    companion object {
        private const val CYCLE_SETTINGS_EXTRA = "menstrual_cycle_settings_extra"
        private const val REMINDER_SETTINGS_EXTRA = "menstrual_reminder_settings_extra"

        fun newIntent(
            context: Context,
            cycleSettings: MenstrualCycleSettings,
            reminderSettings: MenstrualReminderSettings
        ) = Intent(context, MenstrualReminderActivity::class.java)
            .putExtra(CYCLE_SETTINGS_EXTRA, cycleSettings)
            .putExtra(REMINDER_SETTINGS_EXTRA, reminderSettings)
    }

    /**
     * Created on first use and kept by the activity's view model store across recreation.
     */
    private val menstrualViewModel by viewModels<MenstrualReminderViewModel>()

    /**
     * MEDIUM localized style, so the next dates follow the device locale.
     */
    private val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)

    override fun getViewModel() = menstrualViewModel

    override fun getLayoutResId() = R.layout.activity_settings_menstrual

    override fun getTitleResId() = R.string.settings_section_menstrual

    override fun onViewStubInflated(view: View) {
        val binding = ActivitySettingsMenstrualBinding.bind(view)
        val cycleSettings: MenstrualCycleSettings? = intent.getParcelableExtra(CYCLE_SETTINGS_EXTRA)
        val reminderSettings: MenstrualReminderSettings? = intent.getParcelableExtra(REMINDER_SETTINGS_EXTRA)
        // requireNotNull throws IllegalArgumentException with the message when an extra is absent,
        // and after it both values are typed non-null.
        requireNotNull(cycleSettings) { "Menstrual cycle settings must not be null" }
        requireNotNull(reminderSettings) { "Menstrual reminder settings must not be null" }
        // Seeded before any listener or the observer is attached, so the first redraw already has
        // these values.
        menstrualViewModel.updateSettings(cycleSettings, reminderSettings)

        binding.menstrualSwitch.setListenerSwitch { _, isChecked -> menstrualViewModel.setEnabled(isChecked) }
        binding.lastPeriodText.setOnClickListener {
            val cycle = menstrualViewModel.menstrualCycleSettings()
            // The settings count months from 1, the date picker from 0.
            DatePickerDialog(this, { _, year, month, day -> menstrualViewModel.setLastMenstrualDate(day, month + 1, year) },
                cycle.lastMenstrualYear, cycle.lastMenstrualMonth - 1, cycle.lastMenstrualDay).show()
        }
        // Each length or reminder row opens pickValue with the view model's allowed values and the
        // current one preselected; the picked value goes to the matching setter.
        binding.cycleLengthText.setOnClickListener {
            pickValue(R.string.settings_section_menstrual_cycle_length, menstrualViewModel.cycleLengthOptions(),
                menstrualViewModel.menstrualCycleLength()) { menstrualViewModel.setCycleLength(it) }
        }
        binding.periodLengthText.setOnClickListener {
            pickValue(R.string.settings_section_menstrual_period_length, menstrualViewModel.menstrualLengthOptions(),
                menstrualViewModel.menstrualCycleSettings().menstrualLength) { menstrualViewModel.setMenstrualLength(it) }
        }
        binding.periodReminderText.setOnClickListener {
            pickValue(R.string.settings_section_menstrual_period_reminder, menstrualViewModel.periodStartDayOptions(),
                menstrualViewModel.menstrualReminderSettings().periodStartDay) { menstrualViewModel.setPeriodStartDay(it) }
        }
        binding.ovulationReminderText.setOnClickListener {
            pickValue(R.string.settings_section_menstrual_ovulation_reminder, menstrualViewModel.ovulationStartDayOptions(),
                menstrualViewModel.menstrualReminderSettings().ovulationStartDay) { menstrualViewModel.setOvulationStartDay(it) }
        }
        binding.reminderTimeText.setOnClickListener {
            val reminder = menstrualViewModel.menstrualReminderSettings()
            // true asks for the 24-hour picker, matching the 24-hour HH:mm text shown on the row.
            TimePickerDialog(this, { _, hour, minute -> menstrualViewModel.setReminderTime(hour, minute) },
                reminder.hour, reminder.minute, true).show()
        }
        binding.infoText.setText(R.string.settings_section_menstrual_info)
        // The info dialog gets the page title and two text lines as string resource ids.
        binding.infoText.setOnClickListener {
            MenstrualInfoDialogFragment.Companion().newInstance(
                R.string.settings_section_menstrual,
                arrayOf(R.string.settings_section_menstrual_info_line1, R.string.settings_section_menstrual_info_line2)
            ).show(supportFragmentManager, null)
        }

        // Registered last so every view and listener exists when the first value is delivered.
        menstrualViewModel.observeSettings(this) { settings -> showSettings(binding, settings) }
    }

    private fun showSettings(binding: ActivitySettingsMenstrualBinding, settings: MenstrualReminderActivitySettings) {
        val cycle = settings.cycleSettings
        val reminder = settings.reminderSettings
        binding.menstrualSwitch.setSwitchState(cycle.isEnabled)
        // When the reminder is off, GONE hides the detail rows and gives up their space, while the
        // switch stays.
        binding.menstrualGroup.visibility = if (cycle.isEnabled) View.VISIBLE else View.GONE
        // Day and month are zero padded and the year is not: day 5 of month 3 reads 05/03/
        // followed by the year.
        binding.lastPeriodText.text = getString(R.string.settings_section_menstrual_last_period,
            "%02d/%02d/%d".format(cycle.lastMenstrualDay, cycle.lastMenstrualMonth, cycle.lastMenstrualYear))
        binding.cycleLengthText.text = getString(R.string.settings_section_menstrual_cycle_length_value, cycle.menstrualCycleLength)
        binding.periodLengthText.text = getString(R.string.settings_section_menstrual_period_length_value, cycle.menstrualLength)
        binding.periodReminderText.text = getString(R.string.settings_section_menstrual_period_reminder_value, reminder.periodStartDay)
        binding.ovulationReminderText.text = getString(R.string.settings_section_menstrual_ovulation_reminder_value, reminder.ovulationStartDay)
        binding.reminderTimeText.text = getString(R.string.settings_section_menstrual_reminder_time, "%02d:%02d".format(reminder.hour, reminder.minute))
        // Both dates come from the view model, not from the settings argument, so they rely on the
        // view model holding the values this observer was called with.
        binding.nextPeriodText.text = getString(R.string.settings_section_menstrual_next_period, menstrualViewModel.periodStartDate().format(dateFormatter))
        binding.nextOvulationText.text = getString(R.string.settings_section_menstrual_next_ovulation, menstrualViewModel.nextOvulationDate().format(dateFormatter))
    }

    /**
     * Single-choice list of the options as text. Tapping one applies it at once and closes the
     * dialog, with no OK button. When current is not among the options, indexOf gives -1 and no
     * item starts checked.
     */
    private fun pickValue(titleRes: Int, options: Array<Int>, current: Int, onPicked: (Int) -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(titleRes)
            .setSingleChoiceItems(options.map { it.toString() }.toTypedArray(), options.indexOf(current)) { dialog, which ->
                onPicked(options[which])
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The cycle and reminder settings the page edits.
     */
    data class MenstrualReminderActivitySettings(
        val cycleSettings: MenstrualCycleSettings,
        val reminderSettings: MenstrualReminderSettings
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Writes cycle then reminder; createFromParcel below must read them in this same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(cycleSettings, flags)
            dest.writeParcelable(reminderSettings, flags)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where Android looks for a
             * Parcelable's creator.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<MenstrualReminderActivitySettings> {
                // Each type's class loader lets readParcelable find its creator; !! throws
                // NullPointerException when a null was written.
                override fun createFromParcel(source: Parcel) = MenstrualReminderActivitySettings(
                    source.readParcelable(MenstrualCycleSettings::class.java.classLoader)!!,
                    source.readParcelable(MenstrualReminderSettings::class.java.classLoader)!!
                )

                override fun newArray(size: Int) = arrayOfNulls<MenstrualReminderActivitySettings>(size)
            }
        }
    }

    /**
     * What the page hands back to the settings screen.
     */
    data class SettingsResult(val settings: MenstrualReminderActivitySettings) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the inner fields directly, with no header of its own, so the creator below
            // reads them through MenstrualReminderActivitySettings.CREATOR; the two must stay in
            // step.
            settings.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SettingsResult> {
                override fun createFromParcel(source: Parcel) = SettingsResult(MenstrualReminderActivitySettings.CREATOR.createFromParcel(source))

                override fun newArray(size: Int) = arrayOfNulls<SettingsResult>(size)
            }
        }
    }
}
