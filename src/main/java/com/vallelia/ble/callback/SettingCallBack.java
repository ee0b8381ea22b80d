/*
 * Reports a setting write's outcome with its SettingType. On success an untyped data object comes
 * too, which a listener must cast.
 */
package com.vallelia.ble.callback;

/**
 * Result of a setting written to the watch.
 */
public final class SettingCallBack {
    public interface ICallBack {
        default void onSuccess(SettingType type, Object data) {
        }

        default void onFailed(SettingType type) {
        }
    }

    public enum SettingType {
        USER_INFO, MUSIC_SWITCH, GPSMAKEFILE, OTHER
    }
}
