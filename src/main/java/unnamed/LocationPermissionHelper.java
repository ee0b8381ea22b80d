/*
 * Permission checks for the app. requestPermission checks the list PermissionsUtils gives and,
 * when any permission is missing, asks for that list through Dexter and reports to a
 * LocationPermissionCallback. The callback gets either onPermissionChecked at once, or
 * onPermissionRequested followed later by onPermissionChecked or onPermissionDenied. The other
 * methods each check one permission with ContextCompat and ask for nothing.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import dec.geo.sdk.utils.permissions.PermissionsUtils;

import java.util.List;

/**
 * Checks the permissions that Bluetooth LE connections need (PermissionsUtils' list) before a device is connected.
 */
public final class LocationPermissionHelper {

    /**
     * Told how the permission check ended.
     */
    public interface LocationPermissionCallback {
        /** The permission is granted: the connection can go on. */
        void onPermissionChecked();

        /** The user is being asked; an answer comes later. */
        void onPermissionRequested();

        /** The permission is refused. */
        void onPermissionDenied();
    }

    /**
     * No instances: every member is static.
     */
    private LocationPermissionHelper() {
    }

    /**
     * The permissions not granted yet are asked of the user (Dexter shows the system dialog from a plain
     * context); the answer comes to the callback.
     */
    public static void requestPermission(Context context, LocationPermissionCallback callback) {
        List<String> permissions = PermissionsUtils.getBluetoothPermissions();
        // allMatch on an empty list is true, so an empty list leads straight to
        // onPermissionChecked with no request.
        if (permissions.stream().allMatch(permission -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)) {
            callback.onPermissionChecked();
            return;
        }
        // Called before Dexter's check starts, so the caller hears of the request before any
        // answer arrives.
        callback.onPermissionRequested();
        // The whole list goes to Dexter, and its report counts as granted only when every
        // permission in it is granted.
        Dexter.withContext(context).withPermissions(permissions).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    callback.onPermissionChecked();
                } else {
                    callback.onPermissionDenied();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // The request goes on without showing any explanation first, so a rationale case
                // still ends in onPermissionsChecked.
                token.continuePermissionRequest();
            }
        }).check();
    }

    /**
     * Whether the location permission is granted already.
     */
    public static boolean isGranted(Context context) {
        // Only fine location is checked here, not the list requestPermission uses.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether the camera permission is granted already.
     */
    public static boolean hasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether the permissions that forwarding calls to the watch needs are granted already: phone
     * state, call log, contacts.
     */
    public static boolean hasPhoneStatePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Like hasPhoneStatePermission, this checks a single permission and asks for nothing.
     */
    public static boolean hasCallLogPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasContactsPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }
}
