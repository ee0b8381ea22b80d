/*
 * Provision factory for Dependency. get() hands the stored module to the static provide, which
 * calls module.provide() anew on each call, so any caching is the module's own. create is a static
 * alias for the constructor.
 */
package unnamed;

public final class ProviderModuleFactory implements ProvisionFactory<Dependency> {
  public final ProviderModule module;

  public ProviderModuleFactory(ProviderModule module) {
    this.module = module;
  }

  @Override
  public Dependency get() {
    return provide(module);
  }

  public static ProviderModuleFactory create(ProviderModule module) {
    return new ProviderModuleFactory(module);
  }

  public static Dependency provide(ProviderModule instance) {
    // A null from the module throws here instead of reaching consumers, because the provide method
    // is not @Nullable.
    return NullChecks2.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
