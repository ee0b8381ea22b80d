package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Checks the location permission that Bluetooth LE connections need before a device is connected.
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

    private LocationPermissionHelper() {
    }

    /**
     * From a plain context no permission dialog can be shown, so a permission not granted yet
     * counts as refused.
     */
    public static void requestPermission(Context context, LocationPermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionChecked();
        } else {
            callback.onPermissionDenied();
        }
    }

    /**
     * Whether the location permission is granted already.
     */
    public static boolean isGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether the camera permission is granted already.
     */
    public static boolean hasCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
