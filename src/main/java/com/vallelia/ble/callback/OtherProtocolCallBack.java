/*
 * Reports a command's outcome with its own SettingType enum, whose constants match
 * SettingCallBack's though the types differ.
 */
package com.vallelia.ble.callback;

/**
 * Result of a command of the other protocol.
 */
public final class OtherProtocolCallBack {
    public interface ICallBack {
        default void onSuccess(SettingType type) {
        }

        default void onFailed(SettingType type) {
        }
    }

    public enum SettingType {
        USER_INFO, MUSIC_SWITCH, GPSMAKEFILE, OTHER
    }
}
