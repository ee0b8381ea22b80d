/*
 * Declares an ICallBack with no methods, so implementers have nothing to override.
 */
package com.vallelia.ble.callback;

/**
 * Replies of the watch to the app-led data exchange (a workout the phone drives). Registered with CallBackManager.
 */
public final class AppExchangeDataCallBack {
    public interface ICallBack {
    }
}
