/*
 * A Retrofit declaration. Calling fetchWatchfaceList sends GET watchface/list with the device id
 * as a query parameter, and the Single emits the parsed list once or fails.
 */
package unnamed;

import com.torrodex.decathlonconnect.dependencies.network.ws.api.std.pojo.watchface.WatchfaceList;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The IDO watch face endpoint: the watch faces offered for one of the user's devices, under the IDO
 * base URL (ido_api_base_url).
 */
public interface WatchfaceService {
    /**
     * The path is relative, so it resolves against the base URL the Retrofit instance was built
     * with.
     */
    @GET("watchface/list")
    Single<WatchfaceList> fetchWatchfaceList(@Query("userDeviceId") String userDeviceId);
}
