package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.zones.ZonesFragment;

public final class ZonesFragmentMembersInjector {
  public static void injectViewModelFactory(ZonesFragment instance, ZonesPresenter zonesPresenter) {
    // The factory is stored in the fragment's field named presenter.
    instance.presenter = zonesPresenter;
  }

  public static void injectPreferencesManager(ZonesFragment instance, PreferencesAppManager preferencesAppManager) {
    // Stored in the field named preferenceManager.
    instance.preferenceManager = preferencesAppManager;
  }
}
