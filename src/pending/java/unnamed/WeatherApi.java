package unnamed;

import io.reactivex.Single;
import com.torrodex.decathlonconnect.dependencies.network.ws.api.ido.pojo.IdoWeatherResponse;

public interface WeatherApi {

    @nu2
    @b16("weather/query")
    Single<IdoWeatherResponse> fetchWeatherForecast(
            @ub3("appkey") String appId,
            @kd2("longitude") double longitude,
            @kd2("latitude") double latitude,
            @kd2("type") int type);

    final class FetchWeatherDefaults {
        /**
         * Mask bit 8 marks type as omitted, so it becomes 1; other bits change nothing.
         */
        public static Single fetchWeatherForecast(
                WeatherApi $this, String appId, double longitude, double latitude, int type, int mask, Object handler) {
            // A non-null handler marks a super call, which this path rejects.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchWeatherForecast");
            }
            // type defaults to 1 when not given
            if ((mask & 8) != 0) {
                type = 1;
            }

            return $this.fetchWeatherForecast(appId, longitude, latitude, type);
        }
    }
}
