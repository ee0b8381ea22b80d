/*
 * Drives the zone settings screen for either a heart-rate or a power zone set, holding the single
 * zone object under edit. A click on a value or intensity cell looks up that field's bounds,
 * clamps the stored number into them and asks the view for a picker labelled from the lower bound
 * up. The picked item index becomes a number again by adding the same lower bound; it is written
 * into the zone object and the view is redrawn. onPowerZonesSet or onHeartrateZonesSet must run
 * before any click, since the typed getters cast the stored zones and fail on null or on the other
 * kind. Any edit sets a flag that makes onDoneClicked return the result instead of cancelling.
 */
package unnamed

import com.torrodex.decathlonconnect.log.Logger
import com.torrodex.decathlonconnect.screens.settings.zones.ZonesType
import com.torrodex.decathlonconnect.utils.heartrate.HeartrateZoneField
import com.torrodex.decathlonconnect.utils.power.PowerZoneField
import com.torrodex.decathlonconnect.views.picker.NumberPickerView

class SettingZonesPresenter : SettingZonesContractPresenter {
    /**
     * Null until attachView; every view call is null-safe, so edits still change the zones while
     * no view is attached.
     */
    private var view: SettingZonesContractView? = null
    /**
     * Holds either a PowerZoneSet or a HeartrateZoneSettings, which the typed getters at the end
     * of the class cast to the kind they need.
     */
    private var zones: Zones? = null
    /**
     * Set together with zones, so it names which kind zones holds; null before either setter runs.
     */
    private var zonesType: ZonesType? = null
    private var dataChanged = false

    override fun getZonesType(): ZonesType? = this.zonesType

    /**
     * With min 100 and max 200, 250 becomes 200 and 50 becomes 100; if min exceeds max the result
     * is always max.
     */
    fun clampValue(value: Int, min: Int, max: Int): Int {
        return Math.min(Math.max(value, min), max)
    }

    override fun onPowerZonesSet(zones: PowerZoneSet) {
        this.zones = zones
        this.zonesType = ZonesType.FTP
        this.view?.showPowerZones(zones.values, zones.intensities)
    }

    override fun onHeartrateZonesSet(zones: HeartrateZoneSettings) {
        this.zones = zones
        this.zonesType = ZonesType.HR
        this.view?.showHeartrateZones(zones.values, zones.intensities)
    }

    /**
     * The picker's range comes from the field's lower and upper bounds, and
     * onHeartrateZoneHeartrateEdited adds back that same lower bound.
     */
    override fun onHeartrateZoneValueClicked(index: Int) {
        val heartrateZones = this.heartrateZones
        val field = HeartrateZoneField.fromIndex(index)
        val max = heartrateZones.fieldUpperBound(field)
        val min = heartrateZones.fieldLowerBound(field)
        val value = heartrateZones.values
        this.showZonePicker(value, index, min, max
                , NumberPickerView.OnValueChangeListener { picker, _, value -> this.onHeartrateZoneValuePicked(field, picker, value) })
    }

    override fun onHeartrateZoneIntensityClicked(index: Int) {
        val heartrateZones = this.heartrateZones
        val field = HeartrateZoneField.fromIndex(index)
        val max = heartrateZones.fieldMaxIntensity(field)
        val min = heartrateZones.fieldMinIntensity(field)
        val value = heartrateZones.intensities
        this.showZonePicker(value, index, min, max
                , NumberPickerView.OnValueChangeListener { picker, _, value -> this.onHeartrateZoneIntensityPicked(field, picker, value) })
    }

    /**
     * Power value cells take their range from getIntensityMin and getIntensityMax, and
     * onPowerZonePowerEdited offsets by getIntensityMin, so picker and edit handler must keep
     * using the same minimum.
     */
    override fun onPowerZoneValueClicked(index: Int) {
        val powerZones = this.powerZones
        val field = PowerZoneField.fromIndex(index)
        val max = powerZones.getIntensityMax(field)
        val min = powerZones.getIntensityMin(field)
        val value = powerZones.values
        this.showZonePicker(value, index, min, max
            , NumberPickerView.OnValueChangeListener { picker, _, value -> this.onPowerZonePowerPicked(field, picker, value) })
    }

    /**
     * Intensity cells take their range from getValueMin and getValueMax, matched by the
     * getValueMin offset in onPowerZoneIntensityEdited.
     */
    override fun onPowerZoneIntensityClicked(index: Int) {
        val powerZones = this.powerZones
        val field = PowerZoneField.fromIndex(index)
        val max = powerZones.getValueMax(field)
        val min = powerZones.getValueMin(field)
        val value = powerZones.intensities
        this.showZonePicker(value, index, min, max,
            NumberPickerView.OnValueChangeListener { picker, _, value -> this.onPowerZoneIntensityPicked(field, picker, value) })
    }

    fun showZonePicker(value: IntArray, index: Int, min: Int, max: Int,
            selectCallback: NumberPickerView.OnValueChangeListener) {
        val intensity = this.clampValue(value[index], min, max)
        // Picker items start at min, so the selected item is the offset from it
        val itemIndex = intensity - min
        // Because the value is clamped first, the offset is negative only when min is greater than
        // max, and then no picker is shown. Example: stored 250, min 100, max 200 clamps to 200
        // and selects item 100 of 101.
        if (itemIndex >= 0) {
            val itemValues = createValueLabels(min, max)
            Logger.debug(TAG, "onZoneFieldClicked: index=" + itemIndex
                    + " intensity.value=" + value[index]
                    + " min=" + min
                    + " max=" + max
                    + " value.size=" + value.size)
            this.view?.showValuePicker(itemValues, itemIndex, selectCallback)
        }
    }

