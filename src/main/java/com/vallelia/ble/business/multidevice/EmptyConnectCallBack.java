package com.vallelia.ble.business.multidevice;

import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.ConnectCallBack;

/**
 * No-op implementation of every connect callback, so a caller can override only the events it
 * needs or pass it where a listener is required but none is wanted.
 */
class EmptyConnectCallBack implements ConnectCallBack.ICallBack{
    public EmptyConnectCallBack() {
    }

    @Override
    public void onConnectStart(String deviceId) {
        // This is an empty implementation.
    }

    @Override
    public void onConnecting(String deviceId) {
        // This is an empty implementation.
    }

    @Override
    public void onInitCompleted(String deviceId) {
        // This is an empty implementation.
    }

    @Override
    public void onConnectSuccess(String deviceId) {
        // This is an empty implementation.
    }

    @Override
    public void onConnectFailed(ConnectFailedReason connectFailedReason, String deviceId) {
        // This is an empty implementation.
    }

    @Override
    public void onConnectBreak(String deviceId) {
        // This is an empty implementation.
    }

    @Override
    public void onDeviceInNotBindStatus(String deviceId) {
        // This is an empty implementation.
    }

    @Override
    public void onInDfuMode(BLEDevice bleDevice) {
        // This is an empty implementation.
    }

    @Override
    public void onRetry(int connectTimes, String deviceId) {
        // This is an empty implementation.
    }
}
