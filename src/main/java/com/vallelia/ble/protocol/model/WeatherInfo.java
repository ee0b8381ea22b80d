/*
 * Public-field holder of a current weather type and three temperatures, plus a fixed-size array of
 * daily forecast entries that use the same type codes.
 */
package com.vallelia.ble.protocol.model;

/**
 * Current weather and forecast sent to the watch; type is one of the WEATHER_TYPE codes.
 */
public class WeatherInfo {
    /* The codes follow the order of IDOWeather.WeatherType; the watch protocol values are not in this code. */
    public static final int WEATHER_TYPE_UNKNOWN = 0;
    /**
     * The codes run without gaps from 0 to 19, so any value in that range names exactly one
     * constant.
     */
    public static final int WEATHER_TYPE_CLEAR = 1;
    public static final int WEATHER_TYPE_CLOUDY = 2;
    public static final int WEATHER_TYPE_OVERCASTSKY = 3;
    public static final int WEATHER_TYPE_RAIN = 4;
    public static final int WEATHER_TYPE_RAINSTORM = 5;
    public static final int WEATHER_TYPE_SHOWER = 6;
    public static final int WEATHER_TYPE_SNOW = 7;
    public static final int WEATHER_TYPE_SLEET = 8;
    public static final int WEATHER_TYPE_TYPHOON = 9;
    public static final int WEATHER_TYPE_SANDSTORMS = 10;
    public static final int WEATHER_TYPE_CLEAR_NIGHT = 11;
    public static final int WEATHER_TYPE_CLOUDY_NIGHT = 12;
    public static final int WEATHER_TYPE_HOT = 13;
    public static final int WEATHER_TYPE_COLD = 14;
    public static final int WEATHER_TYPE_BREEZE = 15;
    public static final int WEATHER_TYPE_GALE = 16;
    public static final int WEATHER_TYPE_HAZE = 17;
    public static final int WEATHER_TYPE_ZHENYU = 18;
    public static final int WEATHER_TYPE_YUN = 19;

    /** Forecast days the watch shows after the current weather. */
    public static final int FUTURE_DAYS = 3;

    /**
     * Defaults to 0, so a new object reads as WEATHER_TYPE_UNKNOWN until its type is set; nothing
     * here checks that a value lies in 0 to 19.
     */
    public int type;
    public int temp;
    public int max_temp;
    public int min_temp;
    /**
     * Sized by FUTURE_DAYS, so it has three slots, and each slot is null until a WeatherFutureInfo
     * is stored there; code filling it must create the entries first.
     */
    public WeatherFutureInfo[] future = new WeatherFutureInfo[FUTURE_DAYS];

    /**
     * One forecast day with its own type code and a high and low temperature, all 0 by default, so
     * an unset day reads as unknown weather.
     */
    public static class WeatherFutureInfo {
        public int type;
        public int max_temp;
        public int min_temp;
    }
}
