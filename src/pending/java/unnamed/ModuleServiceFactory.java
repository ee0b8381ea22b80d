/*
 * Provision factory for ModuleService. Each get() pulls a ServiceModule.Factory from the injected
 * provider and passes it to the static provide, which builds a new ModuleService every time, so
 * nothing is cached here.
 */
package unnamed;

public final class ModuleServiceFactory implements ProvisionFactory<ModuleService> {
    public final DependencyProvider<ServiceModule.Factory> provider;

    public ModuleServiceFactory(DependencyProvider<ServiceModule.Factory> provider) {
        this.provider = provider;
    }

    public static ModuleServiceFactory create(DependencyProvider<ServiceModule.Factory> provider) {
        return new ModuleServiceFactory(provider);
    }

    public static ModuleService provide(ServiceModule.Factory factory) {
        return new ModuleService(factory);
    }

    @Override
    public ModuleService get() {
        return provide(this.provider.get());
    }
}
