/*
 * Shows a screen that offers a fast-fix (EPO) upgrade for a device passed in the launching intent.
 * Launcher.createIntent stores the device under an extra key, and onCreate reads it back, so the
 * two must use the same key. onCreate also inflates the layout, injects dependencies, attaches the
 * presenter, fills the toolbar and texts, and sends both button clicks to the presenter. Through
 * DeviceSelectionCallback, onDeviceSelected starts the EPO upgrade and closes the screen once it
 * succeeds, while cancel just closes it.
 */
package com.torrodex.decathlonconnect.screens.firmware.fastfixAvailable

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.log.Logger
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar
import javax.inject.Inject
import unnamed.BaseFastFixActivity
import unnamed.DeviceSelectionCallback
import unnamed.FastFixUpdateAvailableBinding
import unnamed.FastFixUpdatePresenter
import unnamed.NotificationScheduler

class FastFixUpdateAvailableActivity : BaseFastFixActivity(), DeviceSelectionCallback {

    @Inject
    lateinit var mPresenter: FastFixUpdatePresenter

    @Inject
    lateinit var bluetoothStateCentralizer: NotificationScheduler

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking, so the
     * binding must only be touched from one thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        FastFixUpdateAvailableBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        (application as DecathlonConnectApplication).appComponent.inject(this)
        // This must come after injection, because mPresenter is lateinit and reading it earlier
        // throws UninitializedPropertyAccessException.
        mPresenter.attachView(this)

        setSupportActionBar(binding.toolbar.toolbar)
        binding.toolbar.setTitle(getString(R.string.home_product_settings_fastfix_available), DecathlonConnectGenericToolbar.TitlePosition.CENTER)
        binding.title.text = getString(R.string.fastfix_update_title)
        binding.detail.text = getString(R.string.fastfix_update_detail)

        binding.updateButton.setOnClickListener { mPresenter.onUpdateClicked() }
        binding.laterButton.setOnClickListener { mPresenter.onLaterClicked() }

        // Without the extra, the default image stays and the presenter never gets a device. The
        // value must be a UserDeviceSdk, or the cast on the next line throws.
        if (intent.getSerializableExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE") != null) {
            val userDevice = intent.getSerializableExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE") as UserDeviceSdk
            binding.image.setImageResource(userDevice.appModel.imageRes)
            mPresenter.loadDevice(userDevice)
        }
    }

    // ------- DeviceSelectionCallback implementation

    override fun onDeviceSelected(userDevice: UserDeviceSdk) {
        // Requests the upgrade with type EPO. Success closes the screen, while an error is only
        // logged with an empty message and the screen stays open.
        bluetoothStateCentralizer.startFirmwareUpgrade(this, userDevice, true, FirmwareUpgradeService.UpgradeType.EPO, null, false)
                .subscribe({ finish() }, { Logger.logThrowable("FastFixUpdateAvailableActivity", "", it) })
    }

    override fun cancel() {
        finish()
    }

    // ------- Nested

    companion object Launcher {
        /**
         * The extra key must match the one read in onCreate, or the opened screen gets no device.
         */
        fun createIntent(context: Context, userDevice: UserDeviceSdk): Intent {
            val intent = Intent(context, FastFixUpdateAvailableActivity::class.java)
            intent.putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", userDevice)
            return intent
        }
    }
}
