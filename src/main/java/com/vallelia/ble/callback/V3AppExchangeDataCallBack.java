/*
 * Its ICallBack declares no methods, so implementers override nothing.
 */
package com.vallelia.ble.callback;

/**
 * Replies of the watch to the version 3 app-led data exchange. Registered with CallBackManager.
 */
public final class V3AppExchangeDataCallBack {
    public interface ICallBack {
    }
}
