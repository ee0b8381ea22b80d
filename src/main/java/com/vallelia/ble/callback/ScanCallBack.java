/*
 * Scan listener with no-op defaults; each found watch arrives as a BLEDevice carrying name,
 * address and RSSI.
 */
package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.device.BLEDevice;

/**
 * Scan events: each watch found, then the end of the scan.
 */
public final class ScanCallBack {
    public interface ICallBack {
        default void onStart() {
        }

        default void onFindDevice(BLEDevice device) {
        }

        default void onScanFinished() {
        }
    }
}
