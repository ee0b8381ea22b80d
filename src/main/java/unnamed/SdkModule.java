/*
 * Builds two OkHttp clients, both with 30-second connect and read timeouts; only the first adds an
 * AuthInterceptor to its requests.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Provides the HTTP clients of the application graph: the Linkdata one, whose calls carry the
 * login session's token, and the one of the IDO watch services.
 */
public final class SdkModule {

    /**
     * A new client on each call; the interceptor runs for every request this client sends.
     */
    public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new AuthInterceptor())
                .build();
    }

    /**
     * Same timeouts as provideOkHttpClient but with no interceptor, so requests leave as built.
     */
    public OkHttpClient provideApiOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }
}
