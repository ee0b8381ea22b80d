package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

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
     * A permission not granted yet is asked of the user (Dexter shows the system dialog from a plain
     * context); the answer comes to the callback.
     */
    public static void requestPermission(Context context, LocationPermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionChecked();
            return;
        }
        callback.onPermissionRequested();
        Dexter.withContext(context).withPermission(Manifest.permission.ACCESS_FINE_LOCATION).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                callback.onPermissionChecked();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                callback.onPermissionDenied();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();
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

    /**
     * Whether the permissions that forwarding calls to the watch needs are granted already: phone
     * state, call log, contacts.
     */
    public static boolean hasPhoneStatePermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasCallLogPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasContactsPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }
}
