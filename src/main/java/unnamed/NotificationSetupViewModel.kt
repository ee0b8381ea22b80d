/*
 * Drives a notification setup screen: it holds three LiveData states (the app list, the
 * notification toggle and the phone toggle), which the UI watches through the observe helpers, and
 * it writes per-tag allowances to the account provider. refreshNotificationStates reconciles the
 * stored device flag, the notification listener access and three runtime permissions, then posts
 * all three states. Saving the notification flag runs an Rx chain that reads the user's device
 * from the database, writes the changed flag back and then replaces userDevice. setUserDevice has
 * to be called before refreshNotificationStates or any save, because both read userDevice.
 */
package unnamed

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.log.Logger
import com.torrodex.decathlonconnect.platform.DeviceLinkingService
import com.torrodex.decathlonconnect.platform.ServiceManagerType
import com.torrodex.decathlonconnect.platform.UserDeviceMapper
import com.torrodex.decathlonconnect.views.buttons.ToggleState
import dec.geo.sdk.businesslayer.data.notifications.IDOPackageNameToNotificationType
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * ViewModel that manages the setup of notification preferences.
 *
 * This class handles:
 * - Managing notification states (enabled/disabled) for different notification sources
 * - Tracking permissions required for different notification sources
 * - Interacting with the database to store user device preferences
 * - Managing the device linking process
 *
 * @param application The application instance, used to get the application context
 * @param databaseDeviceManager Manages database operations for device information
 * @param preferencesAccountManager Manages user account preferences
 * @param deviceLinkingManager Handles device linking functionality
 */
