/*
 * Dagger factory that builds a LocationHelper on every get() from the module and the context its
 * provider gives. The static provide lets callers that already hold both skip the provider, and
 * checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link LocationHelper} built by {@link LocationModule#provideLocationHelper}; nothing is cached here.
 */
public final class LocationHelperFactory implements Factory<LocationHelper> {
    public final LocationModule module;
    public final Provider<Context> contextProvider;

    public LocationHelperFactory(LocationModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static LocationHelperFactory create(LocationModule module, Provider<Context> contextProvider) {
        return new LocationHelperFactory(module, contextProvider);
    }

    public static LocationHelper provide(LocationModule instance, Context context) {
        return Preconditions.checkNotNullFromProvides(instance.provideLocationHelper(context));
    }

    @Override
    public LocationHelper get() {
        // The context provider is asked again on each call.
        return provide(module, contextProvider.get());
    }
}
