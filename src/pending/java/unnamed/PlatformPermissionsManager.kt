package unnamed

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.log.Logger
import com.torrodex.decathlonconnect.screens.generic.successfailure.battery.LowPhoneBatteryActivity
import com.torrodex.decathlonconnect.utils.exceptions.BluetoothDisabledException
import com.torrodex.decathlonconnect.utils.exceptions.BluetoothPermissionDenied
import com.torrodex.decathlonconnect.utils.exceptions.InternetDisabledException
import com.torrodex.decathlonconnect.utils.exceptions.LocationDisabledException
import com.torrodex.decathlonconnect.utils.exceptions.LocationPermissionDeniedException
import com.torrodex.decathlonconnect.utils.exceptions.LowBatteryException
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import dec.geo.sdk.utils.permissions.PermissionsUtils
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Manages platform-specific permission and requirement flows for Android
 * (battery, Bluetooth, location, internet), showing dialogs or toasts when
 * a requirement is not met.
 */
class PlatformPermissionsManager {
    /**
     * Callback for permission-related outcomes and UI events during permission flows.
     */
    interface PermissionFlowCallback {
        /** Called when all checked requirements are satisfied. */
        fun onSuccess()
        
        /** Called when the user has declined a required permission. */
        fun onDeclined()
        
        /** Called when the user has declined Bluetooth activation. */
        fun onBluetoothActivationDeclined()
        
        /** Called when the user has declined location activation. */
        fun onLocationActivationDeclined()
        
        /** Called when the user has accepted Bluetooth activation. */
        fun onBluetoothActivationAccepted()
        
        /**
         * Called to open the low battery screen.
         * @param intent The intent to open.
         */
        fun openLowBatteryScreen(intent: Intent)
        
        /**
         * Called to open app settings.
         * @param intent The intent to open settings.
         */
        fun openAppSettings(intent: Intent)
        
        /**
         * Called to open location settings.
         * @param intent The intent to open location settings.
         */
        fun openLocationSettings(intent: Intent)
    }

    companion object {
        /** Logger tag for permission operations. */
        private const val TAG = "PlatformPermissionsManager"

        /**
         * Checks if Bluetooth is enabled on the device.
         * @param emitter The completable emitter.
         */
        private fun checkBluetoothEnabled(emitter: CompletableEmitter) {
            // Each create block ends with exactly one terminal event, either error or completion,
            // so the chain always moves on or stops here.
            if (!MeasureHelper.isBluetoothEnabled()) {
                emitter.onError(BluetoothDisabledException())
            } else {
                emitter.onComplete()
            }
        }

        /**
         * Checks if location services are enabled on the device.
         * @param context The application context.
         * @param emitter The completable emitter.
         */
        private fun checkLocationEnabled(context: Context, emitter: CompletableEmitter) {
            // Assumes the location service exists. A null from getSystemService would throw
            // ClassCastException inside create, and that error falls through handleError with no
            // branch.
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (!MeasureHelper.isLocationModeOn(context, locationManager)) {
                emitter.onError(LocationDisabledException())
            } else {
                emitter.onComplete()
            }
        }

        /**
         * Checks if the device battery is not in a low state.
         * @param context The application context.
         * @param emitter The completable emitter.
         */
        private fun checkBatteryNotLow(context: Context, emitter: CompletableEmitter) {
            // A low battery is reported as LowBatteryException, which sends the user to
            // LowPhoneBatteryActivity instead of a dialog.
            if (BatteryStatusHelper.isBatteryLow(context)) {
                emitter.onError(LowBatteryException())
            } else {
                emitter.onComplete()
            }
        }

        /**
         * Checks if location permission is granted, requests it if necessary.
         * @param context The application context.
         * @param emitter The completable emitter.
         */
        private fun checkLocationPermission(context: Context, emitter: CompletableEmitter) {
            // When the permission is missing, the emitter completes or errors later, from
            // LocationPermissionListener, once the user answers. Until then the chain does not
            // move on.
            if (!LocationPermissionHelper.isLocationPermissionGranted(context)) {
                LocationPermissionHelper.requestLocationPermission(
                    context,
                    LocationPermissionListener(emitter)
                )
            } else {
                emitter.onComplete()
            }
        }

        /**
         * Checks and requests a specific permission.
         * @param context The application context.
         * @param permission The permission name to check.
         * @param emitter The completable emitter.
         */
        private fun requestPermission(context: Context, permission: String, emitter: CompletableEmitter) {
            // Dexter shows the system prompt when needed and reports through
            // BluetoothPermissionListener. That listener terminates the emitter with completion,
            // or with an error that holds the permission name.
            Dexter.withContext(context)
                .withPermission(permission)
                .withListener(BluetoothPermissionListener(emitter, permission))
                .check()
        }

        /**
         * Opens app settings when user wants to enable nearby device permission.
         * @param context The application context.
         * @param callback The callback for UI interaction.
         * @param di The dialog interface.
         * @param i The which button that was clicked.
         */
        private fun openAppSettingsFromNearbyDialog(
            context: Context,
            callback: PermissionFlowCallback,
            di: DialogInterface,
            i: Int
        ) {
            // The dialog is dismissed before the callback, so it does not stay open behind the
            // settings screen.
            di.dismiss()
            // The package scheme with this app's package name opens this app's own details page in
            // system settings. Launching it is left to the callback.
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", context.packageName, null)
            }
            callback.openAppSettings(intent)
        }

