/*
 * Dagger-style provider of a FirebaseAnalyticsManager. Each get() fetches the Application from the
 * injected provider and passes it, with the stored AppModule, to the static provideValue.
 * provideValue calls provideConnectionManager and passes the result through
 * ClientPreconditions.checkNonNullProvides.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.app.Application;

/**
 * Builds a FirebaseAnalyticsManager through the module on every get(). Nothing is cached here.
 */
public final class AppModuleFactory implements Factory<FirebaseAnalyticsManager> {
    public final AppModule module;
    public final Provider<Application> applicationProvider;

    public AppModuleFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static AppModuleFactory create(AppModule module, Provider<Application> applicationProvider) {
        return new AppModuleFactory(module, applicationProvider);
    }

    public static FirebaseAnalyticsManager provideValue(AppModule instance, Application application) {
        return ClientPreconditions.checkNonNullProvides(instance.provideConnectionManager(application));
    }

    @Override
    public FirebaseAnalyticsManager get() {
        // The Application is read from its provider on every call, so whether the same Application
        // is reused depends on that provider, not on this factory.
        return provideValue(module, applicationProvider.get());
    }
}
