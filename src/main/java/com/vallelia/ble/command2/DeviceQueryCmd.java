/*
 * Sends command 400 with 0x2400 through sendCmdNoPara and returns CmdHandler's int result to the
 * caller unchanged.
 */
package com.vallelia.ble.command2;

import com.vallelia.ble.protocol.handler.CmdHandler;

/**
 * 设备查询相关命令
 */
@SuppressWarnings("unused")
class DeviceQueryCmd {

    public DeviceQueryCmd() {
    }

    /**
     * 查询状态 400
     */
    public static int queryStatus400() {
        return CmdHandler.sendCmdNoPara(0x2400, 400);
    }

}
