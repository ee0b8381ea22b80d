/*
 * Holds the menstrual-cycle and reminder settings edited on one screen, offers the fixed value
 * ranges for its pickers, and works out the next reminder dates. updateSettings must run first,
 * because it fills the lateinit settings that every getter, date method and setter reads. Each
 * setter changes the shared settings object in place and posts that same object to
 * settingsLiveData, which observeSettings exposes to a lifecycle owner. The date methods start
 * from the last period date and the cycle length, pass them to the two calculators, and then step
 * back by the chosen number of days.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.menstrual

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.menstrual.MenstrualReminderActivity.MenstrualReminderActivitySettings
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.menstrual.MenstrualReminderActivity.SettingsResult
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.MenstrualCycleSettings
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.MenstrualReminderSettings
import java.time.LocalDate
import java.time.LocalTime
import unnamed.BaseViewModel
import unnamed.MenstrualCycleCalculator
import unnamed.OvulationCalculator

class MenstrualReminderViewModel(application: Application) :
    BaseViewModel<SettingsResult>(application) {

    private val menstrualCycleCalculator = MenstrualCycleCalculator()
    private val ovulationCalculator = OvulationCalculator()
    /**
     * Picker choices are filled once in init, and the options methods copy them into a new array
     * on each call.
     */
    private val menstrualLengthValues = mutableListOf<Int>()
    private val cycleLengthValues = mutableListOf<Int>()
    private val periodStartDayValues = mutableListOf<Int>()
    private val ovulationStartDayValues = mutableListOf<Int>()

    init {
        // Menstrual lengths run from 4 to 8 days because until leaves out 9, and the cycle lengths
        // below run from 15 to 45.
        for (i in 4 until 9) {
            menstrualLengthValues.add(i)
        }

        for (i in 15 until 46) {
            cycleLengthValues.add(i)
        }

        // Both day offset lists hold 1, 2 and 3, since until 4 and 1..3 give the same range.
        for (i in 1 until 4) {
            periodStartDayValues.add(i)
        }

        for (i in 1..3) {
            ovulationStartDayValues.add(i)
        }
    }

    private val settingsLiveData = MutableLiveData<MenstrualReminderActivitySettings>()
    /**
     * Set only by updateSettings, and reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var settings: MenstrualReminderActivitySettings

    override fun createResult() = SettingsResult(settings)

    fun menstrualCycleLength() = settings.cycleSettings.menstrualCycleLength

    /**
     * If the stored date is invalid, such as month 13 or February 30, LocalDate.of throws and
     * today is used instead, so the date methods still return a date.
     */
    private fun lastMenstrualDate() = with(settings.cycleSettings) {
        try {
            LocalDate.of(lastMenstrualYear, lastMenstrualMonth, lastMenstrualDay)
        } catch (exception: Exception) {
            LocalDate.now()
        }
    }

    fun menstrualCycleSettings() = settings.cycleSettings

    fun menstrualReminderSettings()= settings.reminderSettings

    fun nextOvulationDate(): LocalDate {
        val today = LocalDate.now()
        val ovulationStartDay = settings.reminderSettings.ovulationStartDay
        // This is the current cycle's ovulation date moved back by the ovulation start day, so a
        // calculated 14th with start day 2 gives the 12th.
        var ovulationDate = ovulationCalculator
            .calculate(lastMenstrualDate(), menstrualCycleLength())
            .minusDays(ovulationStartDay.toLong())
        val currentTime = LocalTime.now()
        val reminderTime = LocalTime.of(settings.reminderSettings.hour, settings.reminderSettings.minute)

        // If that reminder falls today but its time has already passed, the result moves to the
        // next cycle, using the expected next period in place of the last one.
        if (ovulationDate == today && reminderTime.isBefore(currentTime)) {
            val nextMenstrualDate = menstrualCycleCalculator
                .calculate(lastMenstrualDate(), menstrualCycleLength())
            ovulationDate = ovulationCalculator
                .calculate(nextMenstrualDate, menstrualCycleLength())
                .minusDays(ovulationStartDay.toLong())
        }

        return ovulationDate
    }

    fun periodStartDate(): LocalDate {
        //Expected menstrual date
        val nextMenstrualDate = menstrualCycleCalculator
            .calculate(lastMenstrualDate(), menstrualCycleLength())

        // The reminder date is the expected period minus the period start day, so a period
        // expected on the 20th with start day 3 gives the 17th.
        return nextMenstrualDate.minusDays(settings.reminderSettings.periodStartDay.toLong())
    }

    fun ovulationStartDayOptions() = ovulationStartDayValues.toTypedArray()

    fun cycleLengthOptions() = cycleLengthValues.toTypedArray()

    fun menstrualLengthOptions() = menstrualLengthValues.toTypedArray()

    fun periodStartDayOptions() = periodStartDayValues.toTypedArray()

    fun updateSettings(menstrualCycleSettings: MenstrualCycleSettings, menstrualReminderSettings: MenstrualReminderSettings) {
        settings = MenstrualReminderActivitySettings(menstrualCycleSettings, menstrualReminderSettings)
        // postValue hands the value to observers later on the main thread, so several quick calls
        // may reach them only once, with the latest object.
        settingsLiveData.postValue(settings)
    }

    fun observeSettings(owner: LifecycleOwner, observer: (MenstrualReminderActivitySettings) -> Unit) {
        settingsLiveData.observe(owner, Observer(observer))
    }

    fun setCycleLength(length: Int) {
        settings.cycleSettings.menstrualCycleLength = length
        settingsLiveData.postValue(settings)
    }

    fun setEnabled(enabled: Boolean) {
        settings.cycleSettings.isEnabled = enabled
        settingsLiveData.postValue(settings)
    }

    /**
     * The values are stored as given and are checked only when lastMenstrualDate builds a
     * LocalDate from them.
     */
    fun setLastMenstrualDate(day: Int, month: Int, year: Int) {
        with (settings.cycleSettings) {
            lastMenstrualDay = day
            lastMenstrualMonth = month
            lastMenstrualYear = year
        }
        settingsLiveData.postValue(settings)
    }

    fun setOvulationStartDay(day: Int) {
        settings.reminderSettings.ovulationStartDay = day
        settingsLiveData.postValue(settings)
    }

    fun setMenstrualLength(length: Int) {
        settings.cycleSettings.menstrualLength = length
        settingsLiveData.postValue(settings)
    }

    fun setPeriodStartDay(day: Int) {
        settings.reminderSettings.periodStartDay = day
        settingsLiveData.postValue(settings)
    }

    fun setReminderTime(hour: Int, minute: Int) {
        with (settings.reminderSettings) {
            this.hour = hour
            this.minute = minute
        }

        settingsLiveData.postValue(settings)
    }

}
