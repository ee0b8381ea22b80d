/*
 * Drives the screen shown while a found device pairs, then chains the follow-up screens until the
 * home screen opens. PairingViewModel does the pairing itself: its step LiveData updates the
 * message, spinner and buttons, and its error LiveData opens the pairing failure screen. Once
 * connected, the Start button feeds processStep, the one dispatcher that maps each ProcessStep to
 * a screen launch or a decision, and each launcher's result callback calls processStep again with
 * the next step. Scale devices, recognised by a non-empty profiles extra, go through weighing and
 * profile screens, while other devices go through quick settings, product settings, linking and
 * tutorials. Mutable fields carry the device model, profiles, last exception and flags between
 * these steps.
 */
package com.torrodex.decathlonconnect.screens.pairing.pairing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.data.model.devices.factories.QuickSettingsFlowFactory
import com.torrodex.decathlonconnect.log.Logger
import com.torrodex.decathlonconnect.screens.generic.quicksettings.QuickSettingsActivity
import com.torrodex.decathlonconnect.screens.generic.setup.ScaleSetupActivity
import com.torrodex.decathlonconnect.screens.generic.tutorials.TutorialsActivity
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection.ProductSettingsConnectionActivity
import com.torrodex.decathlonconnect.screens.pairing.finished.PairingFinishedActivity
import com.torrodex.decathlonconnect.screens.pairing.scale.tutorial.ScaleTutorialActivity
import com.torrodex.decathlonconnect.screens.pairing.scale.weighting.FailureScaleGetWeightActivity
import com.torrodex.decathlonconnect.screens.pairing.scale.weighting.GetWeightActivity
import com.torrodex.decathlonconnect.screens.pairing.scale.welcome.WelcomeWeighingActivity
import com.torrodex.decathlonconnect.screens.pairing.successfailure.FailurePairingImplActivity
import com.torrodex.decathlonconnect.screens.pairing.successfailure.PairingScaleSuccessActivity
import dec.geo.sdk.businesslayer.data.ScaleProfile
import dec.geo.sdk.generic.exceptions.CustomException
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import unnamed.ActivityPairingBinding
import unnamed.BaseActivity
import unnamed.DatabaseDeviceManager
import unnamed.DatabaseUserManager
import unnamed.DeviceWrapper
import unnamed.DeviceWrapperFactory
import unnamed.AccountProvider
import unnamed.NotificationScheduler
import unnamed.PreferencesAppManager
import unnamed.UserDeviceSdk2
import unnamed.UserMeasures

/**
 * Pairing starts only when the config family and physical device extras are both present and a
 * model can be derived from the device type; without them the screen only shows the spinning
 * loader.
 */
class PairingActivity : BaseActivity() {

    companion object {
        private val TAG = "PairingActivity"
    }

    // Store autowired dependencies
    @Inject
    internal lateinit var pairingViewModel: PairingViewModel

    /**
     * Only its isBluetoothEnabled check is used here, to gate the product settings step in
     * checkConfigurationScreen.
     */
    @Inject
    internal lateinit var bluetoothStateCentralizer: NotificationScheduler

    @Inject
    internal lateinit var databaseUserManager: DatabaseUserManager

    @Inject
    internal lateinit var databaseDeviceManager: DatabaseDeviceManager

    /**
     * Supplies the user ldid that keys both the user measures lookup and the device SDK lookup in
     * checkConfigurationScreen.
     */
    @Inject
    internal lateinit var preferencesAccountManager: AccountProvider

    /**
     * App preferences read into the product settings intent, and where launchHomeScreen stores the
     * scale tutorial flag.
     */
    @Inject
    internal lateinit var deviceSettings: PreferencesAppManager

