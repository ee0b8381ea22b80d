/*
 * Declares an empty ICallBack; there are no methods to override.
 */
package com.vallelia.ble.callback;

/**
 * Changes of the watch's voice settings. Registered with CallBackManager.
 */
public final class DeviceVoiceChangedCallBack {
    public interface ICallBack {
    }
}
