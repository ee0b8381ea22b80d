/*
 * Runs the location checks in a fixed order and stops at the first failure: foreground permission,
 * then location services if asked, then the background permission for the background check. Each
 * failure reaches the callback once, as onPermissionDenied when silent or as a settings intent
 * otherwise, and success ends in onPermissionGranted. The checker holds no state, so one instance
 * can serve any number of checks.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * Checks the location permissions (and location services) the Bluetooth search needs. What is missing is handed to
 * the callback as the intent of the settings screen that grants it; the caller starts it and checks again on return.
 */
public class PermissionChecker {

    public interface Callback {
        void onShowIntent(Intent intent);

        void onPermissionDenied();

        void onLocationServicesIntent(Intent intent);

        void onPermissionGranted();

        void onBackgroundLocationPermissionIntent(Intent intent);

        void onPermissionCancelled();

        void onLocationPermissionIntent(Intent intent);

        void onPermissionUnavailable();
    }

    /**
     * @param silent                when true, a missing permission or service is only reported as denied, no intent is
     *                              handed out
     * @param checkLocationServices when true, location services must be on as well
     */
    public void checkLocationPermission(Activity activity, Callback callback, boolean silent, boolean checkLocationServices) {
        // When checkForeground returns false it has already told the callback, so nothing more is
        // reported here.
        if (checkForeground(activity, callback, silent, checkLocationServices)) {
            callback.onPermissionGranted();
        }
    }

    /**
     * As checkLocationPermission, then background location too (asked apart from Android 10 on).
     */
    public void checkBackgroundLocationPermission(Activity activity, Callback callback, boolean silent, boolean checkLocationServices) {
        // The background permission is checked only after the foreground checks pass, so a missing
        // foreground permission is reported as such and never as a missing background one.
        if (!checkForeground(activity, callback, silent, checkLocationServices)) {
            return;
        }
        if (!hasBackgroundLocationPermission(activity)) {
            if (silent) {
                callback.onPermissionDenied();
            } else {
                // Points at this app's details page in the system settings, built from its package
                // name.
                callback.onBackgroundLocationPermissionIntent(applicationSettingsIntent(activity));
            }
            return;
        }
        callback.onPermissionGranted();
    }

    public boolean hasLocationPermission(Context context) {
        // Either fine or coarse location is enough.
        return isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) || isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public boolean hasBackgroundLocationPermission(Context context) {
        // Before Android 10 (API 29) there is no separate background permission, so the foreground
        // one stands for it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return hasLocationPermission(context);
        }
        return isGranted(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /**
     * True when the permission and (if asked) the services are there; otherwise the callback has been told and false
     * is returned.
     */
    private boolean checkForeground(Activity activity, Callback callback, boolean silent, boolean checkLocationServices) {
        if (!hasLocationPermission(activity)) {
            if (silent) {
                callback.onPermissionDenied();
            } else {
                callback.onLocationPermissionIntent(applicationSettingsIntent(activity));
            }
            return false;
        }
        if (checkLocationServices) {
            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            // Reported as unavailable even when silent is false, and no intent is handed out.
            if (locationManager == null) {
                callback.onPermissionUnavailable();
                return false;
            }
            // Location services count as on when either the GPS provider or the network provider
            // is enabled.
            boolean enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!enabled) {
                if (silent) {
                    callback.onPermissionDenied();
                } else {
                    // Opens the system's location source settings rather than the app's details
                    // page.
                    callback.onLocationServicesIntent(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
                return false;
            }
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        // ContextCompat makes the same check work on every API level, comparing against
        // PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static Intent applicationSettingsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }
}
