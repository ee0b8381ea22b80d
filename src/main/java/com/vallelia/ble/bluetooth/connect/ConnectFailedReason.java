/*
 * Enumerates the failure causes passed to ConnectCallBack's onConnectFailed.
 */
package com.vallelia.ble.bluetooth.connect;

/**
 * Why a connection to the watch failed.
 */
public enum ConnectFailedReason {
    CONNECT_TIMEOUT, DEVICE_NOT_FOUND, BLUETOOTH_OFF, GATT_ERROR, NOT_BOUND, OTHER;
}
