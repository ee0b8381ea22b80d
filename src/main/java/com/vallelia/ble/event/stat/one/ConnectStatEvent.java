/*
 * Turns connection events into LogItem records and passes each to StatEventSender. The
 * single-value methods put one key and value through send, while recordConnectCost builds one item
 * holding four keys.
 */
package com.vallelia.ble.event.stat.one;

import com.vallelia.ble.log.LogItem;

/**
 * Connection statistics of the BLE SDK, one event per record call.
 */
public final class ConnectStatEvent {

    /**
     * Private so the class is used only through its static methods.
     */
    private ConnectStatEvent() {
    }

    public static void recordFailReason(String reason) {
        send("connect_fail_reason", reason);
    }

    public static void recordConnectFailed(String mode) {
        send("connect_failed", mode);
    }

    public static void recordDisconnect(String cause) {
        send("disconnect", cause);
    }

    public static void recordConnectedMinutes(long minutes) {
        // Numbers are sent as text, so 5 minutes becomes the value "5".
        send("connected_minutes", String.valueOf(minutes));
    }

    public static void recordConnectCost(long seconds, String deviceName, String mode, String detail) {
        LogItem item = new LogItem();
        item.putValue("connect_cost_seconds", String.valueOf(seconds));
        item.putValue("device", deviceName);
        item.putValue("mode", mode);
        item.putValue("detail", detail);
        StatEventSender.send(item);
    }

    private static void send(String key, String value) {
        LogItem item = new LogItem();
        item.putValue(key, value);
        StatEventSender.send(item);
    }
}
