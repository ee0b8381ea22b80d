package unnamed;

public final class ProviderFactory3 implements ProvisionFactory<Dependency> {
  public final ProviderModule module;

  public ProviderFactory3(ProviderModule module) {
    this.module = module;
  }

  @Override
  public Dependency get() {
    return provide(module);
  }

  public static ProviderFactory3 create(ProviderModule module) {
    return new ProviderFactory3(module);
  }

  public static Dependency provide(ProviderModule instance) {
    // A null from the module throws here instead of reaching consumers, because the provide method
    // is not @Nullable.
    return NullChecks2.checkNotNull(instance.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
