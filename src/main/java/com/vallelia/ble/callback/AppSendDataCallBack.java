/*
 * Its ICallBack declares no methods; a listener implements nothing.
 */
package com.vallelia.ble.callback;

/**
 * Progress of data the app sends to the watch. Registered with CallBackManager.
 */
public final class AppSendDataCallBack {
    public interface ICallBack {
    }
}
