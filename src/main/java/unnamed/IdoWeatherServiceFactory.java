/*
 * A Dagger factory: get() asks the provider for a Retrofit on every call and hands it to the
 * module, while the static provide lets a component skip the factory object. Both end in
 * checkNotNullFromProvides, so a null from the module becomes a NullPointerException.
 */
package unnamed;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link IdoWeatherForecastServiceManager} built by {@link RetrofitModule#provideIdoWeatherForecastServiceManager}; nothing is cached here.
 */
public final class IdoWeatherServiceFactory implements Factory<IdoWeatherForecastServiceManager> {
    public final RetrofitModule module;
    public final Provider<Retrofit> retrofitProvider;

    public IdoWeatherServiceFactory(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Same as the constructor; the static form is the one a component calls.
     */
    public static IdoWeatherServiceFactory create(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
        return new IdoWeatherServiceFactory(module, retrofitProvider);
    }

    public static IdoWeatherForecastServiceManager provide(RetrofitModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideIdoWeatherForecastServiceManager(retrofit));
    }

    @Override
    public IdoWeatherForecastServiceManager get() {
        return provide(module, retrofitProvider.get());
    }
}
