/*
 * Static wrappers that send health and sport settings to the device. Commands 1, 2 and 405 carry
 * no payload and go through sendCmd with 0x2400 and two zero arguments. The six settings methods
 * serialize their model with Gson, pass it through StringConverter.convertJson and send it on one
 * fixed code from 159 to 164. No result is returned and no state is kept.
 */
package com.vallelia.ble.command2;

import com.google.gson.Gson;
import com.vallelia.ble.common.StringConverter;
import com.vallelia.ble.protocol.handler.CmdHandler;
import com.vallelia.ble.protocol.model.CalorieAndDistanceGoal;
import com.vallelia.ble.protocol.model.Menstrual;
import com.vallelia.ble.protocol.model.MenstrualRemind;
import com.vallelia.ble.protocol.model.PressureParam;
import com.vallelia.ble.protocol.model.SPO2Param;
import com.vallelia.ble.protocol.model.SportModeSort;

/**
 * 健康参数相关命令
 * 包含：运动模式排序、压力、经期、血氧、目标等参数设置
 */
@SuppressWarnings("unused")
class HealthParamCmd {

    public HealthParamCmd() {
    }

    /**
     * 发送命令 1
     */
    public static void setHealthParam1() {
        // Codes 1 and 2 use the same 0x2400 form as 405 and differ only in the code value.
        CmdHandler.sendCmd(0x2400, 1, 0, 0);
    }

    /**
     * 发送命令 2
     */
    public static void setHealthParam2() {
        CmdHandler.sendCmd(0x2400, 2, 0, 0);
    }

    /**
     * 发送命令 405
     */
    public static void setHealthParam405() {
        CmdHandler.sendCmd(0x2400, 405, 0, 0);
    }

    /**
     * 设置运动模式排序
     *
     * @param sportModeSort 运动模式排序
     */
    public static void setSportModeSort(SportModeSort sportModeSort) {
        // Each settings method maps one model to one code: sport mode order 164, pressure 163,
        // SpO2 162, calorie and distance goal 161, menstrual reminder 160 and menstrual settings
        // 159.
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(sportModeSort)), 164);
    }

    /**
     * 设置压力参数
     *
     * @param pressureParam 压力参数
     */
    public static void setPressureParam(PressureParam pressureParam) {
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(pressureParam)), 163);
    }

    /**
     * 设置经期参数
     *
     * @param menstrual 经期参数
     */
    public static void setMenstrual(Menstrual menstrual) {
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(menstrual)), 159);
    }

    /**
     * 设置血氧参数
     *
     * @param spO2Param 血氧参数
     */
    public static void setSpo2Param(SPO2Param spO2Param) {
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(spO2Param)), 162);
    }

    /**
     * 设置卡路里和距离目标
     *
     * @param calorieAndDistanceGoal 运动目标参数
     */
    public static void setCalorieDistanceGoal(CalorieAndDistanceGoal calorieAndDistanceGoal) {
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(calorieAndDistanceGoal)), 161);
    }

    /**
     * 设置经期提醒
     *
     * @param menstrualRemind 经期提醒
     */
    public static void setMenstrualRemind(MenstrualRemind menstrualRemind) {
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(menstrualRemind)), 160);
    }

}
