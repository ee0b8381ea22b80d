/*
 * Converts the SDK weather forecast into the watch library's WeatherInfo, and maps that library's
 * weather type constants to an enum. The class cannot be instantiated, so conversion is a static
 * call. Item 0 of the forecast is taken as the current weather, and each later item is a future
 * day.
 */
package dec.geo.sdk.businesslayer.data.verifit;

import com.vallelia.ble.protocol.model.WeatherInfo;

import dec.geo.sdk.businesslayer.data.SdkWeather;
import dec.geo.sdk.businesslayer.data.SdkWeatherItem;

public class IDOWeather {
    public IDOWeather() {
        // Throws so that the class is only used through its static members.
        throw new IllegalStateException("Static class");
    }

    public static WeatherInfo sdkWeatherToWeatherInfo(SdkWeather sdkWeather) {
        WeatherInfo returnValue = new WeatherInfo();

        //Set current weather
        SdkWeatherItem currentWeather = sdkWeather.getItem(0);
        returnValue.type = currentWeather.getType();
        returnValue.min_temp = currentWeather.getMinTemperature();
        returnValue.max_temp = currentWeather.getMaxTemperature();
        returnValue.temp = currentWeather.getAvgTemperature();


        //Set Future weather
        for (int i = 1 ; i < sdkWeather.getSize() ; ++i){
            // A new object is made for each item so that no two slots share one.
            WeatherInfo.WeatherFutureInfo futureInfo = new WeatherInfo.WeatherFutureInfo();
            SdkWeatherItem futureWeather = sdkWeather.getItem(i);
            if (futureWeather != null){
                futureInfo.type = futureWeather.getType();
                futureInfo.min_temp = futureWeather.getMinTemperature();
                futureInfo.max_temp = futureWeather.getMaxTemperature();

                returnValue.future[i-1] = futureInfo;
            }
        }

        return returnValue;
    }

    /**
     * Mirrors WeatherInfo's WEATHER_TYPE_ constants one to one, and the ids are whatever that
     * library defines.
     */
    public enum WeatherType {
        UNKNOWN(WeatherInfo.WEATHER_TYPE_UNKNOWN),
        CLEAR(WeatherInfo.WEATHER_TYPE_CLEAR),
        CLOUDY(WeatherInfo.WEATHER_TYPE_CLOUDY),
        OVERCASTSKY(WeatherInfo.WEATHER_TYPE_OVERCASTSKY),
        RAIN(WeatherInfo.WEATHER_TYPE_RAIN),
        RAINSTORM(WeatherInfo.WEATHER_TYPE_RAINSTORM),
        SHOWER(WeatherInfo.WEATHER_TYPE_SHOWER),
        SNOW(WeatherInfo.WEATHER_TYPE_SNOW),
        SLEET(WeatherInfo.WEATHER_TYPE_SLEET),
        TYPHOON(WeatherInfo.WEATHER_TYPE_TYPHOON),
        SANDSTORMS(WeatherInfo.WEATHER_TYPE_SANDSTORMS),
        CLEAR_NIGHT(WeatherInfo.WEATHER_TYPE_CLEAR_NIGHT),
        CLOUDY_NIGHT(WeatherInfo.WEATHER_TYPE_CLOUDY_NIGHT),
        HOT(WeatherInfo.WEATHER_TYPE_HOT),
        COLD(WeatherInfo.WEATHER_TYPE_COLD),
        BREEZE(WeatherInfo.WEATHER_TYPE_BREEZE),
        GALE(WeatherInfo.WEATHER_TYPE_GALE),
        HAZE(WeatherInfo.WEATHER_TYPE_HAZE),
        ZHENYU(WeatherInfo.WEATHER_TYPE_ZHENYU),
        YUN(WeatherInfo.WEATHER_TYPE_YUN);

        private int id;

        WeatherType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Scans values() in declaration order and returns the first match; an id that no constant
         * carries gives UNKNOWN rather than null, so callers always get a value.
         */
        public static WeatherType getById(int id) {
            for (WeatherType weatherType : WeatherType.values()) {
                if (weatherType.getId() == id) {
                    return weatherType;
                }
            }
            return WeatherType.UNKNOWN;
        }
    }
}
