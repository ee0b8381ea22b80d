/*
 * Declares an ICallBack with no methods; implementers override nothing.
 */
package com.vallelia.ble.callback;

/**
 * Data exchange the watch leads (a workout started on the watch). Registered with CallBackManager.
 */
public final class DeviceExchangeDataCallBack {
    public interface ICallBack {
    }
}
