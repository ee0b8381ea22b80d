/*
 * Dagger-style factory for DataMapper. create wraps the module, get calls the static provide each
 * time, and provide asks the module's provideDataMapper and rejects a null result.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link DataMapper} built by {@link ClientModule#provideDataMapper}; nothing is cached here.
 */
public final class DataMapperFactory implements Factory<DataMapper> {
    public final ClientModule module;

    public DataMapperFactory(ClientModule module) {
        this.module = module;
    }

    public static DataMapperFactory create(ClientModule module) {
        return new DataMapperFactory(module);
    }

    public static DataMapper provide(ClientModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDataMapper());
    }

    @Override
    public DataMapper get() {
        return provide(module);
    }
}
