/*
 * Plain mutable holder for a watch's name, address and signal strength.
 */
package com.vallelia.ble.bluetooth.device;

/**
 * Watch found by a scan or to connect to.
 */
public class BLEDevice {
    public String mDeviceName;
    public String mDeviceAddress;
    public int mRssi;
}
