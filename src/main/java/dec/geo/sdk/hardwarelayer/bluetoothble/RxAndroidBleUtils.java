/*
 * Turns a scan result into an SdkPhysicalDevice. It reads the advertised name from the raw scan
 * record and picks a known device type whose scan names occur in that name. A result lacking a
 * device, name, MAC address or matching type gives null rather than a partial object.
 */
package dec.geo.sdk.hardwarelayer.bluetoothble;

import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleScanResult;

import dec.geo.sdk.hardwarelayer.ConnectivityType;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.utils.ScanResultUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.List;

public class RxAndroidBleUtils {
    private static final String TAG = RxAndroidBleUtils.class.getSimpleName();

    private RxAndroidBleUtils() {}

    /**
     * Returns a BLE SdkPhysicalDevice only when the name, MAC address and type are all non-null.
     * Callers must handle null, which is also what unrecognised devices yield.
     */
    public static SdkPhysicalDevice convertScanResultToSdkPhysicalDevice(RxBleScanResult rxBleScanResult, List<SdkDeviceType> existingDeviceTypes) {
        SdkPhysicalDevice scanningDevice = null;

        if (rxBleScanResult.getBleDevice() != null) {
            byte[] scanRecord = rxBleScanResult.getScanRecord();
            String deviceName = ScanResultUtils.parseNameFromBytes(scanRecord);
            String macAddress = rxBleScanResult.getBleDevice().getMacAddress();
            SdkDeviceType deviceType = findFirstSdkDeviceTypeMatchingName(existingDeviceTypes, deviceName);

            //Check the object records
            if(deviceName != null && macAddress != null && deviceType != null)
            {
                scanningDevice = new SdkPhysicalDevice(deviceType, deviceName, macAddress, ConnectivityType.BLE);
            }
        } else {
            SdkLog.e(TAG, "rxBleScanResult and/or deviceIdentifier are null!");
        }

        return scanningDevice;
    }

    /**
     * Returns the first type, in list order, that has any scan name contained in deviceName, or
     * null for an empty list or no match. For example, the name "XY-42" with types A {"ZZ"} then B
     * {"XY"} returns B.
     */
    private static SdkDeviceType findFirstSdkDeviceTypeMatchingName(List<SdkDeviceType> deviceTypes, String deviceName) {
        if (deviceName == null) return null;

        SdkDeviceType matchingDeviceType = null;
        for (SdkDeviceType deviceType : deviceTypes) {
            String[] scanNames = deviceType.getAllScanName();
            for (String scanName : scanNames) {
                if (deviceName.contains(scanName)) {
                    matchingDeviceType = deviceType;
                    // This break only leaves the scan-name loop; the check below then stops the
                    // outer loop.
                    break;
                }
            }
            if (matchingDeviceType != null) {
                break;
            }
        }
        return matchingDeviceType;
    }
}
