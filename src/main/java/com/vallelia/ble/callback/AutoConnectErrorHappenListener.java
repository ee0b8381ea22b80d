/*
 * Declares an IListener with no methods for implementers to override.
 */
package com.vallelia.ble.callback;

/**
 * Errors of the automatic reconnection. Registered with CallBackManager.
 */
public final class AutoConnectErrorHappenListener {
    public interface IListener {
    }
}
