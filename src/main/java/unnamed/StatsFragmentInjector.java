package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.stats.StatsFragment;

/**
 * Sets the injected fields of StatsFragment; each call overwrites the field.
 */
public final class StatsFragmentInjector {

    public static void injectPairingManager(StatsFragment instance, PreferencesAppManager preferencesAppManager) {
        instance.preferenceManager = preferencesAppManager;
    }

    public static void injectStatsViewModel(StatsFragment instance, StatsPresenter statsPresenter) {
        instance.presenter = statsPresenter;
    }
}
