package unnamed;

import dagger.MembersInjector;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.zones.ZonesFragment;

public final class ZonesFragmentMembersInjector  implements MembersInjector<ZonesFragment> {
  public static void injectViewModelFactory(ZonesFragment instance, ViewModelFactory viewModelFactory) {
    // The factory is stored in the fragment's field named presenter.
    instance.presenter = viewModelFactory;
  }

  public static void injectPreferencesManager(ZonesFragment instance, PreferencesAppManager preferencesAppManager) {
    // Stored in the field named preferenceManager.
    instance.preferenceManager = preferencesAppManager;
  }
}
