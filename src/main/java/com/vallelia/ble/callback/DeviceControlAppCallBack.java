/*
 * Receives controls raised on the watch: an event type with an int value, or find-phone, anti-lost
 * and SOS notices with a flag and a long timeout. Methods default to no-ops, and ACK and NACK
 * reply states are declared alongside.
 */
package com.vallelia.ble.callback;

/**
 * Controls the watch sends to the app (music keys, find phone...).
 */
public final class DeviceControlAppCallBack {
    public interface ICallBack {
        default void onControlEvent(DeviceControlEventType eventType, int value) {
        }

        default void onFindPhone(boolean isStart, long timeOut) {
        }

        default void onAntiLostNotice(boolean isEnable, long timeOut) {
        }

        default void onOneKeySOS(boolean isEnable, long timeOut) {
        }
    }

    public enum DeviceControlEventType {
        START, PAUSE, STOP, PREVIOUS, NEXT, VOLUME_UP, VOLUME_DOWN, TAKE_PHOTO
    }

    public enum ReplyDeviceControlState {
        ACK, NACK
    }
}