class NotificationSetupViewModel(
    application: Application,
    private val databaseDeviceManager: DatabaseDeviceManager,
    private val preferencesAccountManager: AccountProvider,
    private val deviceLinkingManager: DeviceLinkingManager,
) : ApplicationViewModel(application) {
    /** Disposables of the running RxJava subscriptions */
    private val disposables = CompositeDisposable()

    /**
     * Read-only views of the private MutableLiveData fields, so only this class can post to them.
     */
    fun getNotificationApps(): LiveData<MutableList<AppNotificationAllowedData>> = notifications
    fun getNotificationToggle(): LiveData<ToggleState> = notificationState
    /**
     * Only writes the preference; the list in notifications is not reposted, so it reflects the
     * change at the next refreshNotificationStates. The tags used in this class are package names,
     * REF_OTHER and REF_DEVICE.
     */
    fun setNotificationAllowed(tag: String, allowed: Boolean) {
        if (allowed) {
            preferencesAccountManager.allowNotificationFor(tag)
        } else {
            preferencesAccountManager.revokeNotificationFor(tag)
        }
    }
    fun getPhoneToggle(): LiveData<ToggleState> = phoneState

    /**
     * Reading this lateinit field before setUserDevice or a finished save throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userDevice: UserDeviceSdk
    private val appContextLazy = lazy { getApplication<Application>() }
    private val context: Context get() = appContextLazy.value

    /**
     * Has no initial value, so list observers get nothing until refreshNotificationStates posts
     * the first list; both toggles start as DISABLED.
     */
    private val notifications: MutableLiveData<MutableList<AppNotificationAllowedData>> = MutableLiveData()
    private val notificationState: MutableLiveData<ToggleState> = MutableLiveData(ToggleState.DISABLED)
    private val phoneState: MutableLiveData<ToggleState> = MutableLiveData(ToggleState.DISABLED)

    /**
     * Toggles notifications on/off. While the device linking service is unavailable,
     * enabling only marks the toggle as pending.
     */
    fun setNotificationsEnabled(value: Boolean) {
        if (value) {
            // Enabling without listener access only posts PENDING and saves nothing;
            // refreshNotificationStates turns PENDING into a save once the access is granted.
            if (isLinkingUnavailable()) {
                notificationState.postValue(ToggleState.PENDING)
            } else {
                // Posted before the save finishes; if the save fails, its error handler replaces
                // this with ERROR.
                notificationState.postValue(ToggleState.ENABLED)
                saveUserDeviceNotification(value)
            }
        } else {
            notificationState.postValue(ToggleState.DISABLED)
            // Disabling reports 2 for the notification service, the same value
            // refreshNotificationStates reports when the flag is on but listener access is
            // missing; it reports 1 when both are on.
            deviceLinkingManager.updateServiceState(ServiceManagerType.NOTIFICATION, 2)
            saveUserDeviceNotification(value)
        }
    }

    /**
     * Looks the device up by the user key and the current userDevice model name, maps it, sets the
     * flag and writes it back. On success userDevice is replaced with the updated device; on
     * failure the error is logged and the notification toggle becomes ERROR.
     */
    fun saveUserDeviceNotification(value: Boolean) {
        val userKey = preferencesAccountManager.key
        disposables.add(
            databaseDeviceManager
                .findDeviceForUser(userKey, userDevice.appModel.name)
                .map(UserDeviceMapper)
                .flatMap { device ->
                    device.isNotificationsActivated = value
                    // andThen makes the chain emit the changed device only after the database
                    // update completes.
                    databaseDeviceManager.updateUserDevice(preferencesAccountManager.key, DeviceEntityMapper.COMPANION.toDatabase(device), device.appModel.modelId).andThen(Single.just(device))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { newDevice ->
                        assignUserDevice(newDevice)
                    },
                    { throwable ->
                        Logger.logThrowable("SetupNotificationsViewModel", "saveUserDeviceNotification()", throwable)
                        notificationState.postValue(ToggleState.ERROR)
                    },
                ),
        )
    }

    private fun assignUserDevice(device: UserDeviceSdk) {
        userDevice = device
    }

    /**
     * True while the notification listener access is not granted to the app.
     */
    fun isLinkingUnavailable(): Boolean = !DeviceLinkingService.isNotificationListenerEnabled(context)

    /**
     * Each observe helper registers a lifecycle-bound observer that forwards every new value to
     * the given lambda.
     */
    fun observePhoneState(
        owner: LifecycleOwner,
        lambda: (ToggleState) -> Unit,
    ) = getPhoneToggle().observe(owner) { notifyToggleChange(lambda, it) }

    /**
     * The lambda gets a copy of the list (see notifyListChange), so changing that copy leaves the
     * list held by the LiveData unchanged.
     */
    fun observeNotifications(
        owner: LifecycleOwner,
        lambda: (MutableList<AppNotificationAllowedData>) -> Unit,
    ) = getNotificationApps().observe(owner) { notifyListChange(lambda, it) }

    fun observeNotificationToggle(
        owner: LifecycleOwner,
        lambda: (ToggleState) -> Unit,
    ) = getNotificationToggle().observe(owner) { notifyToggle(lambda, it) }

    /**
     * Retrieves the label of the application with the given package name
     * @param notificationPackageName The package name to look for
     * @param packageManager The system package manager
     * @return The application label or an empty string if not found
     */
    fun getAppLabel(
        notificationPackageName: String,
        packageManager: PackageManager,
    ): String {
        // Stays empty if the package is not found, so callers get "" rather than an exception.
        var name = ""
        try {
            val applicationInfo = packageManager.getApplicationInfo(notificationPackageName, 0)
            name = packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (_: PackageManager.NameNotFoundException) {
        }
        return name
    }

    fun setUserDevice(userDevice: UserDeviceSdk) {
        this.userDevice = userDevice
    }

    /**
     * Example: the toggle is PENDING and listener access is now on, so notificationEnabled becomes
     * true, true is saved, 1 is reported and ENABLED is posted. If instead the stored flag is true
     * but access is off, false is saved, 2 is reported and DISABLED is posted.
     */
    fun refreshNotificationStates() {
        val notificationsServiceActivated = DeviceLinkingService.isNotificationListenerEnabled(context)
        // Reads the value currently held, which may not yet include a value posted with postValue
        // just before.
        val notificationPending = getNotificationToggle().value == ToggleState.PENDING
        val notificationEnabled: Boolean
        if (notificationPending && notificationsServiceActivated) {
            notificationEnabled = true
            saveUserDeviceNotification(notificationEnabled)
        } else {
            notificationEnabled = userDevice.isNotificationsActivated
        }
        // The same three permission checks are repeated in getMissingPermissions, which is called
        // further down.
        val readCallLog = LocationPermissionHelper.hasCallLogPermission(context)
        val readPhoneState = LocationPermissionHelper.hasPhoneStatePermission(context)
        val readContacts = LocationPermissionHelper.hasContactsPermission(context)
        if (notificationEnabled && !notificationsServiceActivated) {
            saveUserDeviceNotification(false)
            deviceLinkingManager.updateServiceState(ServiceManagerType.NOTIFICATION, 2)
        } else if (notificationEnabled) {
            deviceLinkingManager.updateServiceState(ServiceManagerType.NOTIFICATION, 1)
        }
        // With all three permissions granted, a phone toggle left in ERROR or PENDING is promoted
        // to ENABLED and PHONE is allowed. If any permission is missing, PHONE is revoked whatever
        // the toggle shows.
        if (readPhoneState && readCallLog && readContacts) {
            if ((phoneState.value == ToggleState.ERROR || phoneState.value == ToggleState.PENDING) &&
                readCallLog && readPhoneState && readContacts
            ) {
                preferencesAccountManager.allowNotificationFor(REF_DEVICE)
                phoneState.postValue(ToggleState.ENABLED)
            }
        } else {
            preferencesAccountManager.revokeNotificationFor(REF_DEVICE)
        }
        // Only the known packages that are installed are listed, each with its stored allowance.
        val monitoredApps = getNotificationPackages().filter { isPackageInstalled(it, context.packageManager) }
        val notifications =
            monitoredApps.map { notificationPackageName ->
                AppNotificationAllowedData(
                    getAppLabel(notificationPackageName, context.packageManager),
                    notificationPackageName,
                    preferencesAccountManager.hasNotificationSetFor(notificationPackageName),
                )
            }.toMutableList()
        // The OTHER entry is always added, and always last, even when no known app is installed.
        notifications.add(
            AppNotificationAllowedData(
                context.resources.getString(R.string.device_settings_notification_app_other),
                REF_OTHER,
                preferencesAccountManager.hasNotificationSetFor(REF_OTHER),
            ),
        )
        // this is needed because the local val notifications shadows the field.
        this.notifications.postValue(notifications)

        // Decides the final phone state after the allow or revoke above. If several postValue
        // calls run before the main thread handles them, LiveData delivers only the last value.
        if (!preferencesAccountManager.hasNotificationSetFor(REF_DEVICE) || getMissingPermissions().isNotEmpty()) {
            phoneState.postValue(ToggleState.DISABLED)
        } else {
            phoneState.postValue(ToggleState.ENABLED)
        }
        // The notification toggle is ENABLED only when both the flag and the listener access are
        // on.
        if (!notificationEnabled || !notificationsServiceActivated) {
            notificationState.postValue(ToggleState.DISABLED)
        } else {
            notificationState.postValue(ToggleState.ENABLED)
        }
    }

    /**
     * Lists the missing permissions in the order phone state, call log, contacts; the array is
     * empty when all three are granted.
     */
    fun getMissingPermissions(): Array<String> {
        val readCallLog = LocationPermissionHelper.hasCallLogPermission(context)
        val readPhoneState = LocationPermissionHelper.hasPhoneStatePermission(context)
        val readContacts = LocationPermissionHelper.hasContactsPermission(context)

        val permissions =
            mutableListOf<String>().apply {
                if (!readPhoneState) add(Manifest.permission.READ_PHONE_STATE)
                if (!readCallLog) add(Manifest.permission.READ_CALL_LOG)
                if (!readContacts) add(Manifest.permission.READ_CONTACTS)
            }
        return permissions.toTypedArray()
    }

    /**
     * Updates the phone notification state after the phone toggle changed
     * @param phoneToggle Whether the phone toggle was switched on
     * @param shouldShowRequestPermissionRationale Whether the phone toggle has to show an error
     */
    fun updatePhonePermission(
        phoneToggle: Boolean,
        shouldShowRequestPermissionRationale: Boolean,
    ) {
        when {
            phoneToggle -> {
                // A rationale request takes priority and shows ERROR, even when the permissions
                // are already granted.
                if (shouldShowRequestPermissionRationale) {
                    phoneState.postValue(ToggleState.ERROR)
                } else if (getMissingPermissions().isNotEmpty()) {
                    phoneState.postValue(ToggleState.PENDING)
                    // With only call log or contacts still missing, device linking is refreshed
                    // once phone state is already available.
                    if (LocationPermissionHelper.hasPhoneStatePermission(context)) {
                        // Phone state permission granted, refresh device linking
                        refreshDeviceLinking()
                    }
                } else {
                    // All permissions are present, so the phone source is enabled and allowed at
                    // once.
                    phoneState.postValue(ToggleState.ENABLED)
                    preferencesAccountManager.allowNotificationFor(REF_DEVICE)
                }
            }

            else -> {
                // Turning the toggle off revokes the phone source but posts no phone state here;
                // the next refreshNotificationStates posts DISABLED.
                preferencesAccountManager.revokeNotificationFor(REF_DEVICE)
                refreshDeviceLinking()
            }
        }
    }

    /**
     * Refreshes the device linking in the background
     */
    fun refreshDeviceLinking() {
        // Runs device linking for its side effects only: results are ignored and errors are only
        // logged.
        disposables.add(
            deviceLinkingManager
                .observeDeviceLinking(true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { },
                    { throwable ->
                        Logger.logThrowable("SetupNotificationsViewModel", "refreshDeviceLinking()", throwable)
                    },
                ),
        )
    }

    /**
     * Checks if a package is installed on the device
     * @param notificationPackageName The package name to check
     * @param packageManager The system package manager
     * @return True if the package is installed, false otherwise
     */
    fun isPackageInstalled(
        notificationPackageName: String,
        packageManager: PackageManager,
    ): Boolean =
        try {
            // The returned info is not used; only whether the lookup throws decides the result.
            packageManager.getPackageInfo(notificationPackageName, 0)
            true
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }

    /**
     * REF_OTHER and REF_DEVICE are the tags passed to the account provider for the OTHER list
     * entry and the phone toggle.
     */
    companion object {
        /**
         * Identifier for the "OTHER" notification source category
         */
        const val REF_OTHER = "OTHER"

        /**
         * Identifier for the device notification source
         */
        const val REF_DEVICE = "PHONE"

        /**
         * notifyToggle and notifyToggleChange act the same: both pass the state to the lambda
         * unchanged.
         */
        private fun notifyToggle(
            lambda: (ToggleState) -> Unit,
            it: ToggleState,
        ) {
            lambda(it)
        }

        private fun notifyToggleChange(
            lambda: (ToggleState) -> Unit,
            it: ToggleState,
        ) {
            lambda(it)
        }

        private fun notifyListChange(
            lambda: (MutableList<AppNotificationAllowedData>) -> Unit,
            it: MutableList<AppNotificationAllowedData>,
        ) {
            // Passes a fresh copy of the list, as described for observeNotifications.
            lambda(it.toMutableList())
        }

        /**
         * Returns the non-blank package names of the known notification sources.
         */
        @JvmStatic
        fun getNotificationPackages(): List<String> = IDOPackageNameToNotificationType.values().filter { !it.packageName.isNullOrBlank() }.map { it.packageName }
    }
}
