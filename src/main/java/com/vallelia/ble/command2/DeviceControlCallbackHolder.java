/*
 * Holds four static device-control callback methods whose bodies are empty. Calling any of them
 * with a reply state or an event type has no effect, and nothing is stored or forwarded.
 */
package com.vallelia.ble.command2;

import com.vallelia.ble.callback.DeviceControlAppCallBack;

/**
 * 设备控制相关回调的空实现
 */
@SuppressWarnings("unused")
class DeviceControlCallbackHolder {

    public DeviceControlCallbackHolder() {
    }

    public static void onReplyStateNack(DeviceControlAppCallBack.ReplyDeviceControlState replyDeviceControlState) {
    }

    public static void onDeviceControlEvent(DeviceControlAppCallBack.DeviceControlEventType deviceControlEventType) {
    }

    public static void onReplyState(DeviceControlAppCallBack.ReplyDeviceControlState replyDeviceControlState) {
    }

    public static void onReplyStateAck(DeviceControlAppCallBack.ReplyDeviceControlState replyDeviceControlState) {
    }
}
