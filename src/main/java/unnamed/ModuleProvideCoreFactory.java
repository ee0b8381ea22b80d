/*
 * Dagger factory that builds an AccountProvider by taking an Application from its provider and
 * passing it to the module's provideCache method. The module's result is rejected if it is null.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.app.Application;

public final class ModuleProvideCoreFactory implements Factory<AccountProvider> {
    public final DependencyFactory2 module;
    public final Provider<Application> applicationProvider;

    public ModuleProvideCoreFactory(final DependencyFactory2 module, final Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ModuleProvideCoreFactory create(final DependencyFactory2 dependencyFactory2, final Provider<Application> dependencyProvider) {
        return new ModuleProvideCoreFactory(dependencyFactory2, dependencyProvider);
    }

    /**
     * Static, so it can be called without a factory instance; the module's result goes through
     * checkNonNullProvides before it is returned.
     */
    public static AccountProvider provideCore(final DependencyFactory2 dependencyFactory2, final Application application) {
        return ClientPreconditions.checkNonNullProvides(dependencyFactory2.provideCache(application));
    }

    @Override
    public AccountProvider get() {
        // The factory keeps no copy of the result, so every get call asks both the provider and
        // the module again.
        return provideCore(this.module, this.applicationProvider.get());
    }
}
