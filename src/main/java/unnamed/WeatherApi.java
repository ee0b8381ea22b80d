/*
 * Retrofit description of the weather query endpoint, plus a static helper that fills in the
 * default request type the way Kotlin default arguments do.
 */
package unnamed;

import io.reactivex.Single;
import com.torrodex.decathlonconnect.dependencies.network.ws.api.ido.pojo.IdoWeatherResponse;

import kotlin.jvm.JvmSuppressWildcards;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface WeatherApi {

    @JvmSuppressWildcards
    @GET("weather/query")
    Single<IdoWeatherResponse> fetchWeatherForecast(
            @Header("appkey") String appId,
            @Query("longitude") double longitude,
            @Query("latitude") double latitude,
            @Query("type") int type);

    final class FetchWeatherDefaults {
        public static Single fetchWeatherForecast(
                WeatherApi api, String appId, double longitude, double latitude, int type, int mask, Object handler) {
            // A non-null handler marks a super call with default arguments, which this helper
            // rejects.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchWeatherForecast");
            }
            // type defaults to 1 when not given
            if ((mask & 8) != 0) {
                // Bit 8 of the mask marks the fourth argument as omitted; e.g. mask 8 sends type 1
                // even when 5 was passed.
                type = 1;
            }

            return api.fetchWeatherForecast(appId, longitude, latitude, type);
        }
    }
}
