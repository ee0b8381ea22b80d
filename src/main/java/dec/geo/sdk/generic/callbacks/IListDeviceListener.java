package dec.geo.sdk.generic.callbacks;

import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;

/**
 * <ul>
 * <li>In Android managing BLE devices, scanning for accessible devices is a generic behaviour.</li>
 *
 * <li>All the actions which consist in scanning for accessible devices make the use of callback
 * (described in this class IListDeviceListener). These callbacks can be handled by the user to
 * manage the several different outcomes of the actions.</li>
 *
 * <li>These callbacks are responsible for interacting with the phone if:
 * <ul>
 *     <li>A device is available</li>
 *     <li>An error occurred</li>
 *     <li>Scan is finished</li>
 * </ul>
 * </li>
 * </ul>
 */
public interface IListDeviceListener extends ISdkErrorListener {
    /**
     * @param genericDevice the device found during the scan
     */
    void onDeviceFound(SdkPhysicalDevice genericDevice);
    /**
     * Called when the scan ends, after every onDeviceFound for that scan.
     */
    void onScanFinished();
}
