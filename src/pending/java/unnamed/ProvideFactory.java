package unnamed;

import android.content.Context;

/**
 * Builds a DeviceLinkingManager from the module, using dependencies fetched when get() runs.
 */
public final class ProvideFactory implements ClientSupplier<DeviceLinkingManager> {
  public final DeviceLinkingModule module;

  public final DependencyProvider<Context> contextProvider;

  public final DependencyProvider<DatabaseDeviceManager> databaseDeviceManagerProvider;

  public final DependencyProvider<AccountProvider> preferencesAccountManagerProvider;

  public ProvideFactory(DeviceLinkingModule module, DependencyProvider<Context> contextProvider,
      DependencyProvider<DatabaseDeviceManager> databaseDeviceManagerProvider,
      DependencyProvider<AccountProvider> preferencesAccountManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseDeviceManagerProvider = databaseDeviceManagerProvider;
    this.preferencesAccountManagerProvider = preferencesAccountManagerProvider;
  }

  @Override
  public DeviceLinkingManager get() {
    // Each get() asks every provider again and calls the module again. Nothing is cached here.
    return provideInstance(module, contextProvider.get(), databaseDeviceManagerProvider.get(),
        preferencesAccountManagerProvider.get());
  }

  public static ProvideFactory create(DeviceLinkingModule module,
      DependencyProvider<Context> contextProvider,
      DependencyProvider<DatabaseDeviceManager> databaseDeviceManagerProvider,
      DependencyProvider<AccountProvider> preferencesAccountManagerProvider) {
    return new ProvideFactory(module, contextProvider, databaseDeviceManagerProvider,
        preferencesAccountManagerProvider);
  }

  public static DeviceLinkingManager provideInstance(DeviceLinkingModule module, Context context,
      DatabaseDeviceManager databaseDeviceManager, AccountProvider preferencesAccountManager) {
    // The module's result passes through checkNonNullProvides before it is returned.
    return ClientPreconditions.checkNonNullProvides(
        module.provideDeviceLinkingManager(context, databaseDeviceManager, preferencesAccountManager));
  }
}
