/*
 * Static wrappers that send device feature commands with no payload. They differ only in the code
 * and in which of three CmdHandler send methods is used. Codes 300 to 306 and 311 go through
 * sendCmd with 0x2500 and two zero arguments. Codes 315 and 319 go through sendCmdNoPara with
 * 0x2500. Codes 309, 310, 321, 322, 5024 and 5059 go through sendSimpleCmd with the code alone. No
 * method returns the send result, and the deprecated methods are empty.
 */
package com.vallelia.ble.command2;

import com.vallelia.ble.protocol.handler.CmdHandler;

/**
 * 设备开关功能相关命令
 * 包含：各种功能开关的设置
 */
@SuppressWarnings("unused")
class DeviceSwitchCmd {
    //<editor-fold desc="Legacy stubs">
    /** @deprecated Removed legacy API placeholder（已废弃）。 */
    @Deprecated
    public static void legacyNoOpO() {
    }

    /** @deprecated Removed legacy API placeholder（已废弃）。 */
    @Deprecated
    public static void legacyNoOpP() {
    }
    //</editor-fold>

    public DeviceSwitchCmd() {
    }

    /**
     * 设备功能命令 5024
     */
    public static void setDeviceFeature5024() {
        CmdHandler.sendSimpleCmd(5024);
    }

    /**
     * 设备功能命令 5059
     */
    public static void setDeviceFeature5059() {
        CmdHandler.sendSimpleCmd(5059);
    }

    /**
     * 设备功能命令 301
     */
    public static void setDeviceFeature301() {
        // This code uses sendCmd, which passes two explicit zero values after the code. Codes 315
        // and 319 below use the two-argument sendCmdNoPara form instead.
        CmdHandler.sendCmd(0x2500, 301, 0, 0);
    }

    /**
     * 设备功能命令 309
     */
    public static void setDeviceFeature309() {
        CmdHandler.sendSimpleCmd(309);
    }

    /**
     * 设备功能命令 322
     */
    public static void setDeviceFeature322() {
        CmdHandler.sendSimpleCmd(322);
    }

    /**
     * 设备功能命令 310
     */
    public static void setDeviceFeature310() {
        CmdHandler.sendSimpleCmd(310);
    }

    /**
     * 设备功能命令 303
     */
    public static void setDeviceFeature303() {
        CmdHandler.sendCmd(0x2500, 303, 0, 0);
    }

    /**
     * 设备功能命令 311
     */
    public static void setDeviceFeature311() {
        CmdHandler.sendCmd(0x2500, 311, 0, 0);
    }

    /**
     * 设备功能命令 300
     */
    public static void setDeviceFeature300() {
        CmdHandler.sendCmd(0x2500, 300, 0, 0);
    }

    /**
     * 设备功能命令 305
     */
    public static void setDeviceFeature305() {
        CmdHandler.sendCmd(0x2500, 305, 0, 0);
    }

    /**
     * 设备功能命令 319
     */
    public static void setDeviceFeature319() {
        // Uses sendCmdNoPara, so only 0x2500 and the code 319 are passed.
        CmdHandler.sendCmdNoPara(0x2500, 319);
    }

    /**
     * 设备功能命令 321
     */
    public static void setDeviceFeature321() {
        CmdHandler.sendSimpleCmd(321);
    }

    /**
     * 设备功能命令 315
     */
    public static void setDeviceFeature315() {
        CmdHandler.sendCmdNoPara(0x2500, 315);
    }

    /**
     * 设备功能命令 302
     */
    public static void setDeviceFeature302() {
        CmdHandler.sendCmd(0x2500, 302, 0, 0);
    }

    /**
     * 设备功能命令 306
     */
    public static void setDeviceFeature306() {
        CmdHandler.sendCmd(0x2500, 306, 0, 0);
    }

    /**
     * 设备功能命令 304
     */
    public static void setDeviceFeature304() {
        CmdHandler.sendCmd(0x2500, 304, 0, 0);
    }

}
