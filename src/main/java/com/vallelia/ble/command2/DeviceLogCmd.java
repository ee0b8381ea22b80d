/*
 * Two ways to clear the device log. One sends a DeviceLogClearPara as JSON under command 173; the
 * other sends command 5019 with no payload through sendSimpleCmd.
 */
package com.vallelia.ble.command2;

import com.google.gson.Gson;
import com.vallelia.ble.common.StringConverter;
import com.vallelia.ble.protocol.handler.CmdHandler;
import com.vallelia.ble.protocol.model.DeviceLogClearPara;

/**
 * 动态日志相关命令
 * 包含：清空动态日志
 */
@SuppressWarnings("unused")
public class DeviceLogCmd {

    // ==================== 设备日志 ====================

    /**
     * 清空动态日志
     * @param deviceLogClearPara 清空日志参数
     */
    public static void sendDeviceLogClear(DeviceLogClearPara deviceLogClearPara){
        // The Gson output passes through StringConverter.convertJson before it is sent.
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(deviceLogClearPara)), 173);
    }

    /**
     * 清空动态日志
     */
    public static void clearDeviceLog(){
        CmdHandler.sendSimpleCmd( 5019);
    }
}
