/*
 * Dagger factory that hands out the application Context. Both get and the static provide ask the
 * ApplicationHolder module again on every call. A null from the module stops with the exception
 * thrown by checkNotNullFromProvides; it is not passed on.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link Context} built by {@link ApplicationHolder#getAppContext}; nothing is cached here.
 */
public final class AppContextFactory implements Factory<Context> {
    public final ApplicationHolder module;

    public AppContextFactory(ApplicationHolder module) {
        this.module = module;
    }

    public static AppContextFactory create(ApplicationHolder module) {
        return new AppContextFactory(module);
    }

    public static Context provide(ApplicationHolder instance) {
        return Preconditions.checkNotNullFromProvides(instance.getAppContext());
    }

    @Override
    public Context get() {
        return provide(module);
    }
}
