package com.vallelia.ble.command;

import com.vallelia.ble.common.ModelConverter;
import com.vallelia.ble.custom.MakeGpsFileConfig;
import com.vallelia.ble.gps.model.ConfigGPS;
import com.vallelia.ble.gps.model.ConnParam;
import com.vallelia.ble.gps.model.ControlGps;
import com.vallelia.ble.gps.model.GpsHotStartParam;
import com.vallelia.ble.protocol.handler.CmdHandler;

/**
 * 设备指令封装类
 */
class DeviceCommands {

    public DeviceCommands() {
    }

    /**
     * 查询状态
     */
    public static int queryStatus() {
        return CmdHandler.queryStatus();
    }

    /**
     * 查询指定命令码
     *
     * @param cmd 命令码
     */
    public static int queryByCode(int cmd) {
        return CmdHandler.queryByCode(cmd);
    }

    /**
     * 下发 GPS 相关配置
     *
     * @param configGPS GPS 配置模型
     */
    public static int sendGpsConfig(ConfigGPS configGPS) {
        // 155 is the data type passed to CmdHandler for this payload. Each send method below
        // pairs its model with its own number.
        return CmdHandler.sendJsonCmd(
                com.vallelia.ble.common.DataEncoder.encode(ModelConverter.convert(configGPS)),
                155
        );
    }

    /**
     * 下发连接参数
     *
     * @param connParam 连接参数模型
     */
    public static int sendConnParam(ConnParam connParam) {
        return CmdHandler.sendJsonCmd(
                com.vallelia.ble.common.DataEncoder.encode(ModelConverter.convert(connParam)),
                157
        );
    }

    /**
     * 下发 GPS 控制类数据
     *
     * @param controlGps GPS 控制模型
     */
    public static int sendGpsControl(ControlGps controlGps) {
        return CmdHandler.sendJsonCmd(
                com.vallelia.ble.common.DataEncoder.encode(ModelConverter.convert(controlGps)),
                156
        );
    }

    /**
     * 下发 GPS 热启动参数
     *
     * @param param GPS 热启动参数模型
     */
    public static int sendHotStartParam(GpsHotStartParam param) {
        return CmdHandler.sendJsonCmd(
                com.vallelia.ble.common.DataEncoder.encode(ModelConverter.convert(param)),
                158
        );
    }

    /**
     * 透传原始数据
     *
     * @param data        原始数据
     * @param controlType 控制类型
     */
    public static int transmitRaw(byte[] data, int controlType) {
        return CmdHandler.transmitRaw(
                data,
                controlType
        );
    }

    /**
     * 下发 makegps 相关配置
     *
     * @param config makegps 配置模型
     */
    public static void sendMakeGpsFileConfig(MakeGpsFileConfig config) {
        // The result of sendData is thrown away, unlike the other senders.
        CmdHandler.sendJsonCmd(
                com.vallelia.ble.common.DataEncoder.encode(ModelConverter.convert(config)),
                5501
        );
    }

    /**
     * 查询 GPS 文件状态
     */
    public static int queryGpsFileState() {
        // All three GPS file queries share 9472 as the first argument and differ only in the
        // second: 313 for state, 312 for size, 314 for CRC.
        return CmdHandler
                .sendCmdNoPara(
                        9472,
                        313
                );
    }

    /**
     * 查询 GPS 文件大小
     */
    public static int queryGpsFileSize() {
        return CmdHandler
                .sendCmdNoPara(
                        9472,
                        312
                );
    }

    /**
     * 查询 GPS 文件的 CRC
     */
    public static int queryGpsFileCrc() {
        return CmdHandler
                .sendCmdNoPara(
                        9472,
                        314
                );
    }

    public static boolean isCommandReady() {
        return CmdHandler.isCommandReady();
    }

    public static int queryQueueStatus() {
        return CmdHandler.queryQueueStatus();
    }

    public static int queryFlashStatus() {
        return CmdHandler.queryFlashStatus();
    }

    public static int queryVersionCode() {
        return CmdHandler.queryVersionCode();
    }

    public static int queryDeviceState() {
        return CmdHandler.queryDeviceState();
    }
}
