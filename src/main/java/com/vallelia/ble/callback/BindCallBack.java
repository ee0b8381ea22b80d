/*
 * Reports a bind attempt's outcome: success, failure with a BindFailedError, cancel, reject, or an
 * authorisation request carrying an int code. All of these default to no-ops.
 */
package com.vallelia.ble.callback;

/**
 * Results of binding the watch.
 */
public final class BindCallBack {
    public interface ICallBack {
        default void onSuccess() {
        }

        default void onFailed(BindFailedError error) {
        }

        default void onCancel() {
        }

        default void onReject() {
        }

        default void onNeedAuth(int code) {
        }
    }

    public enum BindFailedError {
        ERROR, TIMEOUT, ALREADY_BOUND
    }
}
