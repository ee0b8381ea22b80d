/*
 * Declares a method-less ICallBack; a listener needs no overrides.
 */
package com.vallelia.ble.callback;

/**
 * Logs read from the watch. Registered with CallBackManager.
 */
public final class DeviceLogCallBack {
    public interface ICallBack {
    }
}
