/*
 * A Dagger factory that builds a Retrofit through NetworkModule from an OkHttp client, a call
 * adapter factory and a Gson, each taken from its provider.
 */
package unnamed;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link Retrofit} built by {@link NetworkModule#provideRetrofit}; nothing is cached here.
 */
public final class MeasuresRetrofitFactory implements Factory<Retrofit> {
    public final NetworkModule module;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<CallAdapter.Factory> factoryProvider;
    public final Provider<Gson> gsonProvider;

    public MeasuresRetrofitFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<CallAdapter.Factory> factoryProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.factoryProvider = factoryProvider;
        this.gsonProvider = gsonProvider;
    }

    public static MeasuresRetrofitFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<CallAdapter.Factory> factoryProvider, Provider<Gson> gsonProvider) {
        // Same as the constructor; the static provide lets callers supply the inputs directly
        // instead.
        return new MeasuresRetrofitFactory(module, okHttpClientProvider, factoryProvider, gsonProvider);
    }

    public static Retrofit provide(NetworkModule instance, OkHttpClient okHttpClient, CallAdapter.Factory factory, Gson gson) {
        // A null Retrofit from provideRetrofit ends in a NullPointerException from
        // checkNotNullFromProvides instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient, factory, gson));
    }

    @Override
    public Retrofit get() {
        // Each get draws all three inputs from their providers, left to right in argument order,
        // and calls provideRetrofit again.
        return provide(module, okHttpClientProvider.get(), factoryProvider.get(), gsonProvider.get());
    }
}
