/*
 * Static wrappers that push calls, messages and app notifications to the device. Incoming calls
 * and new messages are not serialized as whole objects. Instead, selected fields are each passed
 * through StringConverter.convertString and handed to dedicated CmdHandler methods.
 * NotificationPara and V3MessageNotice go out as JSON on codes 5051 and 5012. The two reset
 * methods call straight through to CmdHandler.
 */
package com.vallelia.ble.command2;

import com.google.gson.Gson;
import com.vallelia.ble.common.StringConverter;
import com.vallelia.ble.protocol.handler.CmdHandler;
import com.vallelia.ble.protocol.model.IncomingCallInfo;
import com.vallelia.ble.protocol.model.NewMessageInfo;
import com.vallelia.ble.protocol.model.NotificationPara;
import com.vallelia.ble.protocol.model.UnreadMessageInfo;
import com.vallelia.ble.protocol.model.V3MessageNotice;

/**
 * 通知相关命令
 * 包含：消息通知、呼入通知等
 */
@SuppressWarnings("unused")
class NotificationCmd {

    public NotificationCmd() {
    }

    /**
     * 触发呼入
     * @param incomingCallInfo 呼入信息
     */
    public static void sendIncomingCall(IncomingCallInfo incomingCallInfo){
        // Only the name and phone number are read from IncomingCallInfo, so a null argument throws
        // before anything is sent.
        CmdHandler.sendIncomingCall(StringConverter.convertString(incomingCallInfo.name), StringConverter.convertString(incomingCallInfo.phoneNumber));
    }

    /**
     * 通知命令（无参数）
     */
    public static void resetNotifications() {
        CmdHandler.resetNotifications();
    }

    /**
     * 消息命令（无参数）
     */
    public static void resetMessages() {
        CmdHandler.resetMessages();
    }

    /**
     * 同步应用通知数据
     * @param uiNotificationPara 应用通知参数
     */
    public static void sendNotification(NotificationPara uiNotificationPara){
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(uiNotificationPara)), 5051);
    }

    /**
     * 触发消息提醒
     * @param newMessageInfo 消息参数
     */
    public static void sendNewMessage(NewMessageInfo newMessageInfo){
        // The type field is passed as it is, while name, number and content are each converted
        // with convertString first.
        CmdHandler.sendNewMessage(newMessageInfo.type,StringConverter.convertString(newMessageInfo.name),StringConverter.convertString(newMessageInfo.number),StringConverter.convertString(newMessageInfo.content));
    }

    /** @deprecated 已废弃，空实现。 */
    @Deprecated
    public static void legacyNoOpUnread(UnreadMessageInfo unreadMessageInfo) {
    }

    // ==================== V3通知消息提醒 ====================

    /**
     * V3通知消息提醒
     * @param v3MessageNotice V3消息参数
     */
    public static void sendMessageNoticeV3(V3MessageNotice v3MessageNotice){
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(v3MessageNotice)), 5012);
    }

}
