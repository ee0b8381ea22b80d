/*
 * Retrofit declaration of the member body-measure endpoints. Each call sends the key in an
 * x-api-key header and returns an RxJava Single holding the list of measures.
 */
package unnamed;

import io.reactivex.Single;

import com.torrodex.decathlonconnect.dependencies.network.ws.api.body.datas.BodyMeasure;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BodyMeasuresApi {
    @GET("v1/members/me/measures/last")
    Single<List<BodyMeasure>> getAllBodyMeasures(@Header("x-api-key") String apiKey);

    /**
     * Every filter is a plain query string passed through as given; Retrofit leaves out any query
     * parameter whose value is null.
     */
    @GET("v1/members/me/measures")
    Single<List<BodyMeasure>> getBodyMeasures(
            @Header("x-api-key") String apiKey,
            @Query("names") String names,
            @Query("sort") String sort,
            @Query("desc") String desc,
            @Query("range") String range,
            @Query("measured_at_before") String beforeDate,
            @Query("measured_at_after") String afterDate
    );

    @POST("v1/members/me/measures")
    Single<List<BodyMeasure>> postBodyMeasures(
            @Header("x-api-key") String apiKey,
            @Query("measured_at") String date,
            @Body List<BodyMeasure> measures
    );
}
