/*
 * Binds one WeatherApi to one application key so that callers give only coordinates; each
 * fetchForecast call returns the Single that the WeatherApi defaults helper gives, untouched.
 */
package unnamed;

import com.torrodex.decathlonconnect.dependencies.network.ws.api.ido.pojo.IdoWeatherResponse;

import io.reactivex.Single;

/**
 * Asks the IDO weather service for the forecast at a place, signed with the application key of
 * that service; the forecast type is left to the service's default.
 */
public class IdoWeatherForecastServiceManager {
    public final WeatherApi weatherApi;
    public final String appKey;

    public IdoWeatherForecastServiceManager(WeatherApi weatherApi, String appKey) {
        this.weatherApi = weatherApi;
        this.appKey = appKey;
    }

    /**
     * Longitude goes first and latitude second, the order the helper takes them in.
     */
    public Single<IdoWeatherResponse> fetchForecast(double longitude, double latitude) {
        // Mask bit 8 leaves the type out, so the service's default type is asked for.
        return WeatherApi.FetchWeatherDefaults.fetchWeatherForecast(weatherApi, appKey, longitude, latitude, 0, 8, null);
    }
}
