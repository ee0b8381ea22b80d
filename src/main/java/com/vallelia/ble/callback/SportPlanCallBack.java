/*
 * Declares an ICallBack with no methods for a listener.
 */
package com.vallelia.ble.callback;

/**
 * Sport plan commands and their replies. Registered with CallBackManager.
 */
public final class SportPlanCallBack {
    public interface ICallBack {
    }
}
