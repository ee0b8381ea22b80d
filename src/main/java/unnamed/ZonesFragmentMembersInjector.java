/*
 * Dagger members injector for ZonesFragment: each injection takes a value from both providers and
 * assigns them to the fragment's presenter and preference manager fields.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.zones.ZonesFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ZonesFragmentMembersInjector implements MembersInjector<ZonesFragment> {
  private final Provider<ZonesPresenter> viewModelFactoryProvider;
  private final Provider<PreferencesAppManager> preferencesManagerProvider;

  public ZonesFragmentMembersInjector(
      Provider<ZonesPresenter> viewModelFactoryProvider,
      Provider<PreferencesAppManager> preferencesManagerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public void injectMembers(ZonesFragment instance) {
    // The presenter is set before the preference manager; each static setter can also be called on
    // its own to set one field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Despite the name viewModelFactory, this setter assigns a ZonesPresenter to the fragment's
   * presenter field.
   */
  public static void injectViewModelFactory(ZonesFragment instance, ZonesPresenter zonesPresenter) {
    instance.presenter = zonesPresenter;
  }

  public static void injectPreferencesManager(ZonesFragment instance, PreferencesAppManager preferencesAppManager) {
    instance.preferenceManager = preferencesAppManager;
  }
}
