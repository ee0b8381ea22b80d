/*
 * Dagger factory whose get and static provide both delegate to SdkModule.provideApiOkHttpClient. A
 * null client from the module throws NullPointerException instead of being returned.
 */
package unnamed;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link OkHttpClient} built by {@link SdkModule#provideApiOkHttpClient}; nothing is cached here.
 */
public final class OkHttpBuilderFactory implements Factory<OkHttpClient> {
    /**
     * The module is asked again on each get, so whether callers share one client is decided by
     * provideApiOkHttpClient.
     */
    public final SdkModule module;

    public OkHttpBuilderFactory(SdkModule module) {
        this.module = module;
    }

    public static OkHttpBuilderFactory create(SdkModule module) {
        return new OkHttpBuilderFactory(module);
    }

    public static OkHttpClient provide(SdkModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideApiOkHttpClient());
    }

    @Override
    public OkHttpClient get() {
        return provide(module);
    }
}
