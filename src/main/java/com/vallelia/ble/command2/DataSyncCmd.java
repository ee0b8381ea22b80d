/*
 * Static wrappers that push contact and weather data to the device. Each method serializes its
 * model object to JSON with Gson, passes it through StringConverter.convertJson and hands it to
 * CmdHandler.sendJsonCmd under a fixed code. The codes are 5518 for contacts, 153 for weather,
 * 5045 for the V3 weather model and 6504 for sunrise and sunset times. No result is returned.
 */
package com.vallelia.ble.command2;

import com.google.gson.Gson;
import com.vallelia.ble.common.StringConverter;
import com.vallelia.ble.protocol.handler.CmdHandler;
import com.vallelia.ble.protocol.model.AllPhoneContacts;
import com.vallelia.ble.protocol.model.WeatherInfo;
import com.vallelia.ble.protocol.model.WeatherInfoV3;
import com.vallelia.ble.protocol.model.WeatherSunTime;

/**
 * 数据同步相关命令
 * 包含：通讯录、天气等数据同步
 */
@SuppressWarnings("unused")
class DataSyncCmd {

    public DataSyncCmd() {
    }

    // ==================== 通讯录 ====================

    /**
     * 同步通讯录
     * @param allPhoneContacts 全部通讯录数
     */
    public static void syncContacts(AllPhoneContacts allPhoneContacts) {
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(allPhoneContacts)), 5518);
    }

    // ==================== 天气 ====================

    /**
     * 同步天气
     * @param weatherInfo 天气数据
     */
    public static void syncWeather(WeatherInfo weatherInfo) {
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(weatherInfo)), 153);
    }

    /**
     * 同步天气v3
     * @param weatherInfoV3 天气数据
     */
    public static void syncWeatherV3(WeatherInfoV3 weatherInfoV3) {
        // The V3 model goes out on its own code, 5045, not the 153 used for WeatherInfo. Callers
        // must use the method that matches the model they built.
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(weatherInfoV3)), 5045);
    }

    /**
     * 同步日出日落
     * @param weatherSunTime 日出日落时数据
     */
    public static void syncWeatherSunTime(WeatherSunTime weatherSunTime) {
        CmdHandler.sendJsonCmd(StringConverter.convertJson(new Gson().toJson(weatherSunTime)), 6504);
    }
}
