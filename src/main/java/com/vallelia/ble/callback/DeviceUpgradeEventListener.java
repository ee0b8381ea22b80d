/*
 * Its IListener declares no methods, so implementing it needs no overrides.
 */
package com.vallelia.ble.callback;

/**
 * Events of a firmware upgrade of the watch. Registered with CallBackManager.
 */
public final class DeviceUpgradeEventListener {
    public interface IListener {
    }
}
