/*
 * Static wrappers that send alarm commands to the device through CmdHandler. syncAlarmGet
 * serializes an AlarmGet object to JSON and sends it as command 5018. The other methods carry no
 * payload and differ only in the code and the send method. Codes 316, 325, 326, 331 to 333, 335
 * and 336 go through sendCmdNoPara with 0x2500. Codes 323, 337, 5016, 352 and 353 go through
 * sendSimpleCmd with the code alone.
 */
package com.vallelia.ble.command2;

import com.google.gson.Gson;
import com.vallelia.ble.common.StringConverter;
import com.vallelia.ble.protocol.handler.CmdHandler;
import com.vallelia.ble.protocol.model.AlarmV3CmdParaWrapper;

/**
 * 闹钟相关命令
 * 包含：闹钟获取及相关设置命令
 */
@SuppressWarnings("unused")
class AlarmCmd {

    public AlarmCmd() {
    }

    /**
     * 闹钟获取
     */
    public static void syncAlarmGet(AlarmV3CmdParaWrapper.AlarmGet alarmGet){
        // A new Gson instance serializes the request, StringConverter.convertJson converts the
        // text, and CmdHandler sends it under code 5018; the send result is discarded.
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(alarmGet)), 5018);
    }

    /**
     * 设置命令 316
     */
    public static void setAlarmOption316() {
        CmdHandler.sendCmdNoPara(0x2500, 316);
    }

    /**
     * 设置命令 325
     */
    public static void setAlarmOption325() {
        CmdHandler.sendCmdNoPara(0x2500, 325);
    }

    /**
     * 设置命令 326
     */
    public static void setAlarmOption326() {
        CmdHandler.sendCmdNoPara(0x2500, 326);
    }

    /**
     * 设置命令 331
     */
    public static void setAlarmOption331() {
        CmdHandler.sendCmdNoPara(0x2500, 331);
    }

    /**
     * 设置命令 332
     */
    public static void setAlarmOption332() {
        CmdHandler.sendCmdNoPara(0x2500, 332);
    }

    /**
     * 设置命令 333
     */
    public static void setAlarmOption333() {
        CmdHandler.sendCmdNoPara(0x2500, 333);
    }

    /**
     * 设置命令 323
     */
    public static void setAlarmOption323() {
        // This code goes through sendSimpleCmd, unlike the 0x2500 group, so only the code value is
        // passed.
        CmdHandler.sendSimpleCmd(323);
    }

    /**
     * 设置命令 337
     */
    public static void setAlarmOption337() {
        CmdHandler.sendSimpleCmd(337);
    }
    /**
     * 设置命令 336
     */
    public static void setAlarmOption336() {
        CmdHandler.sendCmdNoPara(0x2500, 336);
    }

    /**
     * 设置命令 335
     */
    public static void setAlarmOption335() {
        CmdHandler.sendCmdNoPara(0x2500, 335);
    }

    /**
     * 设置命令 5016
     */
    public static void setAlarmOption5016() {
        CmdHandler.sendSimpleCmd(5016);
    }

    /**
     * 设置命令 352
     */
    public static void setAlarmOption352() {
        CmdHandler.sendSimpleCmd(352);
    }

    /**
     * 设置命令 353
     */
    public static void setAlarmOption353() {
        CmdHandler.sendSimpleCmd(353);
    }

}
