/*
 * Module methods that chain into the Linkdata repository. The base URL, call adapter factory, Gson
 * and an OkHttpClient feed provideService, and its Retrofit builds ApiService. ApiService with
 * BodyMeasuresApi makes LinkdataService, which with the account provider, client and mapper makes
 * the repository. Every method builds a new object per call.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the Linkdata (Sports-Tracking-Data) client of the application graph; its base URL is a
 * setting of the resources (linkdata_base_url).
 */
public final class ClientModule {

    public String provideBaseUrl() {
        return DecathlonConnectApplication.getAppContext().getString(R.string.linkdata_base_url);
    }

    /**
     * Supplies RxJava2CallAdapterFactory, which lets ApiService methods return RxJava 2 types.
     */
    public CallAdapter.Factory getOptions() {
        return RxJava2CallAdapterFactory.create();
    }

    public Gson provideGson() {
        return new GsonBuilder().create();
    }

    /**
     * Retrofit rejects a base URL whose path does not end in a slash, failing with
     * IllegalArgumentException when the builder is given it.
     */
    public Retrofit provideService(String baseUrl, OkHttpClient client, CallAdapter.Factory callAdapterFactory, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(callAdapterFactory)
                .build();
    }

    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    public LinkdataService provideLinkdataService(ApiService apiService, BodyMeasuresApi bodyMeasuresApi) {
        return new LinkdataService(apiService, bodyMeasuresApi);
    }

    public DataMapper provideDataMapper() {
        return new DataMapper();
    }

    public LinkdataRepository provideRepository(LinkdataService service, AccountProvider accountProvider,
                                                OkHttpClient client, DataMapper mapper) {
        return new LinkdataRepository(service, accountProvider, client, mapper);
    }

    public AccountRequestsManager provideAccountRequestsManager(AccountProvider accountProvider, LoginViewModel loginViewModel) {
        return new AccountRequestsManager(accountProvider, loginViewModel);
    }
}
