/*
 * Fills the hooks of a firmware-failure screen from intent extras. The device model comes from the
 * device extra and the error code from a CustomException extra, and there is no scan family. Retry
 * restarts the upgrade with the same device, standalone flag and upgrade type, then returns
 * RESULT_OK and closes. Cancel returns RESULT_CANCELED.
 */
package com.torrodex.decathlonconnect.screens.firmware.update.failure

import android.app.Activity
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService
import dec.geo.sdk.generic.exceptions.CustomException
import unnamed.BaseFirmwareFailureActivity
import unnamed.NotificationScheduler

class FailureFirmwareUpgrade : BaseFirmwareFailureActivity() {

    override fun onCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onResume() {
        super.onResume()
        //change text according to use case
        setTitleText(resources.getString(R.string.firmware_update_state_failure_title))
        // Set in onResume, so these texts are applied again each time the screen returns to the
        // foreground.
        setDetailText(resources.getString(R.string.firmware_update_state_failure_detail))
    }

    override fun getConfigModel(): ConfigDeviceModel? {
        // The nullable cast means a missing device extra yields a null model rather than an
        // exception.
        val userDevice = intent.getSerializableExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE") as UserDeviceSdk?
        return userDevice?.appModel
    }

    override fun getScanFamily(): ConfigDeviceScanFamily? {
        return null;
    }

    override fun getErrorCode(): String? {
        val customException = intent.getSerializableExtra("com.torrodex.decathlonconnect.extra.CUSTOM_EXCEPTION") as CustomException?
        return customException?.errorCode
    }

    /**
     * Help clicks do nothing on this screen.
     */
    override fun onHelpClick() {
    }

    override fun onRetryClick() {
        intent?.let {
            // This key lacks the decathlonconnect segment used by the other extras, so the sender
            // must use this exact string. When it is absent, the upgrade runs as not standalone.
            val isStandalone = it.getBooleanExtra("com.torrodex.extra.STANDALONE", false)
            // With no type extra, the retry runs as a FIRMWARE upgrade.
            val upgradeType =
                    (it.getSerializableExtra("com.torrodex.decathlonconnect.extra.UPGRADE_TYPE")
                            ?: FirmwareUpgradeService.UpgradeType.FIRMWARE) as FirmwareUpgradeService.UpgradeType
            // The cast is non-null, so a missing device extra throws here before any upgrade
            // starts.
            val userDevice = it.getSerializableExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE") as UserDeviceSdk
            // Uses the application context because this activity finishes right away. Both the
            // outcome and any error are ignored.
            NotificationScheduler.instance.startFirmwareUpgrade(application, userDevice, isStandalone, upgradeType, null, false)
                    .subscribe({ }, { })
        }
        // RESULT_OK only reports that a retry was started, not that the retry succeeded.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
