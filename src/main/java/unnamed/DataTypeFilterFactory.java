/*
 * Dagger-style factory for LinkdataService. It stores the module and two providers. Each get pulls
 * an ApiService and a BodyMeasuresApi from those providers, then asks the module to build the
 * service from them.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link LinkdataService} built by {@link ClientModule#provideLinkdataService}; nothing is cached here.
 */
public final class DataTypeFilterFactory implements Factory<LinkdataService> {
    public final ClientModule module;
    public final Provider<ApiService> apiServiceProvider;
    public final Provider<BodyMeasuresApi> bodyMeasuresApiProvider;

    public DataTypeFilterFactory(ClientModule module, Provider<ApiService> apiServiceProvider, Provider<BodyMeasuresApi> bodyMeasuresApiProvider) {
        this.module = module;
        this.apiServiceProvider = apiServiceProvider;
        this.bodyMeasuresApiProvider = bodyMeasuresApiProvider;
    }

    public static DataTypeFilterFactory create(ClientModule module, Provider<ApiService> apiServiceProvider, Provider<BodyMeasuresApi> bodyMeasuresApiProvider) {
        return new DataTypeFilterFactory(module, apiServiceProvider, bodyMeasuresApiProvider);
    }

    public static LinkdataService provide(ClientModule instance, ApiService apiService, BodyMeasuresApi bodyMeasuresApi) {
        // A null from provideLinkdataService throws here instead of reaching the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideLinkdataService(apiService, bodyMeasuresApi));
    }

    @Override
    public LinkdataService get() {
        // The providers are read on every get, not in the constructor, so each call receives
        // whatever they return at that moment.
        return provide(module, apiServiceProvider.get(), bodyMeasuresApiProvider.get());
    }
}
