/*
 * Supplies a ProvidedService from a ServiceModule: get delegates to the static provideNonNull,
 * which asks the module on each call and passes the result to NullChecks2.checkNotNull.
 */
package unnamed;

public final class ServiceProvideFactory implements ProvisionFactory<ProvidedService> {
    public final ServiceModule module;
    
    @Override
    public ProvidedService get() {
        return provideNonNull(module);
    }

    public ServiceProvideFactory(final ServiceModule module) {
        super();
        // The module is kept as given and used by every later get call.
        this.module = module;
    }
    
    /**
     * Same result as the constructor; gives callers a static entry point.
     */
    public static ServiceProvideFactory create(final ServiceModule module) {
        return new ServiceProvideFactory(module);
    }
    
    public static ProvidedService provideNonNull(final ServiceModule module) {
        return NullChecks2.checkNotNull(module.provideService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
