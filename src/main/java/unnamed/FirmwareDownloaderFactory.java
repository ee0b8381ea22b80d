package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirmwareDownloaderFactory implements Factory<FirmwareDownloader> {
  public final ComponentFactory2 module;

  public final Provider<LinkdataRepository> provider;

  public FirmwareDownloaderFactory(ComponentFactory2 module,
      Provider<LinkdataRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FirmwareDownloader get() {
    // provider.get() is called on every get(), and this class keeps no instance of its own.
    return provide(module, provider.get());
  }

  public static FirmwareDownloaderFactory create(ComponentFactory2 module,
      Provider<LinkdataRepository> provider) {
    return new FirmwareDownloaderFactory(module, provider);
  }

  /**
   * The static form lets callers build the value from a module and repository directly, without
   * creating a factory.
   */
  public static FirmwareDownloader provide(ComponentFactory2 instance,
      LinkdataRepository repository) {
    return ClientPreconditions.checkNonNullProvides(instance.createLinkDataRepository(repository));
  }
}
