/*
 * Declares an ICallBack with no methods to override.
 */
package com.vallelia.ble.callback;

/**
 * User habit data read from the watch. Registered with CallBackManager.
 */
public final class UserHabitCallBack {
    public interface ICallBack {
    }
}