    /**
     * Inflated on first access without synchronisation, which holds because the binding is only
     * touched from main-thread callbacks; setContentView in onCreate triggers the first access.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPairingBinding.inflate(layoutInflater)
    }

    /**
     * Derived in onCreate from the physical device's type and may stay null; toUserDeviceSdk
     * passes it on as it is.
     */
    private var configDeviceModel: ConfigDeviceModel? = null
    private var configDeviceScanFamily: ConfigDeviceScanFamily? = null
    /**
     * Holds whichever Rx chain is current: the device SDK load from checkConfigurationScreen, then
     * the linking chain from PRE_TUTORIAL; each assignment replaces the previous handle and
     * onDestroy disposes the current one.
     */
    private var pairingSubscription: Disposable? = null
    /**
     * Filled by handleQuickSettings from the PROFILES extra; for non-scale devices it stays null,
     * so the PROFILES extras sent onward are null too.
     */
    private var scaleProfiles: ArrayList<ScaleProfile>? = null
    /**
     * Set only by onScaleWeightResult from a failed weighing screen's extras, and read by
     * launchErrorScreen.
     */
    private var lastException: CustomException? = null
    /**
     * From the SETUP_UPGRADE extra; when true a non-scale flow skips quick settings and goes
     * straight home.
     */
    private var setupUpgrade = false
    /**
     * Inverse of the MANDATORY extra; shouldShowFirmwareUpdate offers an update outside OTA mode
     * only when this is true.
     */
    private var notMandatory = false
    /**
     * Set when the weight success screen returns, and persisted by launchHomeScreen.
     */
    private var scaleTutorialShown = false

    /**
     * Launchers are registered as field initialisers because the Activity Result API requires
     * registration before the activity is started. Field names and create-function names do not
     * match their screens, so go by use: this one serves ScaleSetupActivity, and its callback
     * onProfileSelected moves on to SCALE_SELECT_PROFILE_SUCCESS on RESULT_OK, otherwise to ERROR.
     */
    private val scaleSelectProfileLauncher = createProfileSelectedLauncher()
    /**
     * Serves PairingFinishedActivity; RESULT_OK moves on to TUTORIAL, anything else goes home.
     */
    private val pairingFinishedLauncher = createTutorialResultLauncher()
    /**
     * Serves QuickSettingsActivity; any result moves on to CONFIGURATION.
     */
    private val quickSettingsLauncher = createConfigurationLauncher()
    /**
     * Serves TutorialsActivity; any result goes home and finishes.
     */
    private val tutorialsLauncher = createTutorialFinishedLauncher()
    /**
     * Serves ProductSettingsConnectionActivity from both openProductSettings and onDeviceSdkError;
     * any result moves on to PRE_TUTORIAL.
     */
    private val productSettingsLauncher = createPreTutorialLauncher()
    /**
     * Serves the scale pairing success screen; RESULT_OK moves on to SCALE_GET_WEIGHT, anything
     * else goes home.
     */
    private val scaleSuccessLauncher = createScaleGetWeightLauncher()
    /**
     * Serves WelcomeWeighingActivity; RESULT_OK moves on to SCALE_SELECT_PROFILE, anything else
     * goes home.
     */
    private val welcomeWeighingLauncher = createSelectProfileLauncher()
    /**
     * Serves GetWeightActivity; RESULT_OK moves on to SCALE_GET_WEIGHT_SUCCESS, otherwise the
     * returned exception is kept and ERROR runs.
     */
    private val getWeightLauncher = createWeightResultLauncher()
    /**
     * Serves the weight success screen; any result marks the scale tutorial as shown and moves on
     * to SCALE_TUTORIAL.
     */
    private val weightSuccessLauncher = createScaleTutorialLauncher()
    /**
     * Serves ScaleTutorialActivity; any result goes home.
     */
    private val scaleTutorialLauncher = createDashboardLauncher()

    /**
     * onClick from Start button of PairingActivity
     *
     * @param view Start button
     */
    fun onStartClicked(view: View) {
        // In OTA mode the whole setup chain is skipped and home opens directly, where
        // shouldShowFirmwareUpdate then reports true.
        if (pairingViewModel.isInOtaMode()) {
            processStep(ProcessStep.DASHBOARD)
        } else {
            processStep(ProcessStep.QUICKSETTINGS)
        }
    }

