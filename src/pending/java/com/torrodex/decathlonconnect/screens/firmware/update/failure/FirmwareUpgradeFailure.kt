/*
 * Failure screen for a firmware upgrade, built on SuccessFailureGenericActivity. It fills in the
 * oops texts and buttons, and reads the device model and error code from the launching intent's
 * extras. Try again restarts the upgrade with the same device, standalone flag and upgrade type,
 * then returns RESULT_OK; quit returns RESULT_CANCELED.
 */
package com.torrodex.decathlonconnect.screens.firmware.update.failure

import android.app.Activity
import android.os.Bundle

import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.platform.FirmwareUpgradeService
import com.torrodex.decathlonconnect.screens.generic.successfailure.SuccessFailureGenericActivity

import dec.geo.sdk.generic.exceptions.CustomException

class FirmwareUpgradeFailure : SuccessFailureGenericActivity() {

    fun initViews() {
        setTitle2(resources.getString(R.string.firmware_update_state_failure_title))
        setMessage2(resources.getString(R.string.firmware_update_state_failure_detail))
        setIcon(R.drawable.icon_oops)
        setCenterButtonText(R.string.generic_button_tryagain)
        setCancelButtonText(R.string.generic_button_quit)
        setContactUsVisible(true)
    }

    override fun getDeviceModel(): ConfigDeviceModel? {
        // Returns null when the USER_DEVICE extra is absent, through the nullable cast.
        val userDeviceSdk = (intent.getSerializableExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE") as UserDeviceSdk?)
        return userDeviceSdk?.configDeviceModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViews()
    }

    override fun onQuit() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onTertiaryAction() {}
    override fun shouldTrackEvents(): Boolean = true

    override fun onRetry() {
        intent?.let { intent ->
            val standalone = intent.getBooleanExtra("com.torrodex.extra.STANDALONE", false)
            // A missing UPGRADE_TYPE extra falls back to FIRMWARE, as a missing standalone flag
            // falls back to false.
            val upgradeType =
                (intent.getSerializableExtra("com.torrodex.decathlonconnect.extra.UPGRADE_TYPE")
                    ?: FirmwareUpgradeService.UpgradeType.FIRMWARE) as FirmwareUpgradeService.UpgradeType
            val userDeviceSdk = intent.getSerializableExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE") as UserDeviceSdk
            // The upgrade stream is subscribed to here and the screen finishes right after, so
            // nothing on this screen observes how the retry ends.
            UpgradeStarter.create(application, userDeviceSdk, standalone, upgradeType, null, false)
                .subscribe()
        }

        setResult(Activity.RESULT_OK)
        finish()
    }


    /**
     * Null when no CUSTOM_EXCEPTION extra was passed; otherwise that exception's errorCode.
     */
    override fun getErrorId(): String? {
        val error = (intent.getSerializableExtra("com.torrodex.decathlonconnect.extra.CUSTOM_EXCEPTION") as CustomException?)
        return error?.errorCode
    }

    override fun onSecondaryAction() {

    }
}
