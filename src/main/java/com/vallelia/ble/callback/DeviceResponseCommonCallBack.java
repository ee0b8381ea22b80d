/*
 * Declares an ICallBack with no methods for a listener to implement.
 */
package com.vallelia.ble.callback;

/**
 * Common replies of the watch to commands. Registered with CallBackManager.
 */
public final class DeviceResponseCommonCallBack {
    public interface ICallBack {
    }
}