    /**
     * First map of checkConfigurationScreen's device chain; toUserDeviceSdk follows, so the stored
     * SDK becomes a UserDeviceSdk built against configDeviceModel.
     */
    private fun toDeviceWrapper(device: UserDeviceSdk2): DeviceWrapper {
        return DeviceWrapperFactory.wrap(device)
    }

    private fun toUserDeviceSdk(wrapper: DeviceWrapper): UserDeviceSdk {
        return wrapper.createUserDeviceSdk(configDeviceModel)
    }

    /**
     * Packs the stored goals, wrist and app preferences into the write intent so product settings
     * starts with them as initial settings; its result continues at PRE_TUTORIAL.
     */
    private fun openProductSettings(userMeasures: UserMeasures, userDeviceSdk: UserDeviceSdk) {
        val settingsIntent = ProductSettingsConnectionActivity.createWriteIntent(this, userDeviceSdk, null, null, false)
        settingsIntent.putExtra("com.torrodex.decathlonconnect.extra.WRIST", userDeviceSdk.wrist)
        settingsIntent.putExtra("com.torrodex.decathlonconnect.extra.GOAL_TYPE", userMeasures.activityGoalId)
        settingsIntent.putExtra("com.torrodex.decathlonconnect.extra.GOAL_VALUE", userMeasures.activityGoalValue)
        settingsIntent.putExtra("com.torrodex.decathlonconnect.extra.SLEEP_GOAL_VALUE", userMeasures.sleepObjective)
        settingsIntent.putExtra("com.torrodex.decathlonconnect.extra.EXTRA_INIT_SETTINGS", true)

        Logger.debug(TAG, "Wrist = " + userDeviceSdk.wrist)
        Logger.debug(TAG, "Goal Type = " + userMeasures.activityGoalId)
        Logger.debug(TAG, "Goal Value = " + userMeasures.activityGoalValue)
        Logger.debug(TAG, "Sleep Goal = " + userMeasures.sleepObjective)

        // The temporary weather settings are consumed once: removed from preferences before being
        // sent on. first is the enabled flag, second the unit.
        val weatherSettings: Pair<Boolean, Int>? = deviceSettings.tmpWeatherForecastSettings
        if (weatherSettings != null) {
            deviceSettings.removeTmpWeatherForecastSettings()
            settingsIntent.putExtra("com.torrodex.decathlonconnect.extra.EXTRA_WEATHER_FORECAST_ENABLED", weatherSettings.first)
            settingsIntent.putExtra("com.torrodex.decathlonconnect.extra.EXTRA_WEATHER_FORECAST_UNIT", weatherSettings.second)
        }

        settingsIntent.putExtra("com.torrodex.decathlonconnect.extra.EXTRA_SET_MUSIC_SWITCH_ENABLED", deviceSettings.isMusicSwitchEnabled())
        settingsIntent.putExtra("com.torrodex.decathlonconnect.extra.APP_DEVICE_SETTINGS", deviceSettings.deviceSettings)

        productSettingsLauncher.launch(settingsIntent)
    }

    /**
     * A failed device SDK load still opens product settings, with the view model's device and none
     * of the initial-settings extras, so the chain still reaches PRE_TUTORIAL.
     */
    private fun onDeviceSdkError(t: Throwable) {
        Logger.logThrowable(TAG, "Problem occurred when retrieving user device sdk for model=$configDeviceModel", t)
        val settingsIntent = ProductSettingsConnectionActivity.createWriteIntent(this, pairingViewModel.userDeviceSdk, null, null, false)
        productSettingsLauncher.launch(settingsIntent)
    }

