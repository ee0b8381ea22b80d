/*
 * Dagger factory for the PreferencesAppManager. get asks the application, user manager and account
 * providers on each call, passes the three results through provide to the module's provideSyncer,
 * and returns whatever that builds.
 */
package unnamed;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link PreferencesAppManager} built by {@link DependencyFactory2#provideSyncer}; nothing is cached here.
 */
public final class PreferencesAppManagerFactory implements Factory<PreferencesAppManager> {
    public final DependencyFactory2 module;
    public final Provider<Application> applicationProvider;
    public final Provider<DatabaseUserManager> databaseUserManagerProvider;
    public final Provider<AccountProvider> accountProviderProvider;

    public PreferencesAppManagerFactory(DependencyFactory2 module, Provider<Application> applicationProvider, Provider<DatabaseUserManager> databaseUserManagerProvider, Provider<AccountProvider> accountProviderProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.databaseUserManagerProvider = databaseUserManagerProvider;
        this.accountProviderProvider = accountProviderProvider;
    }

    public static PreferencesAppManagerFactory create(DependencyFactory2 module, Provider<Application> applicationProvider, Provider<DatabaseUserManager> databaseUserManagerProvider, Provider<AccountProvider> accountProviderProvider) {
        return new PreferencesAppManagerFactory(module, applicationProvider, databaseUserManagerProvider, accountProviderProvider);
    }

    /**
     * Callable without a factory instance. checkNotNullFromProvides throws a NullPointerException
     * if provideSyncer returns null, so callers never receive null.
     */
    public static PreferencesAppManager provide(DependencyFactory2 instance, Application application, DatabaseUserManager databaseUserManager, AccountProvider accountProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideSyncer(application, databaseUserManager, accountProvider));
    }

    @Override
    public PreferencesAppManager get() {
        // Every call fetches fresh values from the three providers and calls the module again, so
        // two get calls give two managers unless the module itself reuses one.
        return provide(module, applicationProvider.get(), databaseUserManagerProvider.get(), accountProviderProvider.get());
    }
}
