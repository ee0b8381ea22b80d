/*
 * A Dagger factory that asks ClientModule for a Gson on every get.
 */
package unnamed;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link Gson} built by {@link ClientModule#provideGson}; nothing is cached here.
 */
public final class MeasuresGsonFactory implements Factory<Gson> {
    public final ClientModule module;

    public MeasuresGsonFactory(ClientModule module) {
        this.module = module;
    }

    public static MeasuresGsonFactory create(ClientModule module) {
        return new MeasuresGsonFactory(module);
    }

    public static Gson provide(ClientModule instance) {
        // checkNotNullFromProvides throws a NullPointerException when provideGson returns null,
        // and otherwise returns the value.
        return Preconditions.checkNotNullFromProvides(instance.provideGson());
    }

    @Override
    public Gson get() {
        // Calls provideGson again each time; create and the constructor differ only in form.
        return provide(module);
    }
}
