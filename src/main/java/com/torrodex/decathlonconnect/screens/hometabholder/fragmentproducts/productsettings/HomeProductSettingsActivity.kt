/*
 * Shows and edits the settings of one device and starts its fast-fix, firmware, configuration,
 * help, tutorial and removal flows. The device comes from the launching intent or saved state and
 * is stored on the view model, and then the controls are bound to forward each click or switch
 * change to it. The view model pushes ViewState objects to render, which either restyles the
 * controls or opens another screen, depending on the status, and then refreshes the texts and row
 * visibility. Screens opened through the three result launchers report back to the view model or
 * finish this activity. Synchronization runs from onResume to onStop.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings

import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.log.Logger
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService
import com.torrodex.decathlonconnect.screens.firmware.fastfixAvailable.FastFixUpdateAvailableActivity
import com.torrodex.decathlonconnect.screens.firmware.update.dialog.base.AbstractFirmwareUpdateDialogFragment
import com.torrodex.decathlonconnect.screens.generic.tutorials.TutorialsActivity
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection.ProductSettingsConnectionActivity
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.delete.DeviceRemoveActivity
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.firmwarestatus.CheckFirmwareStatusActivity
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack
import dec.geo.sdk.businesslayer.data.fwupdate.FirmwareStatus
import javax.inject.Inject
import unnamed.BaseActivity
import unnamed.ConnectivityUtils
import unnamed.FirmwareUpdateAvailableDialogFragment
import unnamed.HomeProductSettingsBinding
import unnamed.NotificationScheduler

/**
 *
 * Displays the settings of a device
 *
 */
