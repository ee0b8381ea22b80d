/*
 * Screen that runs a settings read from, or write to, a user device and shows its progress.
 * Callers build its intent with createWriteIntent or buildReadIntent. onCreate injects the view
 * model, subscribes renderViewState to its view state and then hands over the intent. renderState
 * maps each State either to label updates or to an exit: the ready popup, the done popup or inline
 * done mark, the failure screen, or a canceled finish. The failure screen's result comes back
 * through resultLauncher, where OK hands the launch intent back to the view model and anything
 * else cancels.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection.ProductSettingsConnectionViewModel.State
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection.ProductSettingsConnectionViewModel.ViewState
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.successfailure.ProductSettingsDonePopup
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.successfailure.ProductSettingsReadyPopup
import com.torrodex.decathlonconnect.screens.pairing.successfailure.FailureConnectDeviceActivity
import unnamed.ActivityProductSettingsConnectionBinding
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import unnamed.AppLogger
import unnamed.BaseActivity
import unnamed.DeviceSettings
import unnamed.DeviceWatchSettings
import unnamed.IntentResultContract

class ProductSettingsConnectionActivity : BaseActivity() {

    // region static vars
    companion object {
        /**
         * Create an Intent to this screen, for a write to device flow.
         */
        @JvmStatic
        fun createWriteIntent(context: Context,
                              userDeviceSdk: UserDeviceSdk,
                              updatedConfig: DeviceWatchSettings?,
                              appDeviceSettings: DeviceSettings?,
                              doNotShowDonePopup: Boolean?): Intent {
            // Write mode carries the device, the settings to write, the app device settings and
            // whether to skip the done popup.
            val intent = Intent(context, ProductSettingsConnectionActivity::class.java).apply {
                putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", userDeviceSdk)
                putExtra("com.torrodex.decathlonconnect.extra.REMOTE_SETTINGS", updatedConfig)
                putExtra(
                    "com.torrodex.decathlonconnect.extra.PRODUCT_SETTINGS_MODE",
                    ProductSettingsMode.WRITE
                )
                putExtra("com.torrodex.decathlonconnect.extra.APP_DEVICE_SETTINGS", appDeviceSettings)
                putExtra("EXTRA_DO_NOT_SHOW_DONE_POPUP", doNotShowDonePopup)
            }
            return intent
        }

        /**
         * Create an Intent to this screen, for a read from device flow
         */
        fun buildReadIntent(context: Context, userDeviceSdk: UserDeviceSdk, doNotShowDonePopup: Boolean): Intent {
            // Read mode carries only the device, the mode and the popup flag; no settings extra is
            // added.
            val intent = Intent(context, ProductSettingsConnectionActivity::class.java).apply {
                putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", userDeviceSdk)
                putExtra(
                    "com.torrodex.decathlonconnect.extra.PRODUCT_SETTINGS_MODE",
                    ProductSettingsMode.READ
                )
                putExtra("EXTRA_DO_NOT_SHOW_DONE_POPUP", doNotShowDonePopup)
            }
            return intent
        }
    }

    // endregion

    // region variables
    lateinit var viewModel: ProductSettingsConnectionViewModel

    private lateinit var binding: ActivityProductSettingsConnectionBinding

    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult before
     * the activity is started; results go to handleActivityResult.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerResultLauncher()

    // endregion

    // region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any render, since every update method writes through it.
        binding = ActivityProductSettingsConnectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (application as DecathlonConnectApplication).appComponent.inject(this)

        binding.buttonCancelWithBorders.setOnClickListener(::onActionButtonClicked)

        // viewModel is lateinit and filled by the inject call above, so these calls must stay
        // after it or they throw UninitializedPropertyAccessException.
        viewModel.observeViewState(this, ::renderViewState)
        // The observer is attached before the intent is handled, so states produced while handling
        // it reach renderViewState.
        viewModel.handleIntent(intent)
    }

    override fun onDestroy() {
        // Lets the view model release what it holds before the activity is torn down.
        viewModel.release()
        super.onDestroy()
    }
    // endregion

    // region private toolbox
    internal fun registerResultLauncher() = registerForActivityResult(IntentResultContract()) { result: ActivityResult ->
        handleActivityResult(result)
    }
    private fun handleActivityResult(result: ActivityResult) {
        // OK passes this activity's own launch intent to the view model, not result.data; any
        // other code, such as a back press returning RESULT_CANCELED, ends the screen as canceled.
        if(result.resultCode == Activity.RESULT_OK) {
            viewModel.handleResult(intent)
        } else {
            cancel()
        }
    }

    fun renderViewState(viewState: ViewState) {
        AppLogger.debug(this, "ViewState changed : $viewState")
        renderState(viewState)
    }

    internal fun renderState(viewState: ViewState) {

        // Recomputed on every render, whatever the state, from the view model's own rule.
        binding.buttonCancelWithBorders.visibility = if(viewModel.isCancelButtonVisible()) View.VISIBLE else View.GONE

        // IDLE and READING/WRITING only refresh the labels; every other state leaves or replaces
        // this screen, e.g. ERROR opens the failure screen for a result.
        when (viewState.state) {
            State.IDLE -> {
                updateTitle(viewState.title)
                updateSubtitle(viewState.subtitle)
                updateProgressMessage(viewState.progressMessage)
            }
            State.READING, State.WRITING -> {
                updateTitle(viewState.title)
                updateSubtitle(viewState.subtitle)
                updateProgressMessage(viewState.progressMessage)
            }
            State.READ_DONE -> {
                openReadyPopup(viewState.remoteSettings)
            }
            State.WRITE_DONE -> {
                showWriteDone()
            }
            State.ERROR -> {
                showError(viewState.errorMessage)
            }
            State.CANCELED -> {
                cancel()
            }
        }
    }

    private fun updateTitle(title: String) {
        // runOnUiThread runs the block at once on the main thread, otherwise posts it there.
        runOnUiThread {
            setTitleText(title)
        }
    }

    private fun setTitleText(title: String) {
        binding.title.text = title
    }

    private fun updateSubtitle(subTitle: String) {
        runOnUiThread {
            setSubtitleText(subTitle)
        }
    }

    private fun setSubtitleText(subtitle: String) {
        binding.subtitle.text = subtitle
    }

    fun updateProgressMessage(message: String) {
        runOnUiThread {
            setProgressMessage(message)
        }
    }

    private fun setProgressMessage(message: String) {
        // The progress container is made visible whenever a message is set.
        binding.llProgressContainer.visibility = View.VISIBLE
        binding.progressMessage.text = message
    }

    private fun showError(message: String) {
        runOnUiThread {
            showFailureScreen(message)
        }
    }

    private fun showFailureScreen(errorMessage: String) {
        // The error message and the device's app model travel as extras to the failure screen.
        val intent = Intent(this, FailureConnectDeviceActivity::class.java).apply {
            putExtra("com.torrodex.decathlonconnect.extra.MESSAGE", errorMessage)
            putExtra(
                "com.torrodex.decathlonconnect.extra.CONFIG_MODEL",
                viewModel.userDevice.appModel
            )
        }
        // Launched for a result so its outcome returns to handleActivityResult instead of
        // finishing here.
        resultLauncher.launch(intent)
    }

    private fun onActionButtonClicked(view: View) {
        viewModel.onActionClicked()
    }

    private fun cancel() {
        AppLogger.debug(this, "cancel()")
        // RESULT_CANCELED reports the flow as canceled to the screen that launched this one.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun closeScreen() {
        AppLogger.debug(this, "closeScreen()")
        // RESULT_OK reports success to the launching screen before finishing.
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun openReadyPopup(remoteSettings: DeviceWatchSettings?) {
        // A null remoteSettings simply leaves the settings extra out; the popup is started, then
        // this screen finishes with RESULT_OK so the popup takes its place.
        val intent = Intent(this, ProductSettingsReadyPopup::class.java).apply {
            putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", viewModel.userDevice)
            remoteSettings?.let {
                putExtra("com.torrodex.decathlonconnect.extra.REMOTE_SETTINGS", it)
            }
        }
        startActivity(intent)
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun showWriteDone() {
        // With the popup, this screen closes at once; without it, the done icon replaces the
        // spinner and the screen closes 2000 ms later.
        if (viewModel.shouldShowDonePopup()) {
            val intent = Intent(this, ProductSettingsDonePopup::class.java)
            startActivity(intent)
            closeScreen()
        } else {
            val message = resources.getString(R.string.home_product_settings_configuration_updated)
            binding.progressMessage.text = message
            binding.progressIndicator.visibility = View.GONE
            binding.doneIcon.visibility = View.VISIBLE

            // Posted on the main looper so closeScreen runs on the UI thread after a 2 s pause
            // with the done message showing.
            Handler(Looper.getMainLooper()).postDelayed(
                { finishAfterDelay() }, 2000
            )
        }
    }

    private fun finishAfterDelay() {
        closeScreen()
    }
    // endregion
}
