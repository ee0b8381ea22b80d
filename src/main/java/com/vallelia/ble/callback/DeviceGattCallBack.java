/*
 * Its ICallBack is empty, declaring no methods to implement.
 */
package com.vallelia.ble.callback;

/**
 * Raw GATT events of the connection. Registered with CallBackManager.
 */
public final class DeviceGattCallBack {
    public interface ICallBack {
    }
}
