package unnamed;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link BodyMeasuresApi} built by {@link NetworkModule#provideApiService}; nothing is cached here.
 */
public final class BodyMeasuresApiFactory implements Factory<BodyMeasuresApi> {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public BodyMeasuresApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static BodyMeasuresApiFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new BodyMeasuresApiFactory(module, retrofitProvider);
    }

    public static BodyMeasuresApi provide(NetworkModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
    }

    @Override
    public BodyMeasuresApi get() {
        return provide(module, retrofitProvider.get());
    }
}
