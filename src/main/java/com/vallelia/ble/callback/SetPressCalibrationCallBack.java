/*
 * Its ICallBack declares no methods, so there is nothing to override.
 */
package com.vallelia.ble.callback;

/**
 * Result of the stress calibration setting. Registered with CallBackManager.
 */
public final class SetPressCalibrationCallBack {
    public interface ICallBack {
    }
}
