/*
 * Declares the HTTP endpoints of a versioned REST API for Retrofit to implement, and each method
 * returns an RxJava type that performs the request when it is subscribed to. Every method takes
 * the API key as its first argument and sends it as the x-api-key header. Listing endpoints take a
 * page index, and several also take a map of extra query options that is added to the query
 * string. Paths have no leading slash, so they resolve against the base URL the Retrofit instance
 * is built with.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.account.AccountInfoJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityFullLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityImportLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityLinkdataJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.FirmwaresJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.MeasureGoal;
import com.torrodex.decathlonconnect.data.network.linkdata.MeasureGoalsJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.ResponseLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.StatisticsJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevicesJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.UserMeasureJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.UserMeasuresJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.UserRecordsJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.UserStorageJSON;
import com.torrodex.decathlonconnect.data.network.linkdata.UserStoragesJSON;

import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * Takes only the key, because this endpoint has no path or query parameters.
     */
    @GET ("v2/me")
    Single<AccountInfoJSON> getAccountInfo(@Header("x-api-key") String apiKey);

    /**
     * Each entry in options becomes its own query parameter, sent next to page.
     */
    @GET ("v2/activities")
    Single<ResponseLinkdata> getActivities(@Header("x-api-key") String apiKey, @QueryMap Map<String, String> options, @Query("page") int pageIndex);

    @POST ("v2/user_measures")
    Single<UserMeasureJSON> postMeasure(@Header("x-api-key") String apiKey, @Body UserMeasureJSON userMeasureJSON);

    /**
     * A Completable signals only success or error and carries no response body.
     */
    @DELETE ("v2/user_storages/{id}")
    Completable deleteStorage(@Header("x-api-key") String apiKey, @Path ("id") int id);

    @GET ("v2/user_measures")
    Single<UserMeasuresJSON> getMeasures(@Header("x-api-key") String apiKey, @QueryMap Map<String, String> options, @Query("page") int pageIndex);

    /**
     * Takes only paging, with no options map, unlike getMeasures.
     */
    @GET ("v2/user_measure_goals")
    Single<MeasureGoalsJSON> getGoals(@Header("x-api-key") String apiKey, @Query("page") int pageIndex);

    @POST ("v2/user_devices")
    Single<UserDevice> postDevice(@Header("x-api-key") String apiKey, @Body UserDevice userDevice);

    @POST ("v2/user_measure_goals")
    Single<MeasureGoal> postGoal(@Header("x-api-key") String apiKey, @Body MeasureGoal measureGoal);

    @PUT ("v2/user_measure_goals/{id}")
    Single<MeasureGoal> putGoal(@Header("x-api-key") String apiKey, @Path("id") int id, @Body MeasureGoal measureGoal);

    /**
     * Looks up storages by an integer storageKey query parameter rather than by a path id.
     */
    @GET ("v2/user_storages")
    Single<UserStoragesJSON> getStorages(@Header("x-api-key") String apiKey, @Query("storageKey") int key);

    /**
     * Retrofit leaves null query arguments out of the URL, so a caller can pass null to skip any
     * of these filters. Each element of modelGroup is sent as its own model[] parameter.
     */
    @GET ("v2/firmware")
    Single<FirmwaresJSON> getFirmwares(@Header("x-api-key") String apiKey, @Query("page") int pageIndex, @Query("active") Boolean active, @Query("isLastFirmware" ) Boolean isLastFirmware, @Query("model") String model, @Query("model[]") List<String> modelGroup);

    @POST("v2/activities")
    Single<ActivityLinkdataJSON> postActivity(@Header("x-api-key") String apiKey, @Body ActivityImportLinkdataJSON activityUploadHolderJSON);

    /**
     * Activity ids are strings here, while the storage and goal endpoints use int ids.
     */
    @PUT("v2/activities/{id}")
    Single<ActivityLinkdataJSON> putActivity(@Header("x-api-key") String apiKey, @Path("id") String activityId, @Body ActivityImportLinkdataJSON activityUploadHolderJSON);

    /**
     * Wrapping the result in Response exposes the HTTP status and headers, so a non-2xx reply
     * arrives as a value instead of an error.
     */
    @DELETE("v2/activities/{id}")
    Flowable<Response<Integer>> deleteActivity(@Header("x-api-key") String apiKey, @Path("id") String activityId);

    @POST("v2/user_storages")
    Single<UserStorageJSON> postStorage(@Header("x-api-key") String apiKey, @Body UserStorageJSON userStorageJSON);

    /**
     * The id fills the users path segment and is passed as a string.
     */
    @GET("v2/users/{id}/stats")
    Single<StatisticsJSON> getStatistics(@Header("x-api-key") String apiKey, @Path("id") String id);

    @GET("v2/users/{id}/current_user_records")
    Single<UserRecordsJSON> getRecords(@Header("x-api-key") String apiKey, @Path("id") String id, @QueryMap Map<String, String> options);

    /**
     * The body comes before the path id here, unlike putGoal. Retrofit binds arguments
     * by annotation, so callers must follow each method's own order.
     */
    @PUT("v2/user_devices/{id}")
    Single<UserDevice> putDevice(@Header("x-api-key") String apiKey, @Body UserDevice userDevice, @Path("id") String id);

    /**
     * Uses the same endpoint as getMeasures. Each element of types becomes a separate datatype[]
     * parameter, so the list [1, 2] produces two such parameters.
     */
    @GET("v2/user_measures")
    Single<UserMeasuresJSON> getMeasuresByTypes(@Header("x-api-key") String apiKey, @QueryMap Map<String, String> options, @Query("datatype[]") List<Integer> types, @Query("page") int pageIndex);

    @GET("v2/activities/{id}")
    Single<ActivityFullLinkdataJSON> getActivity(@Header("x-api-key") String apiKey, @Path("id") String id);

    /**
     * The body comes before the id here as well, matching putDevice.
     */
    @PUT("v2/user_measures/{id}")
    Single<UserMeasureJSON> putMeasure(@Header("x-api-key") String apiKey, @Body UserMeasureJSON userMeasureJSON, @Path("id") String id);

    /**
     * Uses the same endpoint as getActivities, with one sport[] parameter for each element of
     * types.
     */
    @GET("v2/activities")
    Single<ResponseLinkdata> getActivitiesBySports(@Header("x-api-key") String apiKey, @QueryMap Map<String, String> options, @Query("sport[]") List<Integer> types, @Query("page") int pageIndex);

    /**
     * Takes only paging, with no filter options.
     */
    @GET("v2/user_devices")
    Single<UserDevicesJSON> getDevices(@Header("x-api-key") String apiKey, @Query("page") int pageIndex);

}