        /**
         * Handles user declining the nearby device permission.
         * @param showToast Whether to show a toast message.
         * @param context The application context.
         * @param callback The callback for UI interaction.
         * @param di The dialog interface.
         * @param i The which button that was clicked.
         */
        private fun onNearbyDialogDeclined(
            showToast: Boolean,
            context: Context,
            callback: PermissionFlowCallback,
            di: DialogInterface,
            i: Int
        ) {
            di.dismiss()
            // The toast is optional, but onDeclined always follows.
            if (showToast) {
                Toast.makeText(context, R.string.permission_popup_nearby_device_message, Toast.LENGTH_LONG).show()
            }
            callback.onDeclined()
        }

        /**
         * Opens app settings when user wants to enable location permission.
         * @param context The application context.
         * @param callback The callback for UI interaction.
         * @param di The dialog interface.
         * @param i The which button that was clicked.
         */
        private fun openAppSettingsFromLocationDialog(
            context: Context,
            callback: PermissionFlowCallback,
            di: DialogInterface,
            i: Int
        ) {
            di.dismiss()
            // Same intent as for the nearby device dialog. It points at this app's details page,
            // where a permanently denied permission can be granted.
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", context.packageName, null)
            }
            callback.openAppSettings(intent)
        }

        /**
         * Handles user declining the location permission.
         * @param showToast Whether to show a toast message.
         * @param context The application context.
         * @param callback The callback for UI interaction.
         * @param di The dialog interface.
         * @param i The which button that was clicked.
         */
        private fun onLocationDialogDeclined(
            showToast: Boolean,
            context: Context,
            callback: PermissionFlowCallback,
            di: DialogInterface,
            i: Int
        ) {
            di.dismiss()
            // The toast depends on showToast, while onDeclined runs either way.
            if (showToast) {
                Toast.makeText(context, R.string.permission_popup_location, Toast.LENGTH_LONG).show()
            }
            callback.onDeclined()
        }

        /**
         * Handles user accepting Bluetooth activation.
         * @param callback The callback for UI interaction.
         * @param di The dialog interface.
         * @param i The which button that was clicked.
         */
        private fun onBluetoothDialogAccepted(
            callback: PermissionFlowCallback,
            di: DialogInterface,
            i: Int
        ) {
            di.dismiss()
            callback.onBluetoothActivationAccepted()
        }

        /**
         * Handles user cancelling Bluetooth activation.
         * @param showToast Whether to show a toast message.
         * @param context The application context.
         * @param callback The callback for UI interaction.
         * @param di The dialog interface.
         * @param i The which button that was clicked.
         */
        private fun onBluetoothDialogCancelled(
            showToast: Boolean,
            context: Context,
            callback: PermissionFlowCallback,
            di: DialogInterface,
            i: Int
        ) {
            di.dismiss()
            // Declining always reports onBluetoothActivationDeclined, with or without the toast.
            if (showToast) {
                Toast.makeText(context, R.string.bluetooth_activation_toast_message, Toast.LENGTH_LONG).show()
            }
            callback.onBluetoothActivationDeclined()
        }

        /**
         * Opens location settings when user wants to enable location.
         * @param callback The callback for UI interaction.
         * @param di The dialog interface.
         * @param i The which button that was clicked.
         */
        private fun openLocationSettingsFromDialog(
            callback: PermissionFlowCallback,
            di: DialogInterface,
            i: Int
        ) {
            di.dismiss()
            // This opens the system location source screen. Whether location gets turned on is not
            // rechecked here.
            callback.openLocationSettings(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }

        /**
         * Handles user cancelling location activation.
         * @param showToast Whether to show a toast message.
         * @param context The application context.
         * @param callback The callback for UI interaction.
         * @param di The dialog interface.
         * @param i The which button that was clicked.
         */
        private fun onLocationDialogCancelled(
            showToast: Boolean,
            context: Context,
            callback: PermissionFlowCallback,
            di: DialogInterface,
            i: Int
        ) {
            di.dismiss()
            // Cancelling always reports onLocationActivationDeclined, with or without the toast.
            if (showToast) {
                Toast.makeText(context, R.string.location_activation_toast_message, Toast.LENGTH_LONG).show()
            }
            callback.onLocationActivationDeclined()
        }
    }

    /**
     * Helper object that maps internet availability state to a completable.
     */
    object InternetStatusMapper {
        /**
         * Maps internet availability boolean to a completable.
         * @param isInternetAvailable True if internet is available, false otherwise.
         * @return A completable that completes if internet is available, errors otherwise.
         */
        fun toCompletable(isInternetAvailable: Boolean): CompletableSource {
            // A true value maps to an empty completion, and false maps to
            // InternetDisabledException, which handleError only logs.
            if (isInternetAvailable)
                return Completable.complete()
            else
                return Completable.error(InternetDisabledException())
        }
    }

    /**
     * Listener for location permission requests.
     * @param emitter The completable emitter to complete when permission is granted or fail otherwise.
     */
    class LocationPermissionListener(
        private val emitter: CompletableEmitter
    ) : LocationPermissionHelper.LocationPermissionCallback {
        /**
         * Called when location permission is denied.
         */
        override fun onDenied() {
            // A plain denial passes false, so handleError shows a toast and calls onDeclined
            // rather than opening the settings dialog.
            emitter.onError(LocationPermissionDeniedException(false))
        }

        /**
         * Called when location permission is granted.
         */
        override fun onGranted() {
            emitter.onComplete()
        }

        /**
         * Called when location permission is permanently denied.
         */
        override fun onPermanentlyDenied() {
            // Passing true leads to the dialog that offers app settings, since the system prompt
            // will no longer appear.
            emitter.onError(LocationPermissionDeniedException(true))
        }
    }

    /**
     * Listener for Bluetooth permission requests via Dexter.
     * @param emitter The completable emitter to complete when permission is granted or fail otherwise.
     * @param permission The specific Bluetooth permission being requested.
     */
    class BluetoothPermissionListener(
        private val emitter: CompletableEmitter,
        private val permission: String
    ) : PermissionListener {
        /**
         * Called when permission is denied.
         * @param response The permission denied response.
         */
        override fun onPermissionDenied(response: PermissionDeniedResponse) {
            // The permanently-denied flag is carried in the exception. It decides whether the user
            // gets a settings dialog or only a toast.
            emitter.onError(BluetoothPermissionDenied(response.isPermanentlyDenied, permission))
        }

        /**
         * Called when permission is granted.
         * @param response The permission granted response.
         */
        override fun onPermissionGranted(response: PermissionGrantedResponse) {
            emitter.onComplete()
        }

        /**
         * Called when permission rationale should be shown.
         * @param permission The permission request.
         * @param token The permission token.
         */
        override fun onPermissionRationaleShouldBeShown(
            permission: PermissionRequest,
            token: PermissionToken
        ) {
            // The rationale step is skipped and the system request goes ahead directly, so the
            // user sees no explanation before the prompt.
            token.continuePermissionRequest()
        }
    }

    /**
     * Returns a completable that checks if Bluetooth is enabled.
     * @return A completable that completes if Bluetooth is enabled, errors otherwise.
     */
    fun bluetoothEnabledCompletable(): Completable {
        return Completable.create { emitter ->
            checkBluetoothEnabled(emitter)
        }
    }

    /**
     * Returns a completable that checks Bluetooth scan permissions.
     * @param context The application context.
     * @return A completable that completes when Bluetooth scan permission is granted.
     */
    fun bluetoothScanPermission(context: Context): Completable {
        // The request happens only when PermissionsUtils lists BLUETOOTH_SCAN. Otherwise the step
        // completes at once, so a missing entry counts as granted.
        return if (PermissionsUtils.getBluetoothPermissions().contains(Manifest.permission.BLUETOOTH_SCAN)) {
            permissionCompletable(context, Manifest.permission.BLUETOOTH_SCAN)
        } else {
            Completable.complete()
        }
    }

    /**
     * Checks Bluetooth (or internet) and battery requirements.
     * @param context The application context.
     * @param callback The permission flow callback for UI interaction.
     * @param withoutRequest Whether to avoid requesting permissions.
     * @param showUserNotifications Whether to show user notifications (e.g., toasts).
     * @param shouldBlock Whether internet availability is checked instead of Bluetooth.
     */
    fun checkBluetoothRequirements(
        context: Context,
        callback: PermissionFlowCallback,
        withoutRequest: Boolean,
        showUserNotifications: Boolean,
        shouldBlock: Boolean
    ) {
        val bluetoothEnabledCompletable = bluetoothEnabledCompletable()

        // When blocking, internet availability is checked instead of Bluetooth
        val requirementsCompletable = if (shouldBlock) {
            internetCompletable(context)
        } else {
            bluetoothEnabledCompletable
        }

        // Checks run in order and stop at the first error, so the battery is checked only after
        // the Bluetooth or internet check passes. Only that first error reaches handleError, which
        // means one dialog or screen at most per call.
        requirementsCompletable
            .andThen(batteryCompletable(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    callback.onSuccess()
                },
                { throwable ->
                    handleError(
                        context,
                        throwable,
                        callback,
                        withoutRequest,
                        showUserNotifications
                    )
                }
            )
    }

    /**
     * Returns a completable that checks if internet is available.
     * @param context The application context.
     * @return A completable that completes if internet is available, errors otherwise.
     */
    fun internetCompletable(context: Context): Completable {
        // Only the first-emitted boolean's outcome matters: flatMapCompletable completes when the
        // upstream finishes and errors on the first false. If the source never completes, the
        // chain waits and never reaches later checks. How a true value from a location-named
        // observable relates to internet comes from MeasureHelper.
        return MeasureHelper.observeLocationState(context)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable(InternetStatusMapper::toCompletable)
    }

    /**
     * Returns a completable that checks if location services are enabled.
     * @param context The application context.
     * @return A completable that completes if location is enabled, errors otherwise.
     */
    fun locationCompletable(context: Context): Completable {
        return Completable.create { emitter ->
            checkLocationEnabled(context, emitter)
        }
    }

    /**
     * Checks all runtime permissions required by the application.
     * Handles different permission models for API < 31 and API >= 31.
     * @param context The application context.
     * @return A completable that completes when all required permissions are granted.
     */
    fun checkRuntimePermissions(context: Context): Completable {
        // Below API 31 the location permission and location services are required. From API 31 the
        // BLUETOOTH_CONNECT and BLUETOOTH_SCAN permissions are required instead, and location is
        // not checked at all on that path.
        return if (Build.VERSION.SDK_INT < 31) {
            // The permission comes first, so the location services check runs only once the
            // permission is granted.
            locationPermissionCompletable(context).andThen(locationCompletable(context))
        } else {
            bluetoothConnectPermission(context).andThen(bluetoothScanPermission(context))
        }
    }

    /**
     * Returns a completable that checks location permission.
     * @param context The application context.
     * @return A completable that completes when location permission is granted.
     */
    fun locationPermissionCompletable(context: Context): Completable {
        return Completable.create { emitter ->
            checkLocationPermission(context, emitter)
        }
    }

    /**
     * Returns a completable for checking a specific Bluetooth permission.
     * @param context The application context.
     * @param permission The specific permission to check.
     * @return A completable that completes when the permission is granted.
     */
    fun permissionCompletable(context: Context, permission: String): Completable {
        return Completable.create { emitter ->
            requestPermission(context, permission, emitter)
        }
    }

    /**
     * Shows the nearby device permission dialog.
     * @param context The application context.
     * @param isPermanentlyDenied Whether the permission has been permanently denied.
     * @param callback The permission flow callback for UI interaction.
     * @param showUserNotifications Whether to show user notifications (e.g., toasts).
     */
    private fun showNearbyDevicePermissionDialog(
        context: Context,
        isPermanentlyDenied: Boolean,
        callback: PermissionFlowCallback,
        showUserNotifications: Boolean
    ) {
        // Only a permanent denial gets the dialog, because the app settings screen is the only
        // place left to grant it. A first denial gets a toast and onDeclined even when
        // showUserNotifications is false.
        if (isPermanentlyDenied) {
            val builder = AlertDialog.Builder(context, R.style.AppTheme_AlertDialogDecat)
            with(builder) {
                setTitle(R.string.permission_popup_nearby_device_title)
                setMessage(R.string.permission_popup_nearby_device_message)
                // The dialog cannot be dismissed without a button, so one of the two handlers
                // always runs and reaches the callback.
                setCancelable(false)
                setPositiveButton(R.string.generic_button_enable) { di, i ->
                    openAppSettingsFromNearbyDialog(context, callback, di, i)
                }
                setNegativeButton(R.string.generic_button_cancel) { di, i ->
                    onNearbyDialogDeclined(showUserNotifications, context, callback, di, i)
                }
                show()
            }
        } else {
            // This toast ignores showUserNotifications, unlike the dialog's cancel path.
            Toast.makeText(context, R.string.permission_popup_nearby_device_message, Toast.LENGTH_LONG).show()
            callback.onDeclined()
        }
    }

    /**
     * Shows the location permission dialog.
     * @param context The application context.
     * @param permanentlyDenied Whether the permission has been permanently denied.
     * @param callback The permission flow callback for UI interaction.
     * @param showUserNotifications Whether to show user notifications (e.g., toasts).
     */
    private fun showLocationPermissionDialog(
        context: Context,
        permanentlyDenied: Boolean,
        callback: PermissionFlowCallback,
        showUserNotifications: Boolean
    ) {
        // A permanent denial opens the settings dialog; otherwise a toast is shown with
        // onDeclined, and the toast is shown regardless of showUserNotifications.
        if (permanentlyDenied) {
            AlertDialog.Builder(context, R.style.AppTheme_AlertDialogDecat).apply {
                setTitle(R.string.permission_popup_location_title)
                setMessage(R.string.permission_popup_location_message)
                // With no cancel-outside, every exit goes through a button and therefore a
                // callback.
                setCancelable(false)
                setPositiveButton(R.string.permission_popup_location_button_positive) { di, i ->
                    openAppSettingsFromLocationDialog(context, callback, di, i)
                }
                setNegativeButton(R.string.generic_button_cancel) { di, i ->
                    onLocationDialogDeclined(showUserNotifications, context, callback, di, i)
                }
                show()
            }
        } else {
            // This toast is shown even when showUserNotifications is false.
            Toast.makeText(context, R.string.permission_popup_location, Toast.LENGTH_LONG).show()
            callback.onDeclined()
        }
    }

    /**
     * Handles throwables from permission and requirement checks.
     * @param context The application context.
     * @param throwable The error that occurred during permission/requirement checking.
     * @param callback The permission flow callback for UI interaction.
     * @param withoutRequest Whether to avoid requesting permissions.
     * @param showUserNotifications Whether to show user notifications (e.g., toasts).
     */
    private fun handleError(
        context: Context,
        throwable: Throwable,
        callback: PermissionFlowCallback,
        withoutRequest: Boolean,
        showUserNotifications: Boolean
    ) {
        // When withoutRequest is true, every error is dropped. No dialog, toast or callback
        // follows, so the caller hears nothing on failure. onSuccess is still called when all
        // checks pass.
        if (!withoutRequest) {
            // Errors that match no branch, such as a failure thrown by a helper, are ignored here
            // without any callback.
            when (throwable) {
                is BluetoothDisabledException -> {
                    showBluetoothActivationDialog(context, callback, showUserNotifications)
                }
                is InternetDisabledException -> {
                    // Missing internet only logs. No dialog is shown and no callback fires, so a
                    // caller waiting on onSuccess or onDeclined gets neither.
                    Logger.i(TAG, "Internet is disabled but we do not notify the user")
                }
                is LocationDisabledException -> {
                    showLocationActivationDialog(context, callback, showUserNotifications)
                }
                is LowBatteryException -> {
                    showLowBatteryScreen(context, callback)
                }
                is LocationPermissionDeniedException -> {
                    showLocationPermissionDialog(context, throwable.permanentlyDenied, callback, showUserNotifications)
                }
                is BluetoothPermissionDenied -> {
                    showNearbyDevicePermissionDialog(context, throwable.permanentlyDenied, callback, showUserNotifications)
                }
            }
        }
    }

    /**
     * Shows the Bluetooth activation dialog.
     * @param context The application context.
     * @param callback The permission flow callback for UI interaction.
     * @param showUserNotifications Whether to show user notifications (e.g., toasts).
     */
    private fun showBluetoothActivationDialog(
        context: Context,
        callback: PermissionFlowCallback,
        showUserNotifications: Boolean
    ) {
        AlertDialog.Builder(context, R.style.AppTheme_AlertDialogDecat).apply {
            setTitle(R.string.bluetooth_activation_popup_title)
            setMessage(R.string.bluetooth_activation_popup_message)
            // The user must choose. Accepting only notifies the callback; enabling Bluetooth is
            // left to the caller.
            setCancelable(false)
            setPositiveButton(R.string.bluetooth_activation_popup_button_positive) { di, i ->
                onBluetoothDialogAccepted(callback, di, i)
            }
            setNegativeButton(R.string.generic_button_cancel) { di, i ->
                onBluetoothDialogCancelled(showUserNotifications, context, callback, di, i)
            }
            show()
        }
    }

    /**
     * Shows the location activation dialog.
     * @param context The application context.
     * @param callback The permission flow callback for UI interaction.
     * @param showUserNotifications Whether to show user notifications (e.g., toasts).
     */
    private fun showLocationActivationDialog(
        context: Context,
        callback: PermissionFlowCallback,
        showUserNotifications: Boolean
    ) {
        val builder = AlertDialog.Builder(context, R.style.AppTheme_AlertDialogDecat)
        with(builder) {
            setTitle(R.string.location_activation_popup_title)
            setMessage(R.string.location_activation_popup_message)
            // Both buttons end in a callback, and back or outside taps cannot close the dialog
            // silently.
            setCancelable(false)
            setPositiveButton(R.string.location_activation_popup_button_positive) { di, i ->
                openLocationSettingsFromDialog(callback, di, i)
            }
            setNegativeButton(R.string.generic_button_cancel) { di, i ->
                onLocationDialogCancelled(showUserNotifications, context, callback, di, i)
            }
            show()
        }
    }

    /**
     * Shows the low battery screen.
     * @param context The application context.
     * @param callback The permission flow callback for UI interaction.
     */
    private fun showLowBatteryScreen(context: Context, callback: PermissionFlowCallback) {
        // The screen is only built here. Starting it is left to the callback, and no further
        // callback follows, not even onDeclined.
        val intent = Intent(context, LowPhoneBatteryActivity::class.java)
        callback.openLowBatteryScreen(intent)
    }

    /**
     * Checks if all requirements are satisfied (Bluetooth, internet, permissions, battery).
     * Shows appropriate dialogs if something is missing.
     * @param context The application context.
     * @param callback The permission flow callback for UI interaction.
     * @param withoutRequest Whether to avoid requesting permissions.
     * @param showUserNotifications Whether to show user notifications (e.g., toasts).
     */
    fun checkAllRequirements(
        context: Context,
        callback: PermissionFlowCallback,
        withoutRequest: Boolean = false,
        showUserNotifications: Boolean = true
    ) {
        // The order sets which problem the user sees first. Bluetooth off is reported before
        // missing internet, that before missing permissions, and that before low battery. A later
        // check never runs once an earlier one errors, so reordering changes which dialog appears.
        bluetoothEnabledCompletable()
            .andThen(internetCompletable(context))
            .andThen(checkRuntimePermissions(context))
            .andThen(batteryCompletable(context))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { callback.onSuccess() },
                { throwable -> handleError(context, throwable, callback, withoutRequest, showUserNotifications) }
            )
    }

    /**
     * Returns a completable that checks if the device battery is not low.
     * @param context The application context.
     * @return A completable that completes if battery is not low, errors otherwise.
     */
    fun batteryCompletable(context: Context): Completable {
        return Completable.create { emitter ->
            checkBatteryNotLow(context, emitter)
        }
    }

    /**
     * Returns a completable that checks BLUETOOTH_CONNECT permission.
     * @param context The application context.
     * @return A completable that completes when BLUETOOTH_CONNECT permission is granted.
     */
    fun bluetoothConnectPermission(context: Context): Completable {
        // The request happens only when PermissionsUtils lists BLUETOOTH_CONNECT. Otherwise the
        // step completes immediately without asking.
        return if (PermissionsUtils.getBluetoothPermissions().contains(Manifest.permission.BLUETOOTH_CONNECT)) {
            permissionCompletable(context, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            Completable.complete()
        }
    }
}
