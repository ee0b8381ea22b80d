/*
 * Dagger factory for the API service. get asks the Retrofit provider for a value and hands it
 * through provide to the module's provideApiService, throwing a NullPointerException if the module
 * returns null. The provider is read only inside get, so creating the factory does not need a
 * Retrofit instance yet.
 */
package unnamed;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link ApiService} built by {@link ClientModule#provideApiService}; nothing is cached here.
 */
public final class ApiServiceFactory implements Factory<ApiService> {
    public final ClientModule module;
    public final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory(ClientModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ApiServiceFactory create(ClientModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory(module, retrofitProvider);
    }

    public static ApiService provide(ClientModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
    }

    @Override
    public ApiService get() {
        return provide(module, retrofitProvider.get());
    }
}