class HomeProductSettingsActivity :
    BaseActivity(),
    DecathlonConnectToolbarLeftTitleAndBack.LeftTitleBackListener {

    // #############################################################
    // Variables
    // #############################################################

    /**
     * The viewModel of this activity. Injected in dagger
     */
    @Inject
    lateinit var viewModel: HomeProductSettingsViewModel

    @JvmField
    @Inject
    var connectivityMonitor: ConnectivityUtils? = null

    /**
     * Activity result launchers
     */
    private val configurationLauncher = registerFastFixLauncher()

    /**
     * Declared as field initializers because registerForActivityResult must be called before the
     * activity reaches STARTED. configurationLauncher is built with the fast-fix callback, so
     * returning from the configuration screen reloads the user device.
     */
    private val firmwareStatusLauncher = registerFirmwareStatusLauncher()

    /**
     * The removal screen's answer is turned into this activity's own result in
     * onDeviceRemoveResult.
     */
    private val deviceRemoveLauncher = registerDeviceRemoveLauncher()

    @JvmField
    @Inject
    var firmwareUpgradeService: FirmwareUpgradeManager? = null

    /**
     * Used only by startFirmwareUpgrade to run fast-fix and firmware upgrades. As a lateinit
     * field, it must be injected in onCreate before render can reach an upgrade branch.
     */
    @Inject
    lateinit var bluetoothStateCentralizer: NotificationScheduler

    /**
     * Inflated on first access, which is setContentView in onCreate. With
     * LazyThreadSafetyMode.NONE there is no locking, so that first access has to happen on one
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        HomeProductSettingsBinding.inflate(layoutInflater)
    }

    // #############################################################
    // Business
    // #############################################################
    /**
     * handle the click of the left header button
     *
     */
    override fun onBackClicked() {
        // Toolbar back goes through the normal back handling, so this path sets no explicit
        // result.
        onBackPressed()
    }

    /**
     * Greys out and disables the settings while the device is busy.
     *
     */
    private fun showSynchronizing(synchronizing: Boolean) {
        // Every control below is disabled whatever the flag is. The flag only makes the upgrade
        // title bold and tints the fast-fix row yellow. render passes viewState.isFastfixExpired
        // as the flag.
        runOnUiThread {
            binding.deleteButton.apply {
                isEnabled = false
                setTitleColor(R.color.vitamin_gray_8996A2)
            }

            binding.upgradeButton.apply {
                isEnabled = false
                setBoldTitle(synchronizing)
                setTitleColor(R.color.vitamin_gray_8996A2)
            }
            if (synchronizing) {
                // The row is not reset when the flag is false, so a previous tint stays until
                // applyViewState sets it again.
                binding.fastfixGroup.setBackgroundColor(application.getColor(R.color.vtmn_yellow100))
            }

            binding.mainSwitch.apply {
                isEnabled = false
                setMutedStyle()
            }

            binding.silentSwitch.apply {
                isEnabled = false
                setMutedStyle()
            }
            binding.firmwareGroup.apply {
                isEnabled = false
            }
            binding.statusText.apply {
                setTextColor(R.color.vitamin_gray_8996A2)
            }
        }
    }

    private fun showFirmwareUpgrading(upgrading: Boolean) {
        runOnUiThread {
            // When already on the UI thread, runOnUiThread runs its block at once, so the
            // greyed-out state is applied before the spinner replaces the firmware row's arrow.
            showSynchronizing(upgrading)
            binding.upgradeButton.updateArrowIcon()
            binding.arrowIcon.setImageDrawable(getSpinnerDrawable())
            binding.statusText.setTextColor(R.color.vtmn_red400)
            DrawableCompat.wrap(binding.arrowIcon.drawable).also {
                DrawableCompat.setTint(it, R.color.vitamin_gray_8996A2)
            }
        }
    }

    private fun showFastFixUpgrading(upgrading: Boolean) {
        // A fast-fix shows the spinner on the upgrade button instead, and the firmware row keeps
        // its plain arrow.
        showSynchronizing(upgrading)
        runOnUiThread {
            restoreFirmwareIcon()
        }
    }

    private fun restoreFirmwareIcon() {
        resetArrowIcon()
        // Each call takes a fresh, already started spinner from getSpinnerDrawable.
        binding.upgradeButton.setActionDrawable(getSpinnerDrawable())
    }

    /**
     * Applies the view state on the UI thread
     */
    private fun showState(viewState: HomeProductSettingsViewModel.ViewState) {
        runOnUiThread {
            // If render already runs on the UI thread, this executes before render's trailing
            // updates. As a result, render's mainSwitch.isEnabled = !isFavorite overrides the
            // enabling done here.
            applyViewState(viewState)
        }
    }

    private fun applyViewState(viewState: HomeProductSettingsViewModel.ViewState) {
        binding.deleteButton.updateArrowIcon()
        // The delete button is re-enabled unconditionally. Being configurable only changes its
        // title colour back to black.
        binding.deleteButton.isEnabled = true
        binding.upgradeButton.updateArrowIcon()
        binding.upgradeButton.apply {
            isEnabled = true
            setTitleColor(R.color.vtmn_black)
            setBoldTitle(viewState.isFastfixExpired)
        }
        if (viewState.configurable) {
            binding.deleteButton.apply {
                isEnabled = true
                setTitleColor(R.color.vtmn_black)
            }
        }
        if (viewState.canBeFavorite) {
            // The switches stay disabled, as showSynchronizing left them, unless the device can be
            // favourite or supports silent notifications.
            binding.mainSwitch.apply {
                isEnabled = true
                resetTextColor()
            }
        }
        if (viewState.hasSilentNotifications()) {
            binding.silentSwitch.apply {
                isEnabled = true
                resetTextColor()
            }
        }
        resetArrowIcon()
        binding.statusText.apply {
            setTextAppearance(R.style.TextAppearance_Vitamin_Body_Regular_Text1_Bold)
        }
        binding.firmwareGroup.apply {
            isEnabled = true
        }

        // Example: when isFastfixExpired is true, the fast-fix row turns yellow400 and the upgrade
        // title is bold. Otherwise the row is transparent, which clears any tint from
        // showSynchronizing.
        val color = if (viewState.isFastfixExpired) {
            application.getColor(R.color.vtmn_yellow400)
        } else {
            application.getColor(R.color.transparent)
        }
        binding.fastfixGroup.setBackgroundColor(
            color,
        )
    }

    private fun getSpinnerDrawable(): Drawable {
        // The cast throws ClassCastException if the resource is not an animated vector.
        val avd = getDrawable(R.drawable.spinner_blue) as AnimatedVectorDrawable
        avd.start() // you need to call start one time before to animate
        return avd
    }

    private fun resetArrowIcon() {
        binding.arrowIcon.setImageDrawable(
            getDrawable(R.drawable.ic_vtmn_arrow_right),
        )
    }

    /**
     *
     * Manage the callbacks defined by the other activities
     *
     */
    private fun onDeviceRemoveResult(result: ActivityResult) {
        // The removal screen's result code and data are not read. Any return from it finishes this
        // screen with RESULT_OK and the flag set to true.
        val data = Intent()
        data.putExtra("EXTRA_FOR_RESULT_DEVICE_REMOVE", true)
        setResult(RESULT_OK, data)
        finish()
    }

    private fun onFirmwareStatusResult(result: ActivityResult) {
        // A cancelled or data-less return is ignored. If the extra is missing, getParcelableExtra
        // yields null, and that null is passed on to the view model.
        if (result.resultCode == RESULT_OK) {
            result.data?.let { data ->
                viewModel.applyFirmwareStatus(
                    data.getParcelableExtra<FirmwareStatus>("com.torrodex.decathlonconnect.extra.FIRMWARE_STATUS"),
                )
            }
        }
    }

    private fun onFastFixResult(result: ActivityResult) {
        // The result is not inspected; every return re-reads the user device.
        viewModel.reloadUserDevice()
    }

    /**
     * Register the different callbacks
     *
     * @return The launcher to capture the response
     */
    private fun registerFastFixLauncher() = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { onFastFixResult(it) }

    private fun registerFirmwareStatusLauncher() = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { onFirmwareStatusResult(it) }

    private fun registerDeviceRemoveLauncher() = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { onDeviceRemoveResult(it) }

    /**
     * launch the firmware verification before upgrade it
     *
     */
    private fun launchFastFixUpgrade() {
        // The status check runs first with the EPO upgrade type, and its answer comes back through
        // onFirmwareStatusResult.
        val intent = Intent(
            this@HomeProductSettingsActivity,
            CheckFirmwareStatusActivity::class.java,
        ).apply {
            putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", viewModel.userDeviceSdk)
            putExtra("com.torrodex.decathlonconnect.extra.UPGRADE_TYPE", FirmwareUpgradeService.UpgradeType.EPO)
        }
        firmwareStatusLauncher.launch(intent)
    }

    private fun launchConfiguration() {
        val intent = ProductSettingsConnectionActivity.buildReadIntent(
            this@HomeProductSettingsActivity,
            viewModel.userDeviceSdk,
            true
        )
        // The return from the configuration screen is handled by onFastFixResult, which reloads
        // the device.
        configurationLauncher.launch(intent)
    }

    private fun launchFastFixNoResume() {
        val intent = FastFixUpdateAvailableActivity.createIntent(
            this,
            viewModel.userDeviceSdk,
        )
        // This is a plain start with no launcher, so nothing is reloaded when the user returns
        // from it.
        startActivity(intent)
    }

    /**
     * Shows the firmware update dialog
     *
     */
    private fun showFirmwareUpdateDialog() {
        val dialog = FirmwareUpdateAvailableDialogFragment.newInstance(
            viewModel.userDeviceSdk,
        )
        // Only two events are handled. UPDATE_FIRMWARE starts a FIRMWARE upgrade without a status,
        // and DASHBOARD hands the event name back to the caller and closes this screen. Any other
        // event does nothing.
        dialog.listener = { source: AbstractFirmwareUpdateDialogFragment.FirmwareUpdateDialogEvent ->
            if (source == AbstractFirmwareUpdateDialogFragment.FirmwareUpdateDialogEvent.UPDATE_FIRMWARE) {
                startFirmwareUpgrade(FirmwareUpgradeService.UpgradeType.FIRMWARE)
            } else if (source == AbstractFirmwareUpdateDialogFragment.FirmwareUpdateDialogEvent.DASHBOARD) {
                // go back to the dashboard
                val data = Intent()
                data.putExtra(
                    "EXTRA_FOR_RESULT_FIRMWARE_UPDATE_DIALOG_EVENT",
                    source.name,
                )
                setResult(RESULT_OK, data)
                finish()
            }
        }
        // A null tag means the dialog cannot be found again by tag.
        dialog.show(supportFragmentManager, null)
    }

    // Renders the view state
    private val render: (HomeProductSettingsViewModel.ViewState) -> Unit = { viewState ->
        when (viewState.status) {
            // The first branches only restyle the controls. The LAUNCH_ branches open another
            // screen, and RESUME_FASTFIX_UPGRADE restarts an EPO upgrade with the view model's
            // stored firmware status. Whatever the status, the code after the when still refreshes
            // the texts, visibility and switches.
            HomeProductSettingsViewModel.Status.IDLE, HomeProductSettingsViewModel.Status.ERROR -> {
                showState(viewState)
            }
            HomeProductSettingsViewModel.Status.SYNCHRONIZING -> {
                showSynchronizing(viewState.isFastfixExpired)
            }
            HomeProductSettingsViewModel.Status.FASTFIX_UPGRADING -> {
                showFastFixUpgrading(viewState.isFastfixExpired)
            }
            HomeProductSettingsViewModel.Status.FIRMWARE_UPGRADING -> {
                showFirmwareUpgrading(viewState.isFastfixExpired)
            }
            HomeProductSettingsViewModel.Status.LAUNCH_DEVICE_REMOVE_SCREEN -> {
                launchDeviceRemove()
            }
            HomeProductSettingsViewModel.Status.LAUNCH_HELP_SCREEN -> {
                openHelp()
            }
            HomeProductSettingsViewModel.Status.LAUNCH_TUTORIAL_SCREEN -> {
                openTutorial()
            }
            HomeProductSettingsViewModel.Status.LAUNCH_CONFIGURATION_SCREEN -> {
                launchConfiguration()
            }
            HomeProductSettingsViewModel.Status.LAUNCH_FASTFIX_UPGRADE_SCREEN -> {
                launchFastFixUpgrade()
            }
            HomeProductSettingsViewModel.Status.LAUNCH_FASTFIX_UPGRADE_SCREEN_NORESUMING -> {
                launchFastFixNoResume()
            }
            HomeProductSettingsViewModel.Status.LAUNCH_FIRMWARE_UPGRADE_SCREEN -> {
                showFirmwareUpdateDialog()
            }
            HomeProductSettingsViewModel.Status.RESUME_FASTFIX_UPGRADE -> {
                startFirmwareUpgrade(
                    FirmwareUpgradeService.UpgradeType.EPO,
                    viewModel.firmwareStatus,
                )
            }
            else -> {}
        }
        binding.toolbar.setTitle(viewState.toolbarTitle)
        binding.subtitleText.setText(viewState.firmwareVersion)
        binding.descriptionText.setText(viewState.serialNumber)
        binding.deleteAfterSyncGroup.isVisible = viewState.activitiesCanBeDeletedFromDevice
        binding.configurationGroup.isVisible = viewState.configurable
        binding.mainDeviceGroup.isVisible = viewState.canBeFavorite
        binding.fastfixGroup.isVisible = viewState.isFastFixAvailable
        binding.firmwareGroup.isVisible = !viewState.isLastFirmware
        binding.llTutorialGroup.isVisible = viewState.hasTutorial()
        binding.silentnotificationGroup.isVisible = viewState.hasSilentNotifications()
        if (viewModel.userDeviceSdk.appModel === ConfigDeviceModel.SCALE700) {
            // The weighing row is shown and wired only for that model, and its listener is set
            // again on every render.
            binding.llWeighingGroup.isVisible = true
            binding.weighingSwitch.setSwitchState(viewModel.isWeighingEnabled)
            binding.weighingSwitch.setListenerSwitch(this::onWeighingSwitchChanged)
        }
        binding.mainSwitch.apply {
            setSwitchState(viewState.isFavorite)
            // A device that is already favourite has its switch locked on, so it cannot be unset
            // from here.
            isEnabled = !viewState.isFavorite
        }
        binding.notificationSwitch.apply {
            setSwitchState(viewState.isDeleteActivitiesFromDevice)
        }
        binding.silentSwitch.apply {
            setSwitchState(viewState.isSilentNotificationsEnabled)
        }
        binding.upgradeButton.apply {
            setSettingsButtonTitle(viewState.fastfixTitle)
        }
        binding.statusText.apply {
            setText(viewState.firmwareTitle)
        }
    }

    /**
     * Called from handleLaunchIntent, so the listeners are set again for each intent that is
     * handled.
     */
    private fun bindListeners() {
        binding.configurationButton.setListenerAction(::onConfigurationClick)
        binding.firstActionButton.setListenerAction(::onFirstActionClick)
        binding.secondActionButton.setListenerAction(::onSecondActionClick)
        binding.mainSwitch.setListenerSwitch(::onMainSwitchChanged)
        binding.silentSwitch.setListenerSwitch(::onSilentSwitchChanged)
        binding.notificationSwitch.setListenerSwitch(::onNotificationSwitchChanged)
        binding.deleteButton.setListenerAction(::onDeleteClick)
        binding.upgradeButton.setListenerAction(::onUpgradeClick)
        binding.firmwareGroup.setOnClickListener(::onFirmwareGroupClick)
    }

    // #############################################################
    // Listener
    // #############################################################
    private fun onFirmwareGroupClick(view: View) = viewModel.launchFirmwareUpgrade()
    /**
     * Each handler only forwards to the view model. Any visible change or screen launch comes back
     * as a new state through render.
     */
    private fun onConfigurationClick(view: View) = viewModel.launchConfiguration()
    private fun onFirstActionClick(view: View) = viewModel.launchHelp()
    private fun onSecondActionClick(view: View) = viewModel.launchTutorial()
    private fun onMainSwitchChanged(view: View, checked: Boolean) =
        viewModel.setSyncing(checked)

    private fun onSilentSwitchChanged(view: View, checked: Boolean) =
        viewModel.setSilentNotifications(checked)

    private fun onWeighingSwitchChanged(view: View, checked: Boolean) =
        viewModel.onWeighingChanged(checked)

    private fun onNotificationSwitchChanged(view: View, checked: Boolean) =
        viewModel.setDeleteDataAfterTransfer(checked)

    private fun onDeleteClick(view: View) = viewModel.launchDeviceRemove()
    private fun onUpgradeClick(view: View) = viewModel.launchFastfixUpgrade()
    // #############################################################
    // Life cycle
    // #############################################################

    /**
     * This activity lifecycle. Initialize the ui and the variables
     *
     * @param savedInstanceState The savedInstance of this activity if activity recreation
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before injection. Nothing may touch viewModel before inject(this), or
        // the lateinit field throws UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // dependency injection
        val app = application as DecathlonConnectApplication
        app.appComponent().inject(this)

        // The toolbar back button reaches onBackClicked through the LeftTitleBackListener
        // interface.
        binding.toolbar.setClickListener(this)

        // Must precede observe so the first render already finds userDevice set; render reads
        // viewModel.userDeviceSdk.appModel on every state.
        handleLaunchIntent(intent)

        // The activity is passed as the observation owner, and every emitted state goes to render.
        viewModel.observeState(this, render)
    }

    /**
     * handle receiving a new intent.
     *
     * @param intent the intent send
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent replaces the device and the help flag on the existing view model.
        handleLaunchIntent(intent)
    }

    private fun handleLaunchIntent(intent: Intent?) {
        if (intent != null) {
            // The extra is required, because casting a missing (null) value to the non-null
            // UserDeviceSdk throws.
            viewModel.userDeviceSdk = intent.getSerializableExtra(
                "EXTRA_USERDEVICESDK_PRODUCTSETTINGS",
            ) as UserDeviceSdk
            // This flag decides whether openHelp adds the battery anchor. It defaults to false.
            viewModel.isHelpRequested = intent.getBooleanExtra(
                "EXTRA_DISPLAY_BATTERY_SUPPORT",
                false,
            )
            bindListeners()
        }
    }

    /**
     * Restore the instance state of this activity.
     *
     * @param savedInstanceState Bundle containing the activity's previous state
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Logger.verbose(TAG, "onViewStateRestored")
        // This runs after onCreate and so overrides the values that were read from the original
        // intent. Both keys are always written by onSaveInstanceState, so both casts expect them
        // to be present.
        viewModel.userDeviceSdk = savedInstanceState.getSerializable(
            "EXTRA_USERDEVICESDK_PRODUCTSETTINGS",
        ) as UserDeviceSdk
        viewModel.isHelpRequested = (
            savedInstanceState.getSerializable(
                "EXTRA_DISPLAY_BATTERY_SUPPORT",
            )
            ) as Boolean
    }

    public override fun onResume() {
        super.onResume()

        // This is paired with onStop rather than onPause. A pause without a stop leaves
        // synchronization running, and the next onResume calls startSynchronization again.
        viewModel.startSynchronization()
    }

    /**
     * Instructions to execute when the activity is stopped.
     */
    public override fun onStop() {
        super.onStop()
        viewModel.stopSynchronization()
    }

    /**
     * Implementation of the application's callback method to save the state of the instance
     * This one is called when it is detected that the activity can be destroyed by the Android OS
     *
     * @param outState The Bundle in which we save the state
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(
            "EXTRA_USERDEVICESDK_PRODUCTSETTINGS", viewModel.userDeviceSdk
        )
        // The same keys as the launch intent are used, so onRestoreInstanceState reads them back
        // the same way.
        outState.putSerializable("EXTRA_DISPLAY_BATTERY_SUPPORT", viewModel.isHelpRequested)
    }

    // #############################################################
    // Actions
    // #############################################################
    /**
     * display the help page on the navigator.
     *
     */
    private fun openHelp() {
        // Example: the first help opened after a launch with EXTRA_DISPLAY_BATTERY_SUPPORT set to
        // true gets the model's help URL plus "#battery". The flag is then cleared, so later opens
        // use the bare URL.
        var anchor = ""
        if (viewModel.isHelpRequested) {
            viewModel.isHelpRequested = false
            anchor += "#battery"
        }
        val url = getString(viewModel.userDeviceSdk.appModel.helpUrlResId)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url + anchor))
        startActivity(intent)
    }

    /**
     * launch the tutorial screen.
     *
     */
    private fun openTutorial() {
        val intent = Intent(this, TutorialsActivity::class.java).apply {
            // The tutorial screen receives the device model instead of the device itself.
            putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", viewModel.userDeviceSdk.appModel)
            putExtra("EXTRA_SHOW_BACK_BUTTON", true)
        }
        startActivity(intent)
    }

    /**
     * start the upgrade of the firmware in background.
     *
     */
    private fun startFirmwareUpgrade(
        type: FirmwareUpgradeService.UpgradeType?,
        firmwareStatus: FirmwareStatus? = null,
    ) {
        // The returned stream is subscribed at once. Success is ignored, and a failure is only
        // logged under TAG, with no change to the UI.
        bluetoothStateCentralizer.startFirmwareUpgrade(
            this,
            viewModel.userDeviceSdk,
            true,
            type,
            firmwareStatus,
            false,
        )
            .subscribe(
                {},
                { throwable: Throwable ->
                    Logger.logThrowable(TAG, "startUpgradeWithoutConfirmation() ", throwable)
                }
            )
    }

    /**
     * launch the device removal screen.
     *
     */
    private fun launchDeviceRemove() {
        val intent = Intent(this, DeviceRemoveActivity::class.java).apply {
            putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", viewModel.userDeviceSdk)
        }
        // The result comes back through onDeviceRemoveResult, which always finishes this activity.
        deviceRemoveLauncher.launch(intent)
    }

    /**
     * TAG evaluates to "HomeProductSettingsActivity" and is used for the verbose and error logging
     * above.
     */
    companion object {
        // #############################################################
        // Static definition
        // #############################################################

        /**
         * logger tag
         */
        val TAG = HomeProductSettingsActivity::class.java.simpleName
    }
}
