/*
 * Hands out SdkModule's OkHttpClient: get calls the static provide, which checks that the module's
 * result is not null, so every get yields whatever the module returns for that call.
 */
package unnamed;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link OkHttpClient} built by {@link SdkModule#provideOkHttpClient}; nothing is cached here.
 */
public final class ClientBuilderFactory implements Factory<OkHttpClient> {
    public final SdkModule module;

    public ClientBuilderFactory(SdkModule module) {
        this.module = module;
    }

    public static ClientBuilderFactory create(SdkModule module) {
        return new ClientBuilderFactory(module);
    }

    public static OkHttpClient provide(SdkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
    }

    @Override
    public OkHttpClient get() {
        return provide(module);
    }
}
