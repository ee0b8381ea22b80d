/*
 * get delegates to the static provide, which calls RetrofitModule.provideGson and throws
 * NullPointerException if it returns null; create builds the factory without calling the
 * constructor directly.
 */
package unnamed;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link Gson} built by {@link RetrofitModule#provideGson}; nothing is cached here.
 */
public final class GsonFactory implements Factory<Gson> {
    public final RetrofitModule module;

    public GsonFactory(RetrofitModule module) {
        this.module = module;
    }

    public static GsonFactory create(RetrofitModule module) {
        return new GsonFactory(module);
    }

    public static Gson provide(RetrofitModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideGson());
    }

    @Override
    public Gson get() {
        return provide(module);
    }
}
