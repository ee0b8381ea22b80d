/*
 * Static wrappers for the binding exchange with the device, each returning the int result that
 * CmdHandler produces. BindPara, BindEncrypted and BindAuth objects are serialized to JSON with
 * Gson, converted by StringConverter.convertJson and sent as commands 200, 204 and 202.
 * queryBindState carries no payload and sends command 201 with 0x2400 and two zero arguments.
 */
package com.vallelia.ble.command2;

import com.google.gson.Gson;
import com.vallelia.ble.common.StringConverter;
import com.vallelia.ble.protocol.handler.CmdHandler;
import com.vallelia.ble.protocol.model.BindAuth;
import com.vallelia.ble.protocol.model.BindEncrypted;
import com.vallelia.ble.protocol.model.BindPara;

/**
 * 绑定相关命令
 * 包含：绑定、认证等
 */
@SuppressWarnings("unused")
class BindCmd {
    /** 空实现。 */
    public static void legacyNoOp() {
    }

    public BindCmd() {
    }

    /**
     * 绑定设备
     * @param bindPara 绑定设备参数
     * @return 返回码
     */
    public static int sendBindPara(BindPara bindPara) {
        // The value returned is CmdHandler's result unchanged, so callers can check it after the
        // send.
        return CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(bindPara)), 200);
    }

    /**
     * 加密绑定码
     * @param bindEncrypted 绑定参数
     * @return 返回码
     */
    public static int sendBindEncrypted(BindEncrypted bindEncrypted) {
        return CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(bindEncrypted)), 204);
    }

    /**
     * 发送绑定命令 201
     * @return 返回码
     */
    public static int queryBindState() {
        return CmdHandler.sendCmd(0x2400, 201, 0, 0);
    }

    /**
     * 绑定校验
     * @param bindAuth APP计算的加密数据
     * @return 返回码
     */
    public static int sendBindAuth(BindAuth bindAuth) {
        return CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(bindAuth)), 202);
    }

}
