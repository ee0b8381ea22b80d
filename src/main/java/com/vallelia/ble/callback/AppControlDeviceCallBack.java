/*
 * Reports a control's outcome tagged with its AppControlType; both methods default to doing
 * nothing, so unhandled results are ignored.
 */
package com.vallelia.ble.callback;

/**
 * Result of a control the app sends to the watch.
 */
public final class AppControlDeviceCallBack {
    public interface ICallBack {
        default void onSuccess(AppControlType type) {
        }

        default void onFailed(AppControlType type) {
        }
    }

    public enum AppControlType {
        MUSIC_PLAY_ENTER, MUSIC_PLAY_EXIT, FIND_DEVICE
    }
}
