/*
 * Static wrappers for the workout exchange between app and device; each sends one fixed command
 * code and returns no result. App-side start, in-progress, stop, pause and resume messages go out
 * as JSON on codes 600, 602, 604, 606 and 608. Replies for start, in-progress, stop, pause and
 * resume use codes 621, 623, 625, 627 and 629. Replies to device notices of pause, resume and stop
 * use 611, 613 and 615. The V3 in-progress update uses 5021 and the device-side stop uses 618.
 * Codes 5022 and 5023 carry no payload.
 */
package com.vallelia.ble.command2;

import com.google.gson.Gson;
import com.vallelia.ble.common.StringConverter;
import com.vallelia.ble.protocol.handler.CmdHandler;
import com.vallelia.ble.protocol.model.AppExchangeDataIngPara;
import com.vallelia.ble.protocol.model.AppExchangeDataPausePara;
import com.vallelia.ble.protocol.model.AppExchangeDataResumePara;
import com.vallelia.ble.protocol.model.AppExchangeDataStartPara;
import com.vallelia.ble.protocol.model.AppExchangeDataStopPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataIngAppReplyPara;
import com.vallelia.ble.protocol.model.DeviceExchangeDataPauseAppReplyData;
import com.vallelia.ble.protocol.model.DeviceExchangeDataResumeAppReplyData;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStartAppReplyData;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStopAppReplyData;
import com.vallelia.ble.protocol.model.DeviceExchangeDataStopPara;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataPauseAppReplyData;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataResumeAppReplyData;
import com.vallelia.ble.protocol.model.DeviceNoticeAppExchangeDataStopAppReplyData;
import com.vallelia.ble.protocol.model.V3AppExchangeDataIngPara;

/**
 * 锻炼相关命令
 * 包含：锻炼启停、数据同步等操作
 */
@SuppressWarnings("unused")
class ExchangeDataCmd {

    public ExchangeDataCmd() {
    }

    /**
     * 锻炼命令 5023
     */
    public static void requestExchangeSync() {
        // Sent through sendSimpleCmd with only the code 5023, so no model object is serialized.
        CmdHandler.sendSimpleCmd(5023);
    }

    /**
     * 锻炼命令 5022
     */
    public static void requestExchangeStop() {
        // Like 5023, this code goes out alone through sendSimpleCmd, with no parameters.
        CmdHandler.sendSimpleCmd(5022);
    }

    // ==================== 老锻炼数据同步接口 ====================

    /**
     * 开始锻炼
     * @param appExchangeDataStartPara 开始锻炼参数
     */
    public static void sendAppExchangeStart(AppExchangeDataStartPara appExchangeDataStartPara){
        // A new Gson instance serializes the start parameters, and StringConverter.convertJson
        // converts the text. Every JSON method below follows the same steps and differs only in
        // the model type and the code.
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(appExchangeDataStartPara)), 600);
    }

    /**
     * 锻炼中
     * @param appExchangeDataIngPara 锻炼中参数
     */
    public static void sendAppExchangeIng(AppExchangeDataIngPara appExchangeDataIngPara){
        // Code 602 is the in-progress update of the older interface. The V3 update below uses 5021
        // and a different model type, so the two are not interchangeable.
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(appExchangeDataIngPara)), 602);
    }

    /**
     * 结束锻炼
     * @param appExchangeDataStopPara 结束锻炼参数
     */
    public static void sendAppExchangeStop(AppExchangeDataStopPara appExchangeDataStopPara){
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(appExchangeDataStopPara)), 604);
    }

    /**
     * 暂停锻炼
     * @param appExchangeDataPausePara 暂停锻炼参数
     */
    public static void sendAppExchangePause(AppExchangeDataPausePara appExchangeDataPausePara){
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(appExchangeDataPausePara)), 606);
    }

    /**
     * 恢复暂停锻炼
     * @param appExchangeDataResumePara 恢复暂停锻炼参数
     */
    public static void sendAppExchangeResume(AppExchangeDataResumePara appExchangeDataResumePara){
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(appExchangeDataResumePara)), 608);
    }

    /**
     * 设备操作锻炼停止
     * @param deviceExchangeDataStopPara 设备操作锻炼停止参数
     */
    public static void sendDeviceExchangeStop(DeviceExchangeDataStopPara deviceExchangeDataStopPara){
        // Code 618 carries a DeviceExchangeDataStopPara. It is separate from the app-side stop on
        // 604 and from the stop reply on 625.
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(deviceExchangeDataStopPara)), 618);
    }

    /**
     * APP回复开始锻炼状态
     */
    public static void replyExchangeStart(DeviceExchangeDataStartAppReplyData deviceExchangeDataStartAppReplyData) {
        // The reply codes keep the order of the app-side codes. For example, start is 600 with its
        // reply on 621, and resume is 608 with its reply on 629.
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(deviceExchangeDataStartAppReplyData)), 621);
    }

    /**
     * APP回复锻炼中状态
     */
    public static void replyExchangeIng(DeviceExchangeDataIngAppReplyPara deviceExchangeDataIngAppReplyPara) {
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(deviceExchangeDataIngAppReplyPara)), 623);
    }

    /**
     * APP回复锻炼停止状态
     */
    public static void replyExchangeStop(DeviceExchangeDataStopAppReplyData deviceExchangeDataStopAppReplyData) {
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(deviceExchangeDataStopAppReplyData)), 625);
    }

    /**
     * APP回复锻炼暂停状态
     */
    public static void replyExchangePause(DeviceExchangeDataPauseAppReplyData deviceExchangeDataPauseAppReplyData) {
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(deviceExchangeDataPauseAppReplyData)), 627);
    }

    /**
     * APP回复锻炼恢复状态
     */
    public static void replyExchangeResume(DeviceExchangeDataResumeAppReplyData deviceExchangeDataResumeAppReplyData) {
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(deviceExchangeDataResumeAppReplyData)), 629);
    }

    // ==================== 锻炼V3 ====================

    /**
     * 锻炼中v3
     * @param data 锻炼中参数
     */
    public static void sendExchangeIngV3(V3AppExchangeDataIngPara data) {
        // The V3 in-progress model is serialized and converted the same way, but it is sent on
        // code 5021, outside the 600 range of the older interface.
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(data)), 5021);
    }

    /**
     * APP回复设备通知的锻炼暂停
     */
    public static void noticeExchangePause(DeviceNoticeAppExchangeDataPauseAppReplyData deviceNoticeAppExchangeDataPauseAppReplyData) {
        // Notice replies use 611 for pause, 613 for resume and 615 for stop. These are separate
        // from the 627, 629 and 625 replies above, so pick the method that matches the message
        // being answered.
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(deviceNoticeAppExchangeDataPauseAppReplyData)), 611);
    }

    /**
     * APP回复设备通知的锻炼恢复
     */
    public static void noticeExchangeResume(DeviceNoticeAppExchangeDataResumeAppReplyData deviceNoticeAppExchangeDataResumeAppReplyData) {
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(deviceNoticeAppExchangeDataResumeAppReplyData)), 613);
    }

    /**
     * APP回复设备通知的锻炼停止
     */
    public static void noticeExchangeStop(DeviceNoticeAppExchangeDataStopAppReplyData deviceNoticeAppExchangeDataStopAppReplyData) {
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(deviceNoticeAppExchangeDataStopAppReplyData)), 615);
    }

}
