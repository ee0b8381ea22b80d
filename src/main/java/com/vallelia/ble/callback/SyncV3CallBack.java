/*
 * Its ICallBack is empty, with no methods to implement.
 */
package com.vallelia.ble.callback;

/**
 * Progress of the version 3 protocol data sync. Registered with CallBackManager.
 */
public final class SyncV3CallBack {
    public interface ICallBack {
    }
}
