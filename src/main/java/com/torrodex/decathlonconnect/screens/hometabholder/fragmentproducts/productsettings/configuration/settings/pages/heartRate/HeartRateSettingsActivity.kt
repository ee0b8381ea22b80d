/*
 * Shows one switch for continuous heart-rate tracking on a watch and keeps it in step with an
 * injected view model. The caller builds the launch intent with newIntent, passing the device and
 * the current tracking flag. onCreate checks the device type and seeds the view model with that
 * flag. After the layout stub is inflated, switch taps go to the view model, and each observed
 * ToggleState is drawn back onto the switch. HeartRateSettingsResult is the parcelable type that
 * the generic settings base is parameterised with.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.heartRate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.views.buttons.ToggleState

import dec.geo.sdk.sdklayer.devices.SdkDeviceType

import javax.inject.Inject

import unnamed.ActivitySettingsHeartRateBinding
import unnamed.AppLogger
import unnamed.GenericSettingsActivity

class HeartRateSettingsActivity :
    GenericSettingsActivity<HeartRateSettingsActivity.HeartRateSettingsResult>() {

    companion object {

        private const val USER_DEVICE_SDK_EXTRA = "USER_DEVICE_SDK_EXTRA"
        private const val CONTINUOUS_HR_TRACKING_ENABLED_EXTRA = "CONTINUOUS_HR_TRACKING_ENABLED_EXTRA"

        fun newIntent(
            context: Context,
            userDeviceSdk: UserDeviceSdk,
            isContinuousHRTrackingEnabled: Boolean
        ) = Intent(context, HeartRateSettingsActivity::class.java).apply {
            putExtra(USER_DEVICE_SDK_EXTRA, userDeviceSdk)
            putExtra(CONTINUOUS_HR_TRACKING_ENABLED_EXTRA, isContinuousHRTrackingEnabled)
        }
    }

    override fun getLayoutResId() = R.layout.activity_settings_heart_rate

    override fun getTitleResId() = R.string.settings_section_heartrate

    private lateinit var heartRateBinding: ActivitySettingsHeartRateBinding

    @Inject
    lateinit var heartRateViewModel: HeartRateSettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as DecathlonConnectApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        // A missing extra yields null, and casting null to the non-null UserDeviceSdk throws, so
        // the screen cannot start without a device.
        val userDevice = intent.extras?.getSerializable(USER_DEVICE_SDK_EXTRA) as UserDeviceSdk
        // Any device type other than CW500M or CW500S fails here with IllegalArgumentException.
        require(userDevice.sdkDeviceType in listOf(SdkDeviceType.CW500M, SdkDeviceType.CW500S)) {
            "Invalid device type (Use this screen only with CW500x devices)"
        }
        // Falls back to true both when the extra is absent and when the intent has no extras at
        // all.
        val isContinuousHRTrackingEnabled = intent.extras?.getBoolean(CONTINUOUS_HR_TRACKING_ENABLED_EXTRA, true) ?: true
        heartRateViewModel.setEnabled(isContinuousHRTrackingEnabled)
    }

    override fun getViewModel() = heartRateViewModel

    override fun onViewStubInflated(view: View) {
        heartRateBinding = ActivitySettingsHeartRateBinding.bind(view)

        // The switch only reports the tap; the toggle state observed below decides what it finally
        // shows.
        heartRateBinding.heartRateSwitch.setListenerSwitch { _, isChecked -> heartRateViewModel.updateEnabled(isChecked) }

        heartRateViewModel.observeToggleState(this) { toggleState -> applyToggleState(toggleState) }
    }

    private fun applyToggleState(settingsState: ToggleState) {
        AppLogger.debug(this, "onContinuousHRTrackingStateChanges() : $settingsState")
        heartRateBinding.run {
            // DISABLED, PENDING and ERROR all show the switch off, so a pending or failed change
            // never looks enabled; only ENABLED shows it on.
            when (settingsState) {
                ToggleState.DISABLED,
                ToggleState.PENDING,
                ToggleState.ERROR -> {
                    heartRateBinding.heartRateSwitch.setSwitchState(false)
                }

                ToggleState.ENABLED -> {
                    heartRateBinding.heartRateSwitch.setSwitchState(true)
                }
            }
        }
    }

    data class HeartRateSettingsResult(val isContinuousHRTrackingEnabled: Boolean) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Stored as an int: true writes 1 and false writes 0. createFromParcel treats any
            // non-zero value as true, so 1 reads back as true.
            dest.writeInt(if (isContinuousHRTrackingEnabled) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<HeartRateSettingsResult> {
                override fun createFromParcel(source: Parcel) = HeartRateSettingsResult(source.readInt() != 0)

                override fun newArray(size: Int) = arrayOfNulls<HeartRateSettingsResult>(size)
            }
        }
    }

}
