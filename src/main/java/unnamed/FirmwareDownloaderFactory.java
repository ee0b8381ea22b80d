/*
 * Supplies FirmwareDownloader instances. get hands a repository from the provider, together with
 * the module, to the static provide. provide calls FeatureModule.createLinkDataRepository and
 * passes the result through ClientPreconditions.checkNonNullProvides before returning it.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirmwareDownloaderFactory implements Factory<FirmwareDownloader> {
  public final FeatureModule module;

  public final Provider<LinkdataRepository> provider;

  public FirmwareDownloaderFactory(FeatureModule module,
      Provider<LinkdataRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FirmwareDownloader get() {
    // provider.get() is called on every get(), and this class keeps no instance of its own.
    return provide(module, provider.get());
  }

  public static FirmwareDownloaderFactory create(FeatureModule module,
      Provider<LinkdataRepository> provider) {
    // Equivalent to the constructor; both values are stored as given, with no null check.
    return new FirmwareDownloaderFactory(module, provider);
  }

  /**
   * The static form lets callers build the value from a module and repository directly, without
   * creating a factory.
   */
  public static FirmwareDownloader provide(FeatureModule instance,
      LinkdataRepository repository) {
    return ClientPreconditions.checkNonNullProvides(instance.createLinkDataRepository(repository));
  }
}
