package unnamed;

/**
 * Builds a Client from the module using a service and an SDK manager that come from providers.
 */
public final class ClientFactory implements z72<Client> {

    public final Module module;
    public final mo6<Service3> serviceProvider;
    public final mo6<SdkManager> sdkManagerProvider;

    public ClientFactory(
            Module module,
            mo6<Service3> serviceProvider,
            mo6<SdkManager> sdkManagerProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.sdkManagerProvider = sdkManagerProvider;
    }

    public static ClientFactory create(
            Module module,
            mo6<Service3> serviceProvider,
            mo6<SdkManager> sdkManagerProvider) {
        return new ClientFactory(module, serviceProvider, sdkManagerProvider);
    }

    public static Client provideClient(Module module, Service3 service, SdkManager sdkManager) {
        // jd6.e is applied to the module's result before it is returned.
        return jd6.e(module.provideClient(service, sdkManager));
    }

    @Override
    public Client get() {
        // Both providers are queried on every get, so each call builds a new Client from whatever
        // they hand back at that moment.
        return provideClient(module, serviceProvider.get(), sdkManagerProvider.get());
    }
}
