/*
 * Builds a DeviceLinkingManager for dependency injection from a module and three providers. get
 * pulls a value from each provider and passes them to provideInstance, which asks the module to
 * build the manager and passes the result through ClientPreconditions.checkNonNullProvides. create
 * is a static alternative to the constructor with the same arguments.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

public final class ProvideFactory implements Factory<DeviceLinkingManager> {
  public final ProvideModule module;

  public final Provider<Context> contextProvider;

  public final Provider<DatabaseDeviceManager> databaseDeviceManagerProvider;

  public final Provider<AccountProvider> preferencesAccountManagerProvider;

  public ProvideFactory(ProvideModule module, Provider<Context> contextProvider,
      Provider<DatabaseDeviceManager> databaseDeviceManagerProvider,
      Provider<AccountProvider> preferencesAccountManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseDeviceManagerProvider = databaseDeviceManagerProvider;
    this.preferencesAccountManagerProvider = preferencesAccountManagerProvider;
  }

  @Override
  public DeviceLinkingManager get() {
    return provideInstance(module, contextProvider.get(), databaseDeviceManagerProvider.get(),
        preferencesAccountManagerProvider.get());
  }

  public static ProvideFactory create(ProvideModule module,
      Provider<Context> contextProvider,
      Provider<DatabaseDeviceManager> databaseDeviceManagerProvider,
      Provider<AccountProvider> preferencesAccountManagerProvider) {
    return new ProvideFactory(module, contextProvider, databaseDeviceManagerProvider,
        preferencesAccountManagerProvider);
  }

  /**
   * Static so a caller holding ready values can build the manager without providers.
   */
  public static DeviceLinkingManager provideInstance(ProvideModule module, Context context,
      DatabaseDeviceManager databaseDeviceManager, AccountProvider preferencesAccountManager) {
    return ClientPreconditions.checkNonNullProvides(
        module.provideDeviceLinkingManager(context, databaseDeviceManager, preferencesAccountManager));
  }
}
