/*
 * Drives the device connection screen. handleIntent reads the device, mode and settings from the
 * starting intent and runs either the read or the write flow. Each flow disposes any running one,
 * posts a start state, then syncs the device on the io scheduler and reports back on the main
 * thread. A read ends in READ_DONE carrying the device's settings. A write passes them through
 * RemoteSettingsHandler, saves the phone-side settings and ends in WRITE_DONE. Errors and cancel
 * move the same view state to ERROR or CANCELED.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.ProductSettingsIDO
import dec.geo.sdk.businesslayer.data.usersettings.UserSettingsGeneric
import dec.geo.sdk.businesslayer.device.BuisinessDevice
import dec.geo.sdk.sdklayer.devices.SdkFamilyDeviceType
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.AccountProvider
import unnamed.DatabaseDeviceManager
import unnamed.DeviceSettings
import unnamed.DeviceSettingsLoader
import unnamed.DeviceWatchSettings
import unnamed.FavoriteDeviceChecker
import unnamed.FirebaseAnalyticsManager
import unnamed.NotificationScheduler
import unnamed.PreferencesAppManager
import unnamed.ProductSettingsFactory
import unnamed.SdkManager

/**
 * Connects to a user device, then reads its settings (READ) or writes the changed ones to it
 * (WRITE), and tells the screen where it stands through the view state.
 */
