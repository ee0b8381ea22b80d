/*
 * Its ICallBack declares no methods, so a listener implements nothing.
 */
package com.vallelia.ble.callback;

/**
 * Result of asking the watch to enter its firmware update (DFU) mode. Registered with CallBackManager.
 */
public final class EnterDfuModeCallback {
    public interface ICallBack {
    }
}