    fun createValueLabels(min: Int, max: Int): Array<String> {
        // One label per value from min to max inclusive, but at least one label even for an empty
        // range; min 100 and max 103 give 100, 101, 102, 103.
        val size = Math.max(1, max - min + 1)
        val result = ArrayList<String>()
        for (i in 0 until size) {
            result.add(formatValue(min + i))
        }
        return result.toTypedArray()
    }

    fun formatValue(value: Int): String {
        val text = StringBuilder()
        text.append(value)
        // Separates the last three digits with a space
        if (text.length > 3) {
            // Only one space is ever inserted: 12345 becomes "12 345" and 1234567 becomes "1234
            // 567".
            text.insert(text.length - 3, " ")
        }
        return text.toString()
    }

    private fun onHeartrateZoneIntensityPicked(field: HeartrateZoneField, picker: NumberPickerView, value: Int) {
        onHeartrateZoneIntensityEdited(field, value)
    }

    private fun onHeartrateZoneValuePicked(field: HeartrateZoneField, picker: NumberPickerView, value: Int) {
        onHeartrateZoneHeartrateEdited(field, value)
    }

    /**
     * value is the picker's item index, so adding the field's minimum intensity gives the real
     * number: minimum 50 and item 10 store 60.
     */
    private fun onHeartrateZoneIntensityEdited(field: HeartrateZoneField, value: Int) {
        val zones = this.heartrateZones
        val intensity = value + zones.fieldMinIntensity(field)
        zones.setIntensity(field.index, intensity)
        Logger.debug(TAG, "onHRZoneFieldIntensityEdited: hr_zone=" + zones)
        markDataChanged()
        this.view?.showHeartrateZones(zones.values, zones.intensities)
    }

    /**
     * Same offset rule as the intensity edit, using the field's lower bound, which was also the
     * first picker label.
     */
    private fun onHeartrateZoneHeartrateEdited(field: HeartrateZoneField, value: Int) {
        val zones = this.heartrateZones
        val heartRate = value + zones.fieldLowerBound(field)
        zones.setValue(field.index, heartRate)
        Logger.debug(TAG, "onHRZoneFieldHeartrateEdited: hr_zone=" + zones)
        markDataChanged()
        this.view?.showHeartrateZones(zones.values, zones.intensities)
    }

    /**
     * Once set, the flag is never cleared in this class, so every later onDoneClicked hands the
     * zones back.
     */
    fun markDataChanged() {
        Logger.debug(TAG, "Data changed")
        this.dataChanged = true
    }

    private fun onPowerZonePowerPicked(field: PowerZoneField, picker: NumberPickerView, value: Int) {
        onPowerZonePowerEdited(field, value)
    }

    private fun onPowerZoneIntensityPicked(field: PowerZoneField, picker: NumberPickerView, value: Int) {
        onPowerZoneIntensityEdited(field, value)
    }

    /**
     * Offsets by getValueMin, the minimum that onPowerZoneIntensityClicked used to label the
     * picker.
     */
    private fun onPowerZoneIntensityEdited(field: PowerZoneField, value: Int) {
        val zones = this.powerZones
        val intensity = value + zones.getValueMin(field)
        zones.setIntensity(field.index, intensity)
        Logger.debug(TAG, "onPowerZoneFieldIntensityEdited: power_zone=" + zones)
        markDataChanged()
        this.view?.showPowerZones(zones.values, zones.intensities)
    }

    /**
     * Offsets by getIntensityMin, matching the range that onPowerZoneValueClicked showed.
     */
    private fun onPowerZonePowerEdited(field: PowerZoneField, value: Int) {
        val zones = this.powerZones
        val power = value + zones.getIntensityMin(field)
        zones.setValue(field.index, power)
        Logger.debug(TAG, "onPowerZoneFieldPowerEdited: power_zone=" + zones)
        markDataChanged()
        this.view?.showPowerZones(zones.values, zones.intensities)
    }

    /**
     * Passing null detaches the view; later edits then change only the zones.
     */
    override fun attachView(view: SettingZonesContractView?) {
        this.view = view
    }

    /**
     * Hands the zones back only when a picker edit happened since the presenter was created;
     * otherwise closes without a result.
     */
    override fun onDoneClicked() {
        if (this.isDataChanged()) {
            this.view?.returnZonesResult()
        } else {
            this.view?.onCancelled()
        }
    }

    /**
     * Fails if no zones were set yet, because the cast does not accept null.
     */
    override fun getZonesProperty(): Zones {
        return this.zones as Zones
    }

    override fun isDataChanged(): Boolean = dataChanged

    /**
     * Redraws with whichever kind is stored; does nothing when no zones are set.
     */
    override fun reload() {
        when (val current = this.zones) {
            is HeartrateZoneSettings -> this.view?.showHeartrateZones(current.values, current.intensities)
            is PowerZoneSet -> this.view?.showPowerZones(current.values, current.intensities)
        }
    }

    /**
     * Throws ClassCastException while power zones are stored, and fails on null before any setter
     * has run.
     */
    private val heartrateZones: HeartrateZoneSettings
        get() = this.zones as HeartrateZoneSettings

    private val powerZones: PowerZoneSet
        get() = this.zones as PowerZoneSet

    companion object {
        private const val TAG = "SettingZonesPresenter"
    }
}