class ProductSettingsConnectionViewModel(
    val context: Application,
    val notificationScheduler: NotificationScheduler,
    val databaseDeviceManager: DatabaseDeviceManager,
    val firebaseAnalyticsManager: FirebaseAnalyticsManager,
    val accountProvider: AccountProvider,
    val preferencesAppManager: PreferencesAppManager,
    val deviceSettingsLoader: DeviceSettingsLoader,
    val favoriteDeviceChecker: FavoriteDeviceChecker
) : ViewModel() {

    /**
     * Only IDLE, READING and WRITING keep the cancel button shown; the other four states end a
     * run.
     */
    enum class State {
        IDLE, READING, WRITING, READ_DONE, WRITE_DONE, ERROR, CANCELED
    }

    /**
     * Each run starts from a fresh instance, so the settings and errors of an earlier run don't
     * carry over; remoteSettings is filled only by a finished read.
     */
    data class ViewState(
        val state: State = State.IDLE,
        val title: String = "",
        val subtitle: String = "",
        val progressMessage: String = "",
        val remoteSettings: DeviceWatchSettings? = null,
        val errorMessage: String = ""
    )

    /**
     * Holds no value until a flow starts, so onError and onActionClicked fall back to a default
     * ViewState instead of copying null.
     */
    val viewState = MutableLiveData<ViewState>()

    /**
     * Set in handleIntent before either flow starts. startState and applyInitSettings read it and
     * would fail if it were never set.
     */
    lateinit var userDevice: UserDeviceSdk

    /**
     * Stays READ when the extra is missing or is not a ProductSettingsMode, because the safe cast
     * then gives null.
     */
    var mode: ProductSettingsMode = ProductSettingsMode.READ

    /** The settings changed on the phone, written over those read from the device. */
    var updatedConfig: DeviceWatchSettings? = null

    /** The phone-side settings of the device, saved once the write is done. */
    var appDeviceSettings: DeviceSettings? = null

    var doNotShowDonePopup: Boolean = false

    /** The settings given at pairing (EXTRA_INIT_SETTINGS: wrist, goals, weather, music), written over those read. */
    var initSettings: Bundle? = null

    /** The music switch as the device reported it before the write. */
    val musicSwitchEnabled = ObjectRef<Boolean>()

    /**
     * Created with the view model from the loader's SDK manager. Because it is an inner class, it
     * sees the current updatedConfig and initSettings each time handle runs.
     */
    val settingsHandler = SettingsHandler(deviceSettingsLoader.geonauteSdkManager)

    /**
     * At most one sync is kept; every start and every cancel disposes the previous one first.
     */
    private var disposable: Disposable? = null

    fun observeViewState(owner: LifecycleOwner, callback: (ViewState) -> Unit) {
        viewState.observe(owner, ObserverAdapter(ViewStateCallback(callback)))
    }

    fun handleIntent(intent: Intent) {
        // The device extra is required: the plain cast fails when it is missing.
        userDevice = intent.getSerializableExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE") as UserDeviceSdk
        mode = intent.getSerializableExtra("com.torrodex.decathlonconnect.extra.PRODUCT_SETTINGS_MODE") as? ProductSettingsMode
            ?: ProductSettingsMode.READ
        updatedConfig = intent.getParcelableExtra("com.torrodex.decathlonconnect.extra.REMOTE_SETTINGS")
        appDeviceSettings = intent.getParcelableExtra("com.torrodex.decathlonconnect.extra.APP_DEVICE_SETTINGS")
        doNotShowDonePopup = intent.getBooleanExtra("EXTRA_DO_NOT_SHOW_DONE_POPUP", false)
        // The whole extras bundle is kept only when the init flag is true. When the flag is false
        // or absent, initSettings is null and no pairing values are applied.
        initSettings = intent.extras?.takeIf { it.getBoolean("com.torrodex.decathlonconnect.extra.EXTRA_INIT_SETTINGS") }
        when (mode) {
            ProductSettingsMode.READ -> readSettings()
            ProductSettingsMode.WRITE -> writeSettings()
        }
    }

    /** Back from the failure screen with a retry: the same flow runs again. */
    fun handleResult(intent: Intent) {
        handleIntent(intent)
    }

    /**
     * Example: for a device whose display name is X, the title is the read or write string, the
     * subtitle is X, and the progress line is the connect string formatted with X. All other
     * fields take their defaults.
     */
    private fun startState(state: State, title: Int) = ViewState(
        state = state,
        title = context.getString(title),
        subtitle = userDevice.appModel.getDisplayName(context),
        progressMessage = context.getString(
            R.string.home_product_settings_configuration_connection_progress_connect,
            userDevice.appModel.getDisplayName(context)
        )
    )

    private fun readSettings() {
        // Disposing first means a retry through handleResult doesn't leave the earlier sync
        // running beside the new one.
        release()
        viewState.value = startState(State.READING, R.string.home_product_settings_configuration_connection_read_title)
        disposable = deviceSettingsLoader.syncDevice(userDevice) {
            // postValue is used because this progress callback can run on the io scheduler, where
            // setting value directly is not allowed; the other updates run on the main thread.
            viewState.postValue(
                viewState.value?.copy(
                    progressMessage = context.getString(R.string.home_product_settings_configuration_connection_progress_read)
                )
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ remoteSettings ->
                viewState.value = viewState.value?.copy(state = State.READ_DONE, remoteSettings = remoteSettings)
            }, ::onError)
    }

    private fun writeSettings() {
        release()
        viewState.value = startState(State.WRITING, R.string.home_product_settings_configuration_connection_write_title)
        // The empty callback leaves the connect message in place; the writes come after the sync,
        // inside the flatMap.
        disposable = deviceSettingsLoader.syncDevice(userDevice) {}
            .flatMapCompletable(RemoteSettingsHandler(musicSwitchEnabled, this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The phone-side settings are stored only after every write has completed, and not
                // at all when that extra was absent.
                appDeviceSettings?.let { preferencesAppManager.setDeviceSettings(it) }
                viewState.value = viewState.value?.copy(state = State.WRITE_DONE)
            }, ::onError)
    }

    private fun onError(throwable: Throwable) {
        ThrowableLogger(throwable)
        // Any failure in the sync or the writes ends here, keeping the title and subtitle of the
        // run that failed.
        viewState.value = (viewState.value ?: ViewState()).copy(
            state = State.ERROR,
            errorMessage = context.getString(R.string.home_product_settings_configuration_connection_error)
        )
    }

    /** The cancel button stops the connection. */
    fun onActionClicked() {
        release()
        // Disposing stops the chain without a call to onError, so CANCELED is not overwritten by
        // ERROR.
        viewState.value = (viewState.value ?: ViewState()).copy(state = State.CANCELED)
    }

    fun isCancelButtonVisible(): Boolean {
        val state = viewState.value?.state ?: State.IDLE
        // Example: before any run the value is null and counts as IDLE, so the button shows; after
        // READ_DONE it is hidden.
        return state == State.IDLE || state == State.READING || state == State.WRITING
    }

    fun shouldShowDonePopup(): Boolean = !doNotShowDonePopup

    fun release() {
        // With nothing running, disposable is null and this does nothing.
        disposable?.dispose()
        disposable = null
    }

    override fun onCleared() {
        release()
        super.onCleared()
    }

    /**
     * Writes the changed settings to the device, over the ones it reported: product settings,
     * user settings, alarms and the weather switch, each only when there is one to write.
     */
    inner class SettingsHandler(private val geonauteSdkManager: SdkManager) {

        fun handle(userDevice: UserDeviceSdk, remoteSettings: DeviceWatchSettings, onConnected: () -> Unit): Completable {
            // Changes made on the phone take precedence: when updatedConfig is set, the reported
            // settings are ignored. The pairing values are then applied in place to whichever
            // object was chosen.
            val settings = updatedConfig ?: remoteSettings
            initSettings?.let { applyInitSettings(settings, it) }
            // KIPRUN watches take the light settings frame, the others the full one.
            val type = if (userDevice.sdkDeviceType.family == SdkFamilyDeviceType.KIPRUN) {
                BuisinessDevice.ProductSettingsType.LIGHT
            } else {
                BuisinessDevice.ProductSettingsType.HEAVY
            }
            // onConnected runs once the connection succeeds, before any write starts.
            return geonauteSdkManager.connect(userDevice)
                .doOnSuccess { onConnected() }
                .flatMapCompletable { device ->
                    var write = Completable.complete()
                    // The writes are chained with andThen, so each starts after the previous one
                    // completes and a failure skips the rest. Example: with only alarms and the
                    // weather switch set, the chain is complete, then setAlarms, then
                    // setWeatherEnabled.
                    settings.productSettings?.let { write = write.andThen(geonauteSdkManager.setProductSettings(device, it, type)) }
                    settings.userSettings?.let { write = write.andThen(geonauteSdkManager.setUserSettings(device, it)) }
                    settings.alarms?.let { write = write.andThen(geonauteSdkManager.setAlarms(device, it)) }
                    settings.enabled?.let { write = write.andThen(geonauteSdkManager.setWeatherEnabled(device, it)) }
                    write
                }
        }

        /** The model's initial settings, then the wrist, step and sleep goals, weather and music given at pairing. */
        private fun applyInitSettings(settings: DeviceWatchSettings, extras: Bundle) {
            // Defaults come first so the pairing values below override them. Right-handed is set
            // only when the wrist extra equals the right wrist index; any other value, including a
            // missing extra read as 0, gives false. The goals, music and weather apply only when
            // the product settings are IDO settings.
            ProductSettingsFactory.applyDefaultIdoSettings(settings, userDevice.appModel)
            (settings.userSettings as? UserSettingsGeneric)?.isRightHanded =
                extras.getInt("com.torrodex.decathlonconnect.extra.WRIST") == UserDeviceSdk.Wrist.RIGHT.index
            (settings.productSettings as? ProductSettingsIDO)?.let { ido ->
                if (GOAL_TYPE.fromId(extras.getInt("com.torrodex.decathlonconnect.extra.GOAL_TYPE"), null) == GOAL_TYPE.STEPS) {
                    // The step goal is set only when the goal type is steps; its value is stored
                    // as a long and narrowed to Int.
                    ido.setGoal(ProductSettingsIDO.GOAL_STEP, extras.getLong("com.torrodex.decathlonconnect.extra.GOAL_VALUE").toInt())
                }
                // The sleep goal is always written here, as 0 when its extra is missing.
                ido.setGoal(ProductSettingsIDO.GOAL_SLEEP, extras.getLong("com.torrodex.decathlonconnect.extra.SLEEP_GOAL_VALUE").toInt())
                ido.isMusicSwitchEnabled = extras.getBoolean("com.torrodex.decathlonconnect.extra.EXTRA_SET_MUSIC_SWITCH_ENABLED")
                // The weather switch and unit change only when the weather extra is present; a
                // unit of 0 gives Celsius and any other value gives Fahrenheit.
                if (extras.containsKey("com.torrodex.decathlonconnect.extra.EXTRA_WEATHER_FORECAST_ENABLED")) {
                    settings.enabled = extras.getBoolean("com.torrodex.decathlonconnect.extra.EXTRA_WEATHER_FORECAST_ENABLED")
                    ido.unitTemperature = if (extras.getInt("com.torrodex.decathlonconnect.extra.EXTRA_WEATHER_FORECAST_UNIT") == 0) ProductSettingsIDO.UNITS_TEMP_UNIT_C else ProductSettingsIDO.UNITS_TEMP_UNIT_F
                }
            }
        }
    }
}
