/*
 * Declares an ICallBack without methods; implementing it needs no overrides.
 */
package com.vallelia.ble.callback;

/**
 * Blood pressure measures started from the app. Registered with CallBackManager.
 */
public final class BloodPressureMeasureCallBack {
    public interface ICallBack {
    }
}
