/*
 * Hands the base URL to Dagger. get calls the module's provideBaseUrl each time, and provide
 * throws a NullPointerException if the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link String} built by {@link ClientModule#provideBaseUrl}; nothing is cached here.
 */
public final class BaseUrlFactory implements Factory<String> {
    public final ClientModule module;

    public BaseUrlFactory(ClientModule module) {
        this.module = module;
    }

    public static BaseUrlFactory create(ClientModule module) {
        return new BaseUrlFactory(module);
    }

    public static String provide(ClientModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl());
    }

    @Override
    public String get() {
        return provide(module);
    }
}
