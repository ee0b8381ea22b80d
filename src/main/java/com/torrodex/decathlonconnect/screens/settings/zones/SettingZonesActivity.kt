/*
 * Shows a screen for editing either heart-rate or power training zones, which come in and go back
 * out through intent extras under EXTRA_TYPE and EXTRA_ZONES. onCreate reads the type, labels the
 * shared zone view for that kind and passes the parcelled zones to the injected presenter. The
 * presenter then calls showHeartrateZones or showPowerZones with the arrays to display. Each row's
 * tap callback goes through a companion helper, which forwards a zone field ordinal to the
 * presenter; the presenter may then call showValuePicker to open a bottom-sheet picker. The
 * presenter must be injected and attached before any extras are handled, and the screen closes
 * through returnZonesResult or onCancelled, both of which finish the activity.
 */
package com.torrodex.decathlonconnect.screens.settings.zones

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.log.Logger
import com.torrodex.decathlonconnect.utils.heartrate.HeartrateZoneField
import com.torrodex.decathlonconnect.utils.power.PowerZoneField
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack
import com.torrodex.decathlonconnect.views.picker.GenericDoublePickerView
import com.torrodex.decathlonconnect.views.picker.NumberPickerView
import com.torrodex.decathlonconnect.views.settings.ZoneBound
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale
import javax.inject.Inject
import unnamed.BaseActivity
import unnamed.HeartrateZoneSettings
import unnamed.PowerZoneSet
import unnamed.SettingZonesBinding
import unnamed.SettingZonesContractPresenter
import unnamed.SettingZonesContractView

/**
 * Serves as the presenter's view and as the toolbar's back listener. Apart from the binding and
 * the most recent picker dialog, it holds no zone data of its own.
 */
