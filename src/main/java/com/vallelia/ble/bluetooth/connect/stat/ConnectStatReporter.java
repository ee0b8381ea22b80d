/*
 * Turns connection lifecycle callbacks into statistics events and reports, keeping two timestamps
 * between calls. onConnectStart stores when an attempt began. onConnectFinished reports the
 * elapsed seconds, clears that start time and stores when the link came up in lastDisconnectTime.
 * onGattStateChanged uses that moment to record connected minutes and then clears it. GATT-error,
 * service-discovery and notification failures each record a reason and a failed manual connection,
 * and report the same reason.
 */
package com.vallelia.ble.bluetooth.connect.stat;

import com.vallelia.ble.event.stat.one.ConnectStatEvent;
import com.vallelia.ble.log.stat.StatReporter;

public class ConnectStatReporter implements ConnectCallback {
    /**
     * Despite its name, holds the time the last connection finished; 0 means no connection is
     * being timed.
     */
    private long lastDisconnectTime = 0;
    private long connectStartTime = 0;

    @Override
    public void onGattError(int status, int newState) {
        String text = "(" + status + "," + newState + ")";
        ConnectStatEvent.recordFailReason("GATT错误" + text);
        ConnectStatEvent.recordConnectFailed("用户手动连接");
        StatReporter.reportUserConnectFailed("GATT错误" + text);
    }

    @Override
    public void onConnectStart() {
        connectStartTime = System.currentTimeMillis();
    }

    @Override
    public void onGattStateChanged(int status, int newState) {
        ConnectStatEvent.recordDisconnect("status=" + status + ",newState=" + newState);
        // When the field is 0, subtracting it would give minutes since the epoch, so no duration
        // is recorded.
        if (lastDisconnectTime != 0) {
            ConnectStatEvent.recordConnectedMinutes((System.currentTimeMillis() - lastDisconnectTime) / 1000 / 60);
        }
        // Reports only when the state changes within five seconds of the connection finishing;
        // when the field is 0 the difference is the whole current time, so nothing is reported.
        if (System.currentTimeMillis() - lastDisconnectTime < 5 * 1000) {
            StatReporter.reportUserDisconnect("status=" + status + ",newState=" + newState);
        }
        // The connection time is cleared, so a second state change without a new connection
        // records no connected minutes.
        lastDisconnectTime = 0;
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onConnectFinished() {
        String params = System.currentTimeMillis() + "" + "--" + connectStartTime;
        // Whole seconds since onConnectStart, which has to run first: start 10000 ms and finish
        // 13500 ms give 3.
        ConnectStatEvent.recordConnectCost((System.currentTimeMillis() - connectStartTime) / 1000,"","用户手动连接",params);

        lastDisconnectTime = System.currentTimeMillis();
        connectStartTime = 0;
        StatReporter.reportUserConnectSuccess();

    }

    @Override
    public void onConnectTimeout() {
        StatReporter.reportUserConnectTimeout();
    }

    @Override
    public void onServiceDiscoverFailed() {
        ConnectStatEvent.recordFailReason("发现服务失败");
        ConnectStatEvent.recordConnectFailed("用户手动连接");
        StatReporter.reportUserConnectFailed("发现服务失败");
    }

    @Override
    public void onHealthNotifyFailed() {
        ConnectStatEvent.recordFailReason("开启通知失败-health");
        ConnectStatEvent.recordConnectFailed("用户手动连接");
        StatReporter.reportUserConnectFailed("开启通知失败-health");
    }

    @Override
    public void onNormalNotifyFailed() {
        ConnectStatEvent.recordFailReason("开启通知失败-normal");
        ConnectStatEvent.recordConnectFailed("用户手动连接");
        StatReporter.reportUserConnectFailed("开启通知失败-normal");
    }
}