    /**
     * Result of GetWeightActivity; on failure the CUSTOM_EXCEPTION extra, if present, is kept for
     * launchErrorScreen to forward.
     */
    private fun onScaleWeightResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            processStep(ProcessStep.SCALE_GET_WEIGHT_SUCCESS)
        } else {
            activityResult.data?.extras?.let {
                lastException = it.getSerializable("com.torrodex.decathlonconnect.extra.CUSTOM_EXCEPTION") as CustomException?
            }
            processStep(ProcessStep.ERROR)
        }
    }

    /**
     * Result of PairingFinishedActivity.
     */
    private fun onTutorialResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            processStep(ProcessStep.TUTORIAL)
        } else {
            processStep(ProcessStep.DASHBOARD)
        }
    }

    /**
     * Result of the scale pairing success screen.
     */
    private fun onWeightResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            processStep(ProcessStep.SCALE_GET_WEIGHT)
        } else {
            processStep(ProcessStep.DASHBOARD)
        }
    }

    /**
     * Result of product settings; the result code is ignored.
     */
    private fun onPreTutorialResult(activityResult: ActivityResult) {
        processStep(ProcessStep.PRE_TUTORIAL)
    }

    private fun onConfigurationResult(activityResult: ActivityResult) {
        processStep(ProcessStep.CONFIGURATION)
    }

    /**
     * The flag is set on return from the weight success screen, before the scale tutorial itself
     * opens.
     */
    private fun onScaleTutorialResult(activityResult: ActivityResult) {
        scaleTutorialShown = true
        processStep(ProcessStep.SCALE_TUTORIAL)
    }

    /**
     * Result of ScaleSetupActivity; on RESULT_OK the chosen password and profile number are
     * written to the view model's device. A missing PROFILE_NUMBER reads as 0 through
     * Bundle.getInt.
     */
    private fun onProfileSelected(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {

            activityResult.data?.extras?.let {
                pairingViewModel.userDeviceSdk.setPassword(it.getString("com.torrodex.decathlonconnect.extra.PASSWORD"))
                pairingViewModel.userDeviceSdk.setProfileNumber(it.getInt("com.torrodex.decathlonconnect.extra.PROFILE_NUMBER"))
                // Merging every returned extra into this activity's own intent is how
                // launchScalePairingSuccess later finds the MESSAGE extra.
                intent.putExtras(it)
            }

            processStep(ProcessStep.SCALE_SELECT_PROFILE_SUCCESS)
        } else {
            processStep(ProcessStep.ERROR)
        }
    }

    private fun onDashboardResult(activityResult: ActivityResult) {
        processStep(ProcessStep.DASHBOARD)
    }

    /**
     * Goes home regardless of the result code, then finishes.
     */
    private fun onTutorialFinishedResult(activityResult: ActivityResult) {
        processStep(ProcessStep.DASHBOARD)
        finish()
    }

    /**
     * Result of WelcomeWeighingActivity.
     */
    private fun onSelectProfileResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            processStep(ProcessStep.SCALE_SELECT_PROFILE)
        } else {
            processStep(ProcessStep.DASHBOARD)
        }
    }

    /**
     * Last step after linking: devices whose app model requires the pairing-finished screen go
     * through it and then tutorials, all others go straight home.
     */
    private fun launchHomeScreenFromAction() {
        if (pairingViewModel.userDeviceSdk.appModel.isPairingFinishedRequired()) {
            launchPairingFinished()
        } else {
            launchHomeScreen()
        }
    }

    /**
     * CONNECT and GET_SETTINGS only change the message; CONNECTED shows the success image, stops
     * and hides the loader and swaps Cancel for Start. Any other step leaves the UI as it is.
     */
    private fun bindPairingState(pairingStep: PairingViewModel.PairingStep) {
        when (pairingStep) {
            PairingViewModel.PairingStep.CONNECT -> binding.textPairingMessage.text = resources.getString(R.string.pairing_message_device_found)
            PairingViewModel.PairingStep.GET_SETTINGS -> binding.textPairingMessage.text = resources.getString(R.string.pairing_message_connectedandpairing)
            PairingViewModel.PairingStep.CONNECTED -> {
                binding.imagePairingSuccess.visibility = View.VISIBLE
                binding.imageLoader.clearAnimation()
                binding.imageLoader.visibility = View.GONE
                // Runs last, so its generic success text replaces the earlier pairing message.
                showConnectedState()
            }
            else -> {}
        }
    }

    /**
     * Every view model error opens the pairing failure screen; this activity stays in the back
     * stack.
     */
    private fun onPairingError(pairingStep: CustomException) {
        launchFailureScreen(pairingStep)
    }

    /**
     * Cancel goes through onBackPressed, so it is ignored once the step is CONNECTED.
     */
    fun onBackClicked(view: View?) {
        onBackPressed()
    }

    private fun showConnectedState() {
        binding.buttonPairingCancel.visibility = View.GONE
        binding.buttonStart.visibility = View.VISIBLE
        binding.textPairingMessage.setText(R.string.message_generic_success_description)
    }

    /**
     * Unlike launchErrorScreen this does not finish, so leaving the failure screen returns here.
     * The config family is sent even when null.
     */
    private fun launchFailureScreen(e: CustomException?) {
        val intent = Intent(this, FailurePairingImplActivity::class.java)
        if (e != null) {
            intent.putExtra("com.torrodex.decathlonconnect.extra.CUSTOM_EXCEPTION", e)
        }

        intent.putExtra("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY", configDeviceScanFamily)
        startActivity(intent)
    }

    /**
     * Each ProcessStep starts one screen or decision and the result callbacks feed the next step
     * back in. Non-scale devices run QUICKSETTINGS, CONFIGURATION, PRE_TUTORIAL, then home or
     * pairing finished and TUTORIAL; scales run instructions, profile selection, pairing success,
     * weighing, weight success and the scale tutorial before home.
     */
    private fun processStep(step: ProcessStep) {
        Logger.debug(TAG, "processStep step=$step")

        when (step) {
            ProcessStep.QUICKSETTINGS -> handleQuickSettings()
            ProcessStep.CONFIGURATION -> checkConfigurationScreen()
            ProcessStep.DASHBOARD -> launchHomeScreen()
            ProcessStep.SCALE_SELECT_PROFILE -> launchProfileSelection()
            ProcessStep.SCALE_SELECT_PROFILE_SUCCESS -> launchScalePairingSuccess()
            ProcessStep.SCALE_INSTRUCTION_WEIGHTING -> launchScaleInstructions()
            ProcessStep.SCALE_GET_WEIGHT -> launchScaleGetWeight()
            ProcessStep.SCALE_GET_WEIGHT_SUCCESS -> launchScaleGetWeightSuccess()
            ProcessStep.SCALE_TUTORIAL -> launchScaleTutorial()
            ProcessStep.ERROR -> launchErrorScreen()
            ProcessStep.PRE_TUTORIAL -> {
                // Linking (if applicable) must complete before the home or pairing-finished screen
                // opens; the Disposable is kept so the chain is cancelled by onDestroy.
                pairingSubscription = pairingViewModel.linkDeviceIfIdo()
                        .andThen(createHomeScreenCompletable())
                        .subscribe({}) { t ->
                            Logger.logThrowable(TAG, "Problem occurred when linking device for model=$configDeviceModel", t)
                            // A failure that is not a CustomException is sent as null, so the
                            // failure screen gets only the config family.
                            launchFailureScreen(t as? CustomException)
                        }
            }
            ProcessStep.TUTORIAL -> launchTutorials()
        }
    }

    /**
     * A non-empty PROFILES extra marks a scale: each element is cast to ScaleProfile and the
     * weighing instructions open. Example: two parcelled profiles give a two-item scaleProfiles
     * and WelcomeWeighingActivity. An absent or empty array falls through to the setupUpgrade
     * choice.
     */
    private fun handleQuickSettings() {
        val profiles = intent.getParcelableArrayExtra("com.torrodex.decathlonconnect.extra.PROFILES")
        if (profiles != null && profiles.isNotEmpty()) {
            scaleProfiles = arrayListOf()
            for (profile in profiles) {
                scaleProfiles?.add(profile as ScaleProfile)
            }

            launchScaleInstructions()
            return
        }

        if (!setupUpgrade) {
            launchQuickSettingsScreens()
        } else {
            launchHomeScreen()
        }
    }

    /**
     * Sends the model, the view model's device and the profiles gathered in handleQuickSettings.
     */
    private fun launchProfileSelection() {
        Logger.debug(TAG, "showProfileSelection")
        val intent = Intent(this, ScaleSetupActivity::class.java)
        intent.putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", configDeviceModel)
        intent.putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", pairingViewModel.userDeviceSdk)
        intent.putExtra("com.torrodex.decathlonconnect.extra.PROFILES", scaleProfiles?.toTypedArray())
        scaleSelectProfileLauncher.launch(intent)
    }

    /**
     * Disposes any earlier chain before this one may reuse the field. Models that require linking,
     * outside OTA mode, go through product settings; all others go straight to PRE_TUTORIAL.
     */
    private fun checkConfigurationScreen() {
        Logger.debug(TAG, "checkConfigurationScreen")

        if (pairingSubscription != null) {
            pairingSubscription?.dispose()
        }

        if (!pairingViewModel.isInOtaMode() && configDeviceModel?.requiresLinking() == true) {
            Logger.debug(TAG, "--> yes")
            // With Bluetooth off this branch starts no screen and no later step, leaving the
            // activity on its connected state.
            if (bluetoothStateCentralizer.isBluetoothEnabled()) {
                // blockingGet waits on the calling thread for the user measures before the device
                // chain is built.
                val getUserMeasures = databaseUserManager.getUserMeasures(preferencesAccountManager.getUserLdid()).blockingGet()
                val getDeviceWrapper = databaseDeviceManager.getDeviceSdk(preferencesAccountManager.getUserLdid())
                        .map(this::toDeviceWrapper)
                        .map(this::toUserDeviceSdk)

                // Results arrive on the main thread because both handlers launch activities.
                pairingSubscription = getDeviceWrapper.observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ userSdk -> openProductSettings(getUserMeasures, userSdk) }) { t ->  onDeviceSdkError(t) }
            }
        } else {
            Logger.debug(TAG, "--> No")
            processStep(ProcessStep.PRE_TUTORIAL)
        }
    }

    /**
     * Reached from handleQuickSettings or SCALE_INSTRUCTION_WEIGHTING; the profiles go along for
     * the welcome weighing screen.
     */
    private fun launchScaleInstructions() {
        Logger.debug(TAG, "showScaleInstructions")
        val intent = Intent(this, WelcomeWeighingActivity::class.java)
        intent.putExtra("com.torrodex.decathlonconnect.extra.PROFILES", scaleProfiles?.toTypedArray())
        welcomeWeighingLauncher.launch(intent)
    }

    private fun createWeightResultLauncher() = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onScaleWeightResult(it)
    }

    private fun createTutorialResultLauncher() = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onTutorialResult(it)
    }

    private fun createScaleGetWeightLauncher() = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onWeightResult(it)
    }

    private fun createPreTutorialLauncher() = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onPreTutorialResult(it)
    }

    private fun createConfigurationLauncher() = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onConfigurationResult(it)
    }

    private fun createScaleTutorialLauncher() = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onScaleTutorialResult(it)
    }

    private fun createProfileSelectedLauncher() = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onProfileSelected(it)
    }

    private fun createDashboardLauncher() = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onDashboardResult(it)
    }

    private fun createTutorialFinishedLauncher() = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        onTutorialFinishedResult(it)
    }

    private fun createSelectProfileLauncher() = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onSelectProfileResult(it)
    }

    /**
     * Opens the weighing failure screen flagged as first weighing and finishes, ending this flow;
     * lastException is attached only when a failed weighing supplied one.
     */
    private fun launchErrorScreen() {
        Logger.debug(TAG, "launchErrorScreen")
        val intent = Intent(this, FailureScaleGetWeightActivity::class.java)
        intent.putExtra("com.torrodex.decathlonconnect.extra.FIRST_WEIGHTING", true)

        lastException?.let {
            intent.putExtra("com.torrodex.decathlonconnect.extra.CUSTOM_EXCEPTION", it)
        }

        startActivity(intent)
        finish()
    }

    /**
     * NEW_TASK with CLEAR_TASK makes home the root of a fresh task, so back cannot return into
     * pairing. The tutorial flag is written only when true, so a false never overwrites a stored
     * true.
     */
    private fun launchHomeScreen() {
        Logger.debug(TAG, "launchHomeScreen")
        val intent = Intent(this, HomeTabHolderActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.putExtra("com.torrodex.decathlonconnect.extra.EXTRA_FIRMWARE_UPDATE_NEEDED", shouldShowFirmwareUpdate())
        intent.putExtra("AbstractFirmwareUpdateDialogFragment_user_device_sdk", pairingViewModel.userDeviceSdk)
        startActivity(intent)

        if (scaleTutorialShown) {
            deviceSettings.setScaleTutorialShown(scaleTutorialShown)
        }
        finish()
    }

    private fun launchPairingFinished() {
        val intent = Intent(this, PairingFinishedActivity::class.java)
        intent.putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", pairingViewModel.userDeviceSdk.appModel)
        pairingFinishedLauncher.launch(intent)
    }

    /**
     * Back is swallowed once the view model reports CONNECTED, leaving Start as the only way
     * forward; earlier steps leave normally.
     */
    override fun onBackPressed() {
        if (pairingViewModel.stepLiveData.value != PairingViewModel.PairingStep.CONNECTED) {
            super.onBackPressed()
        }
    }

    /**
     * The view model is injected before any use, and start runs only when the scan family, the
     * physical device and the derived model are all non-null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        (application as DecathlonConnectApplication).appComponent.inject(this)

        val intent = intent
        configDeviceScanFamily = intent.getSerializableExtra("com.torrodex.decathlonconnect.extra.EXTRA_CONFIG_FAMILY") as ConfigDeviceScanFamily?
        val physicalDevice = intent.getSerializableExtra("com.torrodex.decathlonconnect.extra.EXTRA_PHYSICAL_DEVICE") as SdkPhysicalDevice?
        val isMandatory = intent.getBooleanExtra("com.torrodex.decathlonconnect.extra.MANDATORY", false)
        setupUpgrade = intent.getBooleanExtra("com.torrodex.decathlonconnect.extra.SETUP_UPGRADE", false)
        notMandatory = !isMandatory

        // fromDeviceType receives null when no physical device extra was passed.
        configDeviceModel = ConfigDeviceModel.fromDeviceType(physicalDevice?.deviceType)

        binding.apply {
            configDeviceScanFamily?.let {
                imageDevice.setImageResource(it.pictureResId)
                physicalDevice?.let { physicalDevice ->
                    configDeviceModel?.let { configDevice ->
                        pairingViewModel.start(it, physicalDevice, configDevice, isMandatory, setupUpgrade)
                    }
                }
            }

            // LiveData delivers its current value when an observer becomes active, so a step
            // already set before observing is still rendered.
            pairingViewModel.stepLiveData.observe(this@PairingActivity) { step -> bindPairingState(step) }
            pairingViewModel.errorLiveData.observe(this@PairingActivity) { error -> onPairingError(error) }

            buttonPairingCancel.setOnClickListener { view -> onBackClicked(view) }
            buttonStart.setOnClickListener { view -> onStartClicked(view) }

            // One full turn around the view's centre every 900 ms, repeating until
            // bindPairingState clears it at CONNECTED.
            val rotate = RotateAnimation(
                    0f, 360f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
            ).apply {
                duration = 900
                repeatCount = Animation.INFINITE
            }

            imageLoader.startAnimation(rotate)
        }
    }

    /**
     * Disposes the view model's work and the current Rx chain before teardown, so their callbacks
     * no longer launch screens.
     */
    override fun onDestroy() {
        pairingViewModel.disposeAll()
        pairingSubscription?.dispose()
        super.onDestroy()
    }

    /**
     * The screen list comes from QuickSettingsFlowFactory for the model; an empty list skips
     * straight to CONFIGURATION, otherwise QuickSettingsActivity runs first and its result
     * continues there.
     */
    private fun launchQuickSettingsScreens() {
        Logger.debug(TAG, "launchQuickSettingsScreens")

        val configurationScreens = QuickSettingsFlowFactory.screensFor(configDeviceModel)

        if (configurationScreens.isNotEmpty()) {
            Logger.debug(TAG, "--> yes")

            val intent = Intent(this, QuickSettingsActivity::class.java)
            intent.putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", configDeviceModel)
            intent.putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", pairingViewModel.userDeviceSdk)
            quickSettingsLauncher.launch(intent)
        } else {
            Logger.debug(TAG, "--> No")
            processStep(ProcessStep.CONFIGURATION)
        }
    }

    /**
     * Its result decides between the weight success screen and the error screen.
     */
    private fun launchScaleGetWeight() {
        Logger.debug(TAG, "launchScaleGetWeight")

        val intent = Intent(this, GetWeightActivity::class.java)
        intent.putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", pairingViewModel.userDeviceSdk)
        intent.putExtra("com.torrodex.decathlonconnect.extra.FIRST_WEIGHTING", true)

        getWeightLauncher.launch(intent)
    }

    /**
     * Uses the fixed daily weighing success message, unlike launchScalePairingSuccess, which
     * forwards one from the intent.
     */
    private fun launchScaleGetWeightSuccess() {
        Logger.debug(TAG, "launchScaleGetWeightSuccess")

        val intent = Intent(this, PairingScaleSuccessActivity::class.java)
        intent.putExtra("com.torrodex.decathlonconnect.extra.MESSAGE", getString(R.string.weighing_daily_success_confirmation_message))

        weightSuccessLauncher.launch(intent)
    }

    /**
     * MESSAGE is read from the activity's own intent before the local intent shadows it; it exists
     * there only if the profile selection result merged it in, otherwise null is forwarded.
     */
    private fun launchScalePairingSuccess() {
        Logger.debug(TAG, "launchScalePairingSuccess")

        val successMessage = intent.getStringExtra("com.torrodex.decathlonconnect.extra.MESSAGE")
        val intent = Intent(this, PairingScaleSuccessActivity::class.java)
        intent.putExtra("com.torrodex.decathlonconnect.extra.MESSAGE", successMessage)
        scaleSuccessLauncher.launch(intent)
    }

    private fun launchScaleTutorial() {
        Logger.debug(TAG, "launchScaleTutorial")
        val intent = Intent(this, ScaleTutorialActivity::class.java)
        scaleTutorialLauncher.launch(intent)
    }

    private fun launchTutorials() {
        val intent = Intent(this, TutorialsActivity::class.java)
        intent.putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", pairingViewModel.userDeviceSdk.appModel)
        tutorialsLauncher.launch(intent)
    }

    /**
     * Example: outside OTA mode with MANDATORY false and isDeviceLastFirmware false this gives
     * true; the same with MANDATORY true gives false. In OTA mode it is always true.
     */
    private fun shouldShowFirmwareUpdate(): Boolean {
        return pairingViewModel.isInOtaMode() || (notMandatory && !pairingViewModel.userDeviceSdk.isDeviceLastFirmware)
    }

    /**
     * Deferred so the screen decision runs only after the linking Completable completes, and never
     * if it errors.
     */
    private fun createHomeScreenCompletable() = Completable.fromAction(this::launchHomeScreenFromAction)

    /**
     * Steps of the post-pairing chain; processStep handles all twelve.
     */
    enum class ProcessStep {
        QUICKSETTINGS,
        CONFIGURATION,
        DASHBOARD,
        ERROR,
        SCALE_INSTRUCTION_WEIGHTING,
        SCALE_SELECT_PROFILE,
        SCALE_SELECT_PROFILE_SUCCESS,
        SCALE_GET_WEIGHT,
        SCALE_GET_WEIGHT_SUCCESS,
        SCALE_TUTORIAL,
        PRE_TUTORIAL,
        TUTORIAL
    }
}
