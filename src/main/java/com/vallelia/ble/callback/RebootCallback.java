/*
 * Declares an empty ICallBack; implementing it requires no overrides.
 */
package com.vallelia.ble.callback;

/**
 * Result of a watch reboot command. Registered with CallBackManager.
 */
public final class RebootCallback {
    public interface ICallBack {
    }
}
