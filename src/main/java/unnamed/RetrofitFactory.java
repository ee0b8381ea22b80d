/*
 * Dagger factory that builds the Retrofit through the module each time get is called. It pulls a
 * base URL string, an OkHttpClient and a Gson from their providers.
 */
package unnamed;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link Retrofit} built by {@link RetrofitModule#provideRetrofit}; nothing is cached here.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
    public final RetrofitModule module;
    public final Provider<String> stringProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<Gson> gsonProvider;

    public RetrofitFactory(RetrofitModule module, Provider<String> stringProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.stringProvider = stringProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static RetrofitFactory create(RetrofitModule module, Provider<String> stringProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        return new RetrofitFactory(module, stringProvider, okHttpClientProvider, gsonProvider);
    }

    /**
     * Static so generated components can call it without a factory instance. The string becomes
     * the base URL, and checkNotNullFromProvides throws a NullPointerException if the module
     * returns null.
     */
    public static Retrofit provide(RetrofitModule instance, String string, OkHttpClient okHttpClient, Gson gson) {
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(string, okHttpClient, gson));
    }

    /**
     * Resolves all three providers on every call; whether the instances repeat depends on those
     * providers, not on this class.
     */
    @Override
    public Retrofit get() {
        return provide(module, stringProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
    }
}
