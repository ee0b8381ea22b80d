/*
 * Builds one Retrofit from a resource base URL, a default Gson and a given OkHttpClient. The
 * weather and watch face services are both created from it, so they share host and client.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the weather forecast and watch face services of the IDO watches; their base URL is a
 * setting of the resources (ido_api_base_url).
 */
public final class RetrofitModule {

    /**
     * Reads through the application context, so that context must be set before this is called.
     */
    public String provideApiBaseUrl() {
        return DecathlonConnectApplication.getAppContext().getString(R.string.ido_api_base_url);
    }

    public Gson provideGson() {
        return new GsonBuilder().create();
    }

    /**
     * Retrofit rejects a base URL that does not end in a slash. The RxJava2 adapter lets service
     * methods return Rx types.
     */
    public Retrofit provideRetrofit(String baseUrl, OkHttpClient client, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The manager gets a second resource string, the app key, alongside the service.
     */
    public IdoWeatherForecastServiceManager provideIdoWeatherForecastServiceManager(Retrofit retrofit) {
        return new IdoWeatherForecastServiceManager(retrofit.create(WeatherApi.class),
                DecathlonConnectApplication.getAppContext().getString(R.string.ido_api_app_key));
    }

    public WatchfaceRepository provideWatchfaceRepository(Retrofit retrofit) {
        return new WatchfaceRepository(retrofit.create(WatchfaceService.class));
    }
}
