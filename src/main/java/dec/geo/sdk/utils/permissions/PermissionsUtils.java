/*
 * Builds the runtime permission list needed for Bluetooth work, adjusted to the running Android
 * version.
 */
package dec.geo.sdk.utils.permissions;

import android.Manifest;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class PermissionsUtils {
    // Constructor --------------------------------------------------------------------------------

    private PermissionsUtils() {
        // Only static methods are offered; any attempt to create an instance fails.
        throw new IllegalStateException("Utility class");
    }

    // Methods ------------------------------------------------------------------------------------

    public static List<String> getBluetoothPermissions() {
        List<String> result = new ArrayList<>();

        // Location permissions are requested on every version.
        result.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        result.add(Manifest.permission.ACCESS_FINE_LOCATION);

        // Storage permissions are added only below Android 11 (API 30).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            result.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            result.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // From Android 12 (API 31) the scan and connect permissions replace the single legacy
        // BLUETOOTH permission used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            result.add(Manifest.permission.BLUETOOTH_SCAN);
            result.add(Manifest.permission.BLUETOOTH_CONNECT);
        } else {
            result.add(Manifest.permission.BLUETOOTH);
        }

        return result;
    }
}
