/*
 * Provider factory that asks its ServiceModule for the io.grpc s value on every get call and
 * caches nothing. Each result passes through NullChecks2.checkNotNull, with a message for the null
 * case.
 */
package unnamed;

import io.grpc.s;

public final class ServiceFactory implements ProvisionFactory<s> {
  public final ServiceModule module;

  public ServiceFactory(ServiceModule module) {
    this.module = module;
  }

  public static ServiceFactory create(ServiceModule module) {
    return new ServiceFactory(module);
  }

  public static s provideNonNull(ServiceModule module) {
    return NullChecks2.checkNotNull(module.getService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public s get() {
    return provideNonNull(module);
  }
}
