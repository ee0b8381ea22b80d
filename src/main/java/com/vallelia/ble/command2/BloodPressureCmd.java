/*
 * Static wrappers that send blood pressure and find-device control commands to the device. Codes
 * 500 to 505 go through CmdHandler.sendCmd with 0x2400 and two zero arguments, and 504 also writes
 * a debug log line afterwards. The three flag methods each build a fresh BloodPressureMeasurePara
 * and set only its flag, to 1, 2 or 3. Each one then serializes that object with Gson and sends it
 * as command 127. The deprecated methods have empty bodies and do nothing when called.
 */
package com.vallelia.ble.command2;

import com.google.gson.Gson;
import com.vallelia.ble.common.StringConverter;
import com.vallelia.ble.logs.LogTool;
import com.vallelia.ble.protocol.handler.CmdHandler;
import com.vallelia.ble.protocol.model.BloodPressureMeasurePara;

/**
 * 血压相关命令
 * 包含：血压测量及查找设备等控制命令
 */
@SuppressWarnings("unused")
class BloodPressureCmd {
    //<editor-fold desc="Legacy stubs">
    /** @deprecated Removed legacy API placeholder（已废弃）。 */
    @Deprecated
    public static void legacyNoOpWithArgs(long arg1, long arg2) {
    }

    /** @deprecated Removed legacy API placeholder（已废弃）。 */
    @Deprecated
    public static void legacyNoOp() {
    }
    //</editor-fold>

    public BloodPressureCmd() {
    }

    /**
     * 发送控制事件 502
     *
     */
    public static void sendMeasure502() {
        CmdHandler.sendCmd(0x2400, 502, 0, 0);
    }

    /**
     * 发送控制事件 500
     *
     */
    public static void sendMeasure500() {
        CmdHandler.sendCmd(0x2400, 500, 0, 0);
    }

    /** @deprecated Removed legacy API placeholder（已废弃）。 */
    @Deprecated
    public static void legacyNoOpD() {
    }

    /**
     * 发送控制事件 503
     *
     */
    public static void sendMeasure503() {
        CmdHandler.sendCmd(0x2400, 503, 0, 0);
    }

    /**
     * 发送控制事件 501
     *
     */
    public static void sendMeasure501() {
        CmdHandler.sendCmd(0x2400, 501, 0, 0);
    }

    /** @deprecated Removed legacy API placeholder（已废弃）。 */
    @Deprecated
    public static void legacyNoOpG() {
    }

    /**
     * 使用血压 flag=3
     *
     */
    public static void sendBloodPressureFlag3(){
        BloodPressureMeasurePara para = new BloodPressureMeasurePara();
        para.flag = 3;
        // The Gson output goes through StringConverter.convertString here, not the convertJson
        // used by the other JSON senders in this document. Every field other than flag keeps the
        // value it gets when the object is constructed.
        CmdHandler.sendJsonCmd(StringConverter.convertString(new Gson().toJson(para)), 127);
    }

    /** @deprecated Removed legacy API placeholder（已废弃）。 */
    @Deprecated
    public static void legacyNoOpI() {
    }

    /**
     * 开启查找设备
     *
     */
    public static void startFindDevice2() {
        // The result of sendCmd is not checked, so the log line below is written after any send
        // that returns.
        CmdHandler.sendCmd(0x2400, 504, 0, 0);
        LogTool.d("IDO_CMD", "CmdAppControlDeviceWrapper->startFindDevice()");
    }

    /**
     * 使用血压 flag=1
     *
     */
    public static void sendBloodPressureFlag1(){
        BloodPressureMeasurePara para = new BloodPressureMeasurePara();
        para.flag = 1;
        CmdHandler.sendJsonCmd(StringConverter.convertString(new Gson().toJson(para)), 127);
    }

    /**
     * 发送控制事件 505
     *
     */
    public static void sendMeasure505() {
        CmdHandler.sendCmd(0x2400, 505, 0, 0);
    }

    /**
     * 使用血压 flag=2
     *
     */
    public static void sendBloodPressureFlag2(){
        BloodPressureMeasurePara para = new BloodPressureMeasurePara();
        para.flag = 2;
        CmdHandler.sendJsonCmd(StringConverter.convertString(new Gson().toJson(para)), 127);
    }

}
