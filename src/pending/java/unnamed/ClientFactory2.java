package unnamed;

import dagger.internal.Factory;

public final class ClientFactory2 implements Factory<ClientOptions.Builder> {
  public final ClientModule module;

  public ClientFactory2(ClientModule module) {
    this.module = module;
  }

  public static ClientFactory2 create(ClientModule module) {
    return new ClientFactory2(module);
  }

  /**
   * Passes whatever getOptions returns through ClientPreconditions.checkBuilder before handing it
   * out.
   */
  public static ClientOptions.Builder provideClient(ClientModule module) {
    return ClientPreconditions.checkBuilder(module.getOptions());
  }

  @Override
  public ClientOptions.Builder get() {
    return provideClient(module);
  }
}
