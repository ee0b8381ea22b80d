/*
 * Callback pair reporting an operation's success or failure, keyed by the device's address.
 */
package com.vallelia.ble.business.multidevice;

/**
 * Result of an operation on one device, given with the device's address.
 */
public interface ICommonListener {
    void onSuccess(String deviceAddress);

    void onFailed(String deviceAddress);
}
