/*
 * Sends command 403 through CmdHandler.sendCmd with 0x2400 and two zero arguments; no payload or
 * result is handled.
 */
package com.vallelia.ble.command2;

import com.vallelia.ble.protocol.handler.CmdHandler;

/**
 * 设备模式相关命令
 */
@SuppressWarnings("unused")
class DeviceModeCmd {

    public DeviceModeCmd() {
    }

    /**
     * 发送命令 403
     */
    public static void setDeviceMode403() {
        CmdHandler.sendCmd(0x2400, 403, 0, 0);
    }

}