class SettingZonesActivity : BaseActivity(), SettingZonesContractView,
    DecathlonConnectToolbarLeftTitleAndBack.LeftTitleBackListener {

    /**
     * Filled by the app component in onCreate. Reading it before that inject call throws
     * UninitializedPropertyAccessException, so injection has to come before attachView and before
     * the extras are processed.
     */
    @Inject
    lateinit var presenter: SettingZonesContractPresenter

    /**
     * Inflated on first access, which is the setContentView call in onCreate. NONE skips
     * synchronization, and every access here comes from lifecycle or view callbacks on the
     * activity.
     */
    private val binding: SettingZonesBinding by lazy(LazyThreadSafetyMode.NONE) {
        SettingZonesBinding.inflate(layoutInflater)
    }
    /**
     * Holds the most recent picker sheet. It stays non-null after being hidden, so it can still be
     * cancelled when a new picker opens or dismissed in onDestroy.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    //region Activity life cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLoading(false)

        setContentView(binding.root)

        (application as DecathlonConnectApplication).appComponent().inject(this)
        // Attaching before the extras are read means the presenter already has its view when
        // onHeartrateZonesSet or onPowerZonesSet calls back.
        presenter.attachView(this)

        // With no extras at all, no zones reach the presenter and no toolbar title is set; only
        // the click listener below is attached.
        intent.extras?.let { bundle ->
            val title: Int = bundle.getInt("EXTRA_TITLE")

            when (val type: Int = bundle.getInt("EXTRA_TYPE")) {
                ZonesType.HR.ordinal -> {
                    // The safe cast turns a missing or differently typed parcel into null. In that
                    // case neither the labels nor the presenter are touched and the screen stays
                    // open.
                    val zones = bundle.getParcelable<Parcelable>("EXTRA_ZONES") as? HeartrateZoneSettings
                    zones?.let {
                        // Labels and the lastValuesEnabled flag are set before the presenter
                        // receives the zones and can fill the rows.
                        setHeartrateZoneTitles()
                        presenter.onHeartrateZonesSet(it)
                    }
                }
                ZonesType.FTP.ordinal -> {
                    val zones = bundle.getParcelable<Parcelable>("EXTRA_ZONES") as? PowerZoneSet
                    zones?.let {
                        setPowerZoneTitles()
                        presenter.onPowerZonesSet(it)
                    }
                }
                else -> {
                    // An unknown type cancels the activity. finish does not stop execution, so the
                    // toolbar title line below still runs.
                    Logger.logError(TAG, "Invalid ZoneType in intent extras", null)
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
            binding.toolbar.setTitle(getString(title))
        }

        // Attached whether or not the extras were usable, so the back arrow always reaches
        // onBackClicked.
        binding.toolbar.setClickListener(this)
    }

    override fun onDestroy() {
        // Dismissing here keeps a sheet that is still attached from outliving the activity's
        // window.
        bottomSheetDialog?.dismiss()
        super.onDestroy()
    }

    //endregion

    //region SettingZonesContractView

    override fun onBackClicked() {
        // The toolbar back arrow acts as confirmation rather than cancel; the presenter decides
        // what happens with the edited zones.
        presenter.onDoneClicked()
    }

    override fun onCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onErrorRetry() {
        // Both retry paths do the same thing: ask the presenter to reload.
        presenter.reload()
    }

    override fun onRetryLoad() {
        presenter.reload()
    }

    /**
     * Fills the shared view from two arrays read at HeartrateZoneField.index. intensities go into
     * the value column, whose taps reach onHeartrateZoneIntensityClicked; heartrates go into the
     * limit column, whose taps reach onHeartrateZoneValueClicked. Each array needs an entry at all
     * six indices used, or the read throws.
     */
    override fun showHeartrateZones(heartrates: IntArray, intensities: IntArray) {
        binding.settingZones.setZoneBoundValue(
            ZoneBound.BLUE_MIN,
            intensities[HeartrateZoneField.WARM_UP_MIN.index].toString()
        ) { onBlueMinDecrement(this) }
        binding.settingZones.setZoneBoundValue(
            ZoneBound.GREEN_MIN,
            intensities[HeartrateZoneField.WARM_UP_MAX_FAT_BURN_MIN.index].toString()
        ) { onGreenMinDecrement(this) }
        binding.settingZones.setZoneBoundValue(
            ZoneBound.YELLOW_MIN,
            intensities[HeartrateZoneField.FAT_BURN_MAX_ENDURANCE_MIN.index].toString()
        ) { onYellowMinDecrement(this) }
        binding.settingZones.setZoneBoundValue(
            ZoneBound.ORANGE_MIN,
            intensities[HeartrateZoneField.ENDURANCE_MAX_RESISTANCE_MIN.index].toString()
        ) { onOrangeMinDecrement(this) }
        binding.settingZones.setZoneBoundValue(
            ZoneBound.RED_MIN,
            intensities[HeartrateZoneField.RESISTANCE_MAX_HARD_MIN.index].toString()
        ) { onRedMinDecrement(this) }
        // The top bound registers no tap callback in either column, so for heart rate only the
        // five lower bounds can be edited.
        binding.settingZones.setZoneBoundValue(
            ZoneBound.RED_MAX,
            intensities[HeartrateZoneField.HARD_MAX.index].toString(),
            null
        )

        binding.settingZones.setZoneBoundLimit(
            ZoneBound.BLUE_MIN,
            heartrates[HeartrateZoneField.WARM_UP_MIN.index].toString()
        ) { onBlueMinIncrement(this) }
        binding.settingZones.setZoneBoundLimit(
            ZoneBound.GREEN_MIN,
            heartrates[HeartrateZoneField.WARM_UP_MAX_FAT_BURN_MIN.index].toString()
        ) { onGreenMinIncrement(this) }
        binding.settingZones.setZoneBoundLimit(
            ZoneBound.YELLOW_MIN,
            heartrates[HeartrateZoneField.FAT_BURN_MAX_ENDURANCE_MIN.index].toString()
        ) { onYellowMinIncrement(this) }
        binding.settingZones.setZoneBoundLimit(
            ZoneBound.ORANGE_MIN,
            heartrates[HeartrateZoneField.ENDURANCE_MAX_RESISTANCE_MIN.index].toString()
        ) { onOrangeMinIncrement(this) }
        binding.settingZones.setZoneBoundLimit(
            ZoneBound.RED_MIN,
            heartrates[HeartrateZoneField.RESISTANCE_MAX_HARD_MIN.index].toString()
        ) { onRedMinIncrement(this) }
        binding.settingZones.setZoneBoundLimit(
            ZoneBound.RED_MAX,
            heartrates[HeartrateZoneField.HARD_MAX.index].toString(),
            null
        )
    }

    /**
     * Follows the same layout as the heart-rate version, but the value column's taps go to
     * onPowerZoneIntensityClicked and the limit column's taps go to onPowerZoneValueClicked. The
     * top bound has callbacks in both columns, so all six bounds can be tapped in each.
     */
    override fun showPowerZones(powers: IntArray, intensities: IntArray) {
        binding.settingZones.setZoneBoundValue(
            ZoneBound.BLUE_MIN,
            intensities[PowerZoneField.EASY_MIN.index].toString()
        ) { onEasyMinIncrement(this) }
        binding.settingZones.setZoneBoundValue(
            ZoneBound.GREEN_MIN,
            intensities[PowerZoneField.STEADY_MIN.index].toString()
        ) { onSteadyMinIncrement(this) }
        binding.settingZones.setZoneBoundValue(
            ZoneBound.YELLOW_MIN,
            intensities[PowerZoneField.BRISK_MIN.index].toString()
        ) { onBriskMinIncrement(this) }
        binding.settingZones.setZoneBoundValue(
            ZoneBound.ORANGE_MIN,
            intensities[PowerZoneField.HARD_MIN.index].toString()
        ) { onHardMinIncrement(this) }
        binding.settingZones.setZoneBoundValue(
            ZoneBound.RED_MIN,
            intensities[PowerZoneField.VERY_HARD_MIN.index].toString()
        ) { onVeryHardMinIncrement(this) }
        binding.settingZones.setZoneBoundValue(
            ZoneBound.RED_MAX,
            intensities[PowerZoneField.VERY_HARD_MAX.index].toString()
        ) { onVeryHardMaxIncrement(this) }

        binding.settingZones.setZoneBoundLimit(
            ZoneBound.BLUE_MIN,
            powers[PowerZoneField.EASY_MIN.index].toString()
        ) { onEasyMinDecrement(this) }
        binding.settingZones.setZoneBoundLimit(
            ZoneBound.GREEN_MIN,
            powers[PowerZoneField.STEADY_MIN.index].toString()
        ) { onSteadyMinDecrement(this) }
        binding.settingZones.setZoneBoundLimit(
            ZoneBound.YELLOW_MIN,
            powers[PowerZoneField.BRISK_MIN.index].toString()
        ) { onBriskMinDecrement(this) }
        binding.settingZones.setZoneBoundLimit(
            ZoneBound.ORANGE_MIN,
            powers[PowerZoneField.HARD_MIN.index].toString()
        ) { onHardMinDecrement(this) }
        binding.settingZones.setZoneBoundLimit(
            ZoneBound.RED_MIN,
            powers[PowerZoneField.VERY_HARD_MIN.index].toString()
        ) { onVeryHardMinDecrement(this) }
        binding.settingZones.setZoneBoundLimit(
            ZoneBound.RED_MAX,
            powers[PowerZoneField.VERY_HARD_MAX.index].toString()
        ) { onVeryHardMaxDecrement(this) }
    }

    /**
     * Uses the same extra keys that onCreate reads, so a caller can parse the result the same way
     * it built the request.
     */
    override fun returnZonesResult() {
        val intent = Intent().apply {
            // When the presenter has no zone type, the nullable ordinal goes in as a boxed null
            // instead of being left out.
            putExtra("EXTRA_TYPE", presenter.getZonesType()?.ordinal)
            putExtra("EXTRA_ZONES", presenter.getZonesProperty())
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Builds a single-column picker from values, with index preselected. Each change goes directly
     * to the presenter's listener, so the confirm button only hides the sheet and carries no value
     * itself.
     */
    override fun showValuePicker(
        values: Array<String>?,
        index: Int,
        listener: NumberPickerView.OnValueChangeListener
    ) {
        // Cancelling the previous sheet first keeps at most one picker open; its reference is then
        // replaced by the new dialog.
        bottomSheetDialog?.cancel()
        bottomSheetDialog = BottomSheetDialog(this)
        val bottomSheet = GenericDoublePickerView.Builder(this)
            .setLeftListener(listener)
            .setLeftValues(values, index)
            .setConfirmClickListener { onBottomSheetClose(this) }
            .setConfirmVisible(true)
            .build()

        bottomSheetDialog?.setContentView(bottomSheet)
        bottomSheetDialog?.show()
    }

    //endregion

    //region Internals

    private fun setHeartrateZoneTitles() {
        // Heart-rate mode turns the view's last values off, while setPowerZoneTitles turns them
        // on; this matches the top bound having no callbacks for heart rate.
        binding.settingZones.setLastValuesEnabled(false)
        binding.settingZones.setBlueZoneTitle(resources.getString(R.string.settings_section_heartrate_warmup))
        binding.settingZones.setGreenZoneTitle(resources.getString(R.string.settings_section_heartrate_fatburn))
        binding.settingZones.setYellowZoneTitle(resources.getString(R.string.settings_section_heartrate_endurance))
        binding.settingZones.setOrangeZoneTitle(resources.getString(R.string.settings_section_heartrate_resistance))
        binding.settingZones.setRedZoneTitle(resources.getString(R.string.settings_section_heartrate_hard))
        binding.settingZones.setDescription(resources.getString(R.string.settings_section_heartrate_description))
        // The percent column header is the literal "%" here, while power mode uses a string
        // resource.
        binding.settingZones.setPercentTitle("%")
        binding.settingZones.setUnitTitle(resources.getString(R.string.params_unit_hr_label_bpm))
    }

    private fun setPowerZoneTitles() {
        binding.settingZones.setLastValuesEnabled(true)

        binding.settingZones.setBlueZoneTitle(resources.getString(R.string.power_zones_easy))
        binding.settingZones.setGreenZoneTitle(resources.getString(R.string.power_zones_steady))
        binding.settingZones.setYellowZoneTitle(resources.getString(R.string.power_zones_brisk))
        binding.settingZones.setOrangeZoneTitle(resources.getString(R.string.power_zones_hard))
        binding.settingZones.setRedZoneTitle(resources.getString(R.string.power_zones_very_hard))
        // Only the watt unit is upper-cased, and it uses the device's default locale.
        binding.settingZones.setUnitTitle(resources.getString(R.string.params_unit_power_label_watt).toUpperCase(Locale.getDefault()))
        binding.settingZones.setPercentTitle(resources.getString(R.string.settings_section_power_zones_ftp_title))
        binding.settingZones.setDescription(resources.getString(R.string.settings_section_power_zones_ftp_description))
    }

    //endregion

    companion object {
        private val TAG = SettingZonesActivity::class.java.simpleName

        /**
         * Each companion helper takes the activity explicitly and passes one field's enum ordinal
         * to the presenter, not the index used to read the display arrays. The heart-rate
         * Increment helpers are the limit-column callbacks and call onHeartrateZoneValueClicked
         * for the five lower bounds.
         */
        fun onBlueMinIncrement(activity: SettingZonesActivity) {
            activity.presenter.onHeartrateZoneValueClicked(HeartrateZoneField.WARM_UP_MIN.ordinal)
        }

        fun onGreenMinIncrement(activity: SettingZonesActivity) {
            activity.presenter.onHeartrateZoneValueClicked(HeartrateZoneField.WARM_UP_MAX_FAT_BURN_MIN.ordinal)
        }

        fun onYellowMinIncrement(activity: SettingZonesActivity) {
            activity.presenter.onHeartrateZoneValueClicked(HeartrateZoneField.FAT_BURN_MAX_ENDURANCE_MIN.ordinal)
        }

        fun onOrangeMinIncrement(activity: SettingZonesActivity) {
            activity.presenter.onHeartrateZoneValueClicked(HeartrateZoneField.ENDURANCE_MAX_RESISTANCE_MIN.ordinal)
        }

        fun onRedMinIncrement(activity: SettingZonesActivity) {
            activity.presenter.onHeartrateZoneValueClicked(HeartrateZoneField.RESISTANCE_MAX_HARD_MIN.ordinal)
        }

        /**
         * The heart-rate Decrement helpers are the value-column callbacks and call
         * onHeartrateZoneIntensityClicked for the same five lower bounds.
         */
        fun onBlueMinDecrement(activity: SettingZonesActivity) {
            activity.presenter.onHeartrateZoneIntensityClicked(HeartrateZoneField.WARM_UP_MIN.ordinal)
        }

        fun onGreenMinDecrement(activity: SettingZonesActivity) {
            activity.presenter.onHeartrateZoneIntensityClicked(HeartrateZoneField.WARM_UP_MAX_FAT_BURN_MIN.ordinal)
        }

        fun onYellowMinDecrement(activity: SettingZonesActivity) {
            activity.presenter.onHeartrateZoneIntensityClicked(HeartrateZoneField.FAT_BURN_MAX_ENDURANCE_MIN.ordinal)
        }

        fun onOrangeMinDecrement(activity: SettingZonesActivity) {
            activity.presenter.onHeartrateZoneIntensityClicked(HeartrateZoneField.ENDURANCE_MAX_RESISTANCE_MIN.ordinal)
        }

        fun onRedMinDecrement(activity: SettingZonesActivity) {
            activity.presenter.onHeartrateZoneIntensityClicked(HeartrateZoneField.RESISTANCE_MAX_HARD_MIN.ordinal)
        }

        /**
         * For power, the Increment helpers are the value-column callbacks and call
         * onPowerZoneIntensityClicked for all six bounds, including VERY_HARD_MAX.
         */
        fun onEasyMinIncrement(activity: SettingZonesActivity) {
            activity.presenter.onPowerZoneIntensityClicked(PowerZoneField.EASY_MIN.ordinal)
        }

        fun onSteadyMinIncrement(activity: SettingZonesActivity) {
            activity.presenter.onPowerZoneIntensityClicked(PowerZoneField.STEADY_MIN.ordinal)
        }

        fun onBriskMinIncrement(activity: SettingZonesActivity) {
            activity.presenter.onPowerZoneIntensityClicked(PowerZoneField.BRISK_MIN.ordinal)
        }

        fun onHardMinIncrement(activity: SettingZonesActivity) {
            activity.presenter.onPowerZoneIntensityClicked(PowerZoneField.HARD_MIN.ordinal)
        }

        fun onVeryHardMinIncrement(activity: SettingZonesActivity) {
            activity.presenter.onPowerZoneIntensityClicked(PowerZoneField.VERY_HARD_MIN.ordinal)
        }

        fun onVeryHardMaxIncrement(activity: SettingZonesActivity) {
            activity.presenter.onPowerZoneIntensityClicked(PowerZoneField.VERY_HARD_MAX.ordinal)
        }

        /**
         * The power Decrement helpers are the limit-column callbacks and call
         * onPowerZoneValueClicked for the same six bounds.
         */
        fun onEasyMinDecrement(activity: SettingZonesActivity) {
            activity.presenter.onPowerZoneValueClicked(PowerZoneField.EASY_MIN.ordinal)
        }

        fun onSteadyMinDecrement(activity: SettingZonesActivity) {
            activity.presenter.onPowerZoneValueClicked(PowerZoneField.STEADY_MIN.ordinal)
        }

        fun onBriskMinDecrement(activity: SettingZonesActivity) {
            activity.presenter.onPowerZoneValueClicked(PowerZoneField.BRISK_MIN.ordinal)
        }

        fun onHardMinDecrement(activity: SettingZonesActivity) {
            activity.presenter.onPowerZoneValueClicked(PowerZoneField.HARD_MIN.ordinal)
        }

        fun onVeryHardMinDecrement(activity: SettingZonesActivity) {
            activity.presenter.onPowerZoneValueClicked(PowerZoneField.VERY_HARD_MIN.ordinal)
        }

        fun onVeryHardMaxDecrement(activity: SettingZonesActivity) {
            activity.presenter.onPowerZoneValueClicked(PowerZoneField.VERY_HARD_MAX.ordinal)
        }

        /**
         * Hides the sheet instead of dismissing it, so bottomSheetDialog stays set for the next
         * cancel in showValuePicker or the dismiss in onDestroy.
         */
        fun onBottomSheetClose(activity: SettingZonesActivity) {
            activity.bottomSheetDialog?.hide()
        }
    }
}
