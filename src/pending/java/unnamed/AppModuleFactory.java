package unnamed;

import android.app.Application;

/**
 * Builds a ConnectionManager through the module on every get(). Nothing is cached here.
 */
public final class AppModuleFactory implements ClientSupplier<ConnectionManager> {
    public final AppModule module;
    public final DependencyProvider<Application> applicationProvider;

    public AppModuleFactory(AppModule module, DependencyProvider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static AppModuleFactory create(AppModule module, DependencyProvider<Application> applicationProvider) {
        return new AppModuleFactory(module, applicationProvider);
    }

    public static ConnectionManager provideValue(AppModule instance, Application application) {
        return ClientPreconditions.checkNonNullProvides(instance.provideConnectionManager(application));
    }

    @Override
    public ConnectionManager get() {
        // The application is fetched from its provider on each call.
        return provideValue(module, applicationProvider.get());
    }
}
