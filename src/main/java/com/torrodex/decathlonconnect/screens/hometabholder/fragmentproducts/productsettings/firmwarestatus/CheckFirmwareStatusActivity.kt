/*
 * Shows a progress screen while the presenter checks a device's firmware status, then hands the
 * outcome back to the calling screen as an activity result. The device and upgrade type come from
 * the launch extras. The presenter reports back through the view callbacks: progress text, an
 * error that reveals retry and cancel, a restart of the check, or a final status that ends the
 * activity. The presenter must be injected and attached before any check starts, and it is stopped
 * when the activity is destroyed.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.firmwarestatus

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService
import dec.geo.sdk.businesslayer.data.fwupdate.FirmwareStatus
import javax.inject.Inject
import unnamed.ActivityCheckFirmwareStatusBinding
import unnamed.BaseActivity
import unnamed.CheckFirmwareStatusPresenter
import unnamed.CheckFirmwareStatusView

class CheckFirmwareStatusActivity : BaseActivity(), CheckFirmwareStatusView {

    @Inject
    lateinit var presenter: CheckFirmwareStatusPresenter
    lateinit var binding: ActivityCheckFirmwareStatusBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckFirmwareStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //DI
        (application as DecathlonConnectApplication).appComponent().inject(this)
        presenter.attachView(this)
        binding.llProgressContainer.visibility = View.VISIBLE
        var upgradeType: FirmwareUpgradeService.UpgradeType? = null
        // A missing extra or one of another type becomes null through the safe cast, not an
        // exception.
        val deviceSdk: UserDeviceSdk? = intent?.extras?.getSerializable(
            "com.torrodex.decathlonconnect.extra.USER_DEVICE"
        ) as? UserDeviceSdk

        intent?.extras?.let {
            upgradeType =
                it.getSerializable("com.torrodex.decathlonconnect.extra.UPGRADE_TYPE") as? FirmwareUpgradeService.UpgradeType
        }

        // The check starts only when both extras are present; otherwise the progress container set
        // above stays visible and no check is made.
        if (deviceSdk != null && upgradeType != null) {
            binding.tvDeviceName.text = deviceSdk.appModel.getDisplayName(this)
            presenter.checkFirmwareStatus(deviceSdk, upgradeType)
        }

        binding.buttonRetry.setOnClickListener {
            presenter.onUpgradeRequested()
        }

        binding.buttonCancel.setOnClickListener {
            presenter.onClose()
        }
    }

    override fun onDestroy() {
        // The presenter is stopped before the activity's own teardown, so no callback is started
        // for a finishing activity.
        presenter.stop()
        super.onDestroy()
    }

    override fun close() {
        // Cancelling returns no data intent, so the caller gets no status.
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun showProgress(message: String) {
        // The callbacks that touch views post to the main thread, so the presenter may call them
        // from any thread.
        runOnUiThread {
            binding.tvMessage.text = message
        }
    }

    /**
     * Ends the screen with RESULT_OK. The status is always included, and the firmware to install
     * is added only when it is non-null.
     */
    override fun showFirmwareStatus(status: FirmwareStatus, firmwareToInstall: String?) {

        val intent = Intent()
        intent.putExtra("com.torrodex.decathlonconnect.extra.FIRMWARE_STATUS", status)
        if (firmwareToInstall != null) {
            intent.putExtra("com.torrodex.decathlonconnect.extra.EXTRA_FIRMWARE_TO_INSTALL", firmwareToInstall)
        }

        setResult(RESULT_OK, intent)
        finish()
    }

    override fun showError() {
        runOnUiThread {
            binding.buttonRetry.visibility = View.VISIBLE
            binding.buttonCancel.visibility = View.VISIBLE
            binding.llProgressContainer.visibility = View.GONE
        }
    }

    /**
     * Used for a retry: it hides the retry and cancel buttons, shows progress again and reruns the
     * same check as onCreate.
     */
    override fun showFirmwareUpgrade(deviceSdk: UserDeviceSdk, upgradeType: FirmwareUpgradeService.UpgradeType) {
        runOnUiThread {
            binding.buttonRetry.visibility = View.GONE
            binding.buttonCancel.visibility = View.GONE
            binding.llProgressContainer.visibility = View.VISIBLE
            presenter.checkFirmwareStatus(deviceSdk, upgradeType)
        }
    }
}
