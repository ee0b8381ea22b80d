/*
 * A dependency-injection factory. get reads the current Retrofit from its provider and asks the
 * module to build the repository from it, so each call yields whatever the module returns for that
 * Retrofit.
 */
package unnamed;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link WatchfaceRepository} built by {@link RetrofitModule#provideWatchfaceRepository}; nothing is cached here.
 */
public final class WatchfaceServiceFactory implements Factory<WatchfaceRepository> {
    public final RetrofitModule module;
    public final Provider<Retrofit> retrofitProvider;

    public WatchfaceServiceFactory(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static WatchfaceServiceFactory create(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
        return new WatchfaceServiceFactory(module, retrofitProvider);
    }

    public static WatchfaceRepository provide(RetrofitModule instance, Retrofit retrofit) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so callers never receive a null repository.
        return Preconditions.checkNotNullFromProvides(instance.provideWatchfaceRepository(retrofit));
    }

    @Override
    public WatchfaceRepository get() {
        // The provider is queried on every get, not once at construction.
        return provide(module, retrofitProvider.get());
    }
}
