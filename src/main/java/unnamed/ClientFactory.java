package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a WatchfaceSdkController from the module using a service and an SDK manager that come from providers.
 */
public final class ClientFactory implements Factory<WatchfaceSdkController> {

    public final FeatureModule module;
    public final Provider<WatchfaceRepository> serviceProvider;
    public final Provider<SdkManager> sdkManagerProvider;

    public ClientFactory(
            FeatureModule module,
            Provider<WatchfaceRepository> serviceProvider,
            Provider<SdkManager> sdkManagerProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.sdkManagerProvider = sdkManagerProvider;
    }

    public static ClientFactory create(
            FeatureModule module,
            Provider<WatchfaceRepository> serviceProvider,
            Provider<SdkManager> sdkManagerProvider) {
        return new ClientFactory(module, serviceProvider, sdkManagerProvider);
    }

    public static WatchfaceSdkController createWatchfaceSdkController(FeatureModule module, WatchfaceRepository service, SdkManager sdkManager) {
        // Preconditions.checkNotNullFromProvides is applied to the module's result before it is returned.
        return Preconditions.checkNotNullFromProvides(module.createWatchfaceSdkController(service, sdkManager));
    }

    @Override
    public WatchfaceSdkController get() {
        // Both providers are queried on every get, so each call builds a new WatchfaceSdkController from whatever
        // they hand back at that moment.
        return createWatchfaceSdkController(module, serviceProvider.get(), sdkManagerProvider.get());
    }
}
