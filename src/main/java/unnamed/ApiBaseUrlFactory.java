/*
 * Dagger factory for the API base URL. get and provide call the module's provideApiBaseUrl each
 * time and throw a NullPointerException on a null result, so a null URL stops injection.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link String} built by {@link RetrofitModule#provideApiBaseUrl}; nothing is cached here.
 */
public final class ApiBaseUrlFactory implements Factory<String> {
    public final RetrofitModule module;

    public ApiBaseUrlFactory(RetrofitModule module) {
        this.module = module;
    }

    public static ApiBaseUrlFactory create(RetrofitModule module) {
        return new ApiBaseUrlFactory(module);
    }

    public static String provide(RetrofitModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideApiBaseUrl());
    }

    @Override
    public String get() {
        return provide(module);
    }
}
