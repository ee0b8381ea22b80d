/*
 * Listener for a watch's connection events. Each event gets the MAC address, except onInDfuMode,
 * which gets the whole BLEDevice. Every method is an empty default, so a listener overrides only
 * what it needs.
 */
package com.vallelia.ble.callback;

import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;

/**
 * Connection events of the watch.
 */
public final class ConnectCallBack {
    public interface ICallBack {
        default void onConnectStart(String macAddress) {
        }

        default void onConnecting(String macAddress) {
        }

        default void onRetry(int times, String macAddress) {
        }

        default void onConnectSuccess(String macAddress) {
        }

        /**
         * The failure cause comes as a ConnectFailedReason alongside the address.
         */
        default void onConnectFailed(ConnectFailedReason reason, String macAddress) {
        }

        default void onConnectBreak(String macAddress) {
        }

        default void onInDfuMode(BLEDevice device) {
        }

        default void onDeviceInNotBindStatus(String macAddress) {
        }

        default void onInitCompleted(String macAddress) {
        }
    }
}
