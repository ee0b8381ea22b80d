/*
 * Configures a success popup shown after an upgrade, setting the icon, title, detail text and
 * auto-close delay. The upgrade type comes from a string extra holding the enum name, and it picks
 * the detail text. On continue, a valid ONCOACH900 or ONCOACH900HR device opens the pairing
 * tutorial, and the popup then closes for every device.
 */
package com.torrodex.decathlonconnect.screens.firmware.update.success

import android.content.Intent
import android.os.Bundle
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService.UpgradeType
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialActivity
import javax.inject.Inject
import unnamed.SuccessPopupActivity
import unnamed.UpdateFirmwareExtraManager
import unnamed.isValid

class FirmwareUpgradeSuccess : SuccessPopupActivity() {

    @Inject
    lateinit var firmExtraManager: UpdateFirmwareExtraManager

    private var upgradeType: UpgradeType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (application as DecathlonConnectApplication).appComponent.inject(this)
        isLoading = false

        helper.register(this)

        // getStringExtra returns null when the extra is missing or not a String, which leaves
        // upgradeType null. A string that names no UpgradeType makes valueOf throw
        // IllegalArgumentException.
        intent.getStringExtra("com.torrodex.decathlonconnect.extra.UPGRADE_TYPE")?.let {
            upgradeType = UpgradeType.valueOf(it)
        }

        initViews()
    }

    fun initViews() {
        iconRes = R.drawable.icon_success
        messageTitle = resources.getString(R.string.message_generic_success)
        // Only EPO gets the fast-fix text, and a null or any other type gets the firmware text.
        detail = when (upgradeType) {
            UpgradeType.EPO -> resources.getString(R.string.fastfix_update_state_success)
            else -> resources.getString(R.string.firmware_update_state_success)
        }
        autoCloseDelay = 3000
    }

    override fun onPrimaryAction() {}
    override fun onSecondaryAction() {}

    override fun onContinue() {
        val userDevice = intent.getSerializableExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE") as UserDeviceSdk?
        userDevice?.let {
            if (it.isValid()) {
                val configDeviceModel = it.appModel
                // Only these two models go on to the tutorial. Any other device, or an invalid
                // one, just closes the popup.
                if (configDeviceModel === ConfigDeviceModel.ONCOACH900 || configDeviceModel === ConfigDeviceModel.ONCOACH900HR) {
                    // This local intent shadows the activity's own intent for the rest of the
                    // block.
                    val intent = Intent(this, PairingTutorialActivity::class.java)
                    intent.putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", it.appModel)
                    intent.putExtra("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY", it.appModel.scanFamily)
                    // Marks the tutorial as reached from an upgrade setup, alongside the model and
                    // its scan family.
                    intent.putExtra("com.torrodex.decathlonconnect.extra.SETUP_UPGRADE", true)
                    startActivity(intent)
                }
            }
        }
        // Reached on every path, so the popup closes whether or not the tutorial was started.
        finish()
    }

    override fun onDismiss() {}
}
