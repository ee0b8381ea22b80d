/*
 * Lists the connection lifecycle events a listener receives: start, GATT errors and state changes,
 * setup failures, timeout, completion and idle.
 */
package com.vallelia.ble.bluetooth.connect.stat;

public interface ConnectCallback {

    void onGattError(int status, int newState);

    void onConnectStart();

    void onGattStateChanged(int status, int newState);

    void onConnectFinished();

    void onConnectTimeout();

    void onServiceDiscoverFailed();

    void onHealthNotifyFailed();

    void onNormalNotifyFailed();

    void onIdle();

}
