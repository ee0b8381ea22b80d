/*
 * Neither method has a default, so every listener must handle both success and failure.
 */
package com.vallelia.ble.callback;

/**
 * Result of the unbind command sent to the connected watch. Registered with CallBackManager.
 */
public final class UnbindCallBack {
    public interface ICallBack {
        void onSuccess();

        void onFailed();
    }
}
