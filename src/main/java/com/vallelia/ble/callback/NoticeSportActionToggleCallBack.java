/*
 * Declares an ICallBack with no methods to override.
 */
package com.vallelia.ble.callback;

/**
 * Sport action toggles the watch notifies. Registered with CallBackManager.
 */
public final class NoticeSportActionToggleCallBack {
    public interface ICallBack {
    }
}
