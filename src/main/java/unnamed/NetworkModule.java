/*
 * Provider methods that build the account repository and the Retrofit-based API client.
 * provideRetrofit produces the Retrofit instance that provideApiService turns into a
 * BodyMeasuresApi implementation. Each method rejects null arguments up front.
 */
package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

public final class NetworkModule {
    public static final Companion Companion = new Companion(null);

    public final AccountRepository provideAccountRepository(AccountProvider preferencesAccountManager) {
        Intrinsics.checkNotNullParameter(preferencesAccountManager, "preferencesAccountManager");
        // One AccountStore is shared by the repository and the token refresher, so both see the
        // same stored account data.
        AccountStore accountStore = new AccountStore(preferencesAccountManager);
        return new AccountRepository(accountStore, new AccountStateHolder(), new AccountTokenRefresher(accountStore));
    }

    public final Retrofit provideRetrofit(OkHttpClient okHttpClient, CallAdapter.Factory callAdapterFactory, Gson gson) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(callAdapterFactory, "callAdapterFactory");
        Intrinsics.checkNotNullParameter(gson, "gson");
        // Retrofit requires the base URL to end with a slash, and relative endpoint paths in
        // BodyMeasuresApi resolve under it.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.vendor.example/body/")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(callAdapterFactory)
                .build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
        return retrofit;
    }

    public final BodyMeasuresApi provideApiService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // create builds a dynamic proxy for the interface; each call becomes an HTTP request
        // through this Retrofit instance's client and call adapter.
        Object create = retrofit.create(BodyMeasuresApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return (BodyMeasuresApi) create;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
