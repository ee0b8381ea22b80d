package unnamed;

public final class ServiceFactory2 implements ProvisionFactory<ModuleService> {
    public final DependencyProvider<ServiceModule.Factory> provider;

    public ServiceFactory2(DependencyProvider<ServiceModule.Factory> provider) {
        this.provider = provider;
    }

    public static ServiceFactory2 create(DependencyProvider<ServiceModule.Factory> provider) {
        return new ServiceFactory2(provider);
    }

    public static ModuleService provide(ServiceModule.Factory factory) {
        return new ModuleService(factory);
    }

    @Override
    public ModuleService get() {
        return provide(this.provider.get());
    }
}
