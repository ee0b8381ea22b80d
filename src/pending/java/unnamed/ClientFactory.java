package unnamed;

/**
 * Builds a WatchfaceSdkController from the module using a service and an SDK manager that come from providers.
 */
public final class ClientFactory implements z72<WatchfaceSdkController> {

    public final ComponentFactory2 module;
    public final mo6<WatchfaceRepository> serviceProvider;
    public final mo6<SdkManager> sdkManagerProvider;

    public ClientFactory(
            ComponentFactory2 module,
            mo6<WatchfaceRepository> serviceProvider,
            mo6<SdkManager> sdkManagerProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.sdkManagerProvider = sdkManagerProvider;
    }

    public static ClientFactory create(
            ComponentFactory2 module,
            mo6<WatchfaceRepository> serviceProvider,
            mo6<SdkManager> sdkManagerProvider) {
        return new ClientFactory(module, serviceProvider, sdkManagerProvider);
    }

    public static WatchfaceSdkController createWatchfaceSdkController(ComponentFactory2 module, WatchfaceRepository service, SdkManager sdkManager) {
        // jd6.e is applied to the module's result before it is returned.
        return jd6.e(module.createWatchfaceSdkController(service, sdkManager));
    }

    @Override
    public WatchfaceSdkController get() {
        // Both providers are queried on every get, so each call builds a new WatchfaceSdkController from whatever
        // they hand back at that moment.
        return createWatchfaceSdkController(module, serviceProvider.get(), sdkManagerProvider.get());
    }
}
