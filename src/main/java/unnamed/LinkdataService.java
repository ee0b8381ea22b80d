/*
 * Builds two Retrofit clients over one shared OkHttpClient and Gson, one for the activity API and
 * one for the body measures API. It exposes them both as public fields and as accessors. The
 * Context constructor only reads the two base URLs from string resources and delegates. The other
 * constructors take ready-made APIs or raw URLs. The isMeasureType checks decide whether a type, a
 * list or a comma-separated query names only ids found in BodyMeasureName.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.dependencies.network.ws.api.body.datas.BodyMeasureName;

import java.util.List;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Linkdata web services: the Sports-Tracking-Data API (activities, measures, devices,
 * firmwares, user storage) and the body measures API. Their base URLs are settings of the
 * resources (linkdata_base_url, body_measures_base_url). Measure types the body measures API
 * knows by name are asked from it; all others from the Sports-Tracking-Data API.
 */
public class LinkdataService {

    public final ApiService activityApi;
    public final BodyMeasuresApi measureApi;

    public LinkdataService(Context context, OkHttpClient client, Gson gson) {
        this(context.getString(R.string.linkdata_base_url), context.getString(R.string.body_measures_base_url), client, gson);
    }

    public LinkdataService(ApiService activityApi, BodyMeasuresApi measureApi) {
        this.activityApi = activityApi;
        this.measureApi = measureApi;
    }

    public LinkdataService(String baseUrl, String measuresBaseUrl, OkHttpClient client, Gson gson) {
        // Retrofit rejects a base URL it cannot parse or one whose path does not end in '/' with
        // IllegalArgumentException, so a bad resource value fails here, at construction.
        this.activityApi = retrofit(baseUrl, client, gson).create(ApiService.class);
        this.measureApi = retrofit(measuresBaseUrl, client, gson).create(BodyMeasuresApi.class);
    }

    /**
     * Each call builds a separate Retrofit with the Gson converter and the RxJava 2 call adapter,
     * so the API interfaces can return RxJava types.
     */
    public static Retrofit retrofit(String baseUrl, OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public ApiService activityApi() {
        return activityApi;
    }

    public BodyMeasuresApi measureApi() {
        return measureApi;
    }

    /**
     * Whether the body measures API knows the measure type (a Sports-Tracking-Data datatype id).
     */
    public boolean isMeasureType(int measureType) {
        return BodyMeasureName.Companion.getBodyMeasureNameValueBySTDId(measureType) != null;
    }

    public boolean isMeasureTypeList(List<Integer> measureTypes) {
        // A null or empty list answers false rather than true, so an empty request is not taken as
        // a body measures one.
        if (measureTypes == null || measureTypes.isEmpty()) {
            return false;
        }
        for (Integer measureType : measureTypes) {
            // One null or unknown id is enough to answer false; for example, [1, 2] is true only
            // if both ids are known.
            if (measureType == null || !isMeasureType(measureType)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether a "datatype" query value (one id, or ids separated by commas) names only measure
     * types the body measures API knows.
     */
    public boolean isDatatypeName(String datatypes) {
        if (datatypes == null || datatypes.trim().isEmpty()) {
            return false;
        }
        // Each piece is trimmed before parsing, so "1, 2" is read as 1 and 2. split drops trailing
        // empty pieces, so "1,2," behaves like "1,2". An empty or non-numeric piece inside, as in
        // "1,,2" or "1,x", makes the answer false.
        for (String datatype : datatypes.split(",")) {
            try {
                if (!isMeasureType(Integer.parseInt(datatype.trim()))) {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return true;
    }
}
