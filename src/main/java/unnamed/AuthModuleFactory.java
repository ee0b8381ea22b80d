/*
 * Dagger factory for the interceptor. get and the static provide both call the module each time,
 * so every call yields a new AuthInterceptor. A null result stops with the exception thrown by
 * checkNotNullFromProvides.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link AuthInterceptor} built by {@link AuthModule#provideAuthInterceptor}; nothing is cached here.
 */
public final class AuthModuleFactory implements Factory<AuthInterceptor> {
    public final AuthModule module;

    public AuthModuleFactory(AuthModule module) {
        this.module = module;
    }

    public static AuthModuleFactory create(AuthModule module) {
        return new AuthModuleFactory(module);
    }

    public static AuthInterceptor provide(AuthModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAuthInterceptor());
    }

    @Override
    public AuthInterceptor get() {
        return provide(module);
    }
}
