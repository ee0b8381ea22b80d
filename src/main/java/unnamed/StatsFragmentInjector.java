/*
 * Fills the two injected fields of a StatsFragment. injectMembers takes one PreferencesAppManager
 * and one StatsPresenter from its providers, in that order, and hands them to the static setters,
 * which write the fragment's preferenceManager and presenter fields directly. The setters can also
 * be called on their own with objects already in hand.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.stats.StatsFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class StatsFragmentInjector implements MembersInjector<StatsFragment> {
    private final Provider<PreferencesAppManager> pairingManagerProvider;
    private final Provider<StatsPresenter> statsViewModelProvider;

    public StatsFragmentInjector(
            Provider<PreferencesAppManager> pairingManagerProvider,
            Provider<StatsPresenter> statsViewModelProvider) {
        this.pairingManagerProvider = pairingManagerProvider;
        this.statsViewModelProvider = statsViewModelProvider;
    }

    @Override
    public void injectMembers(StatsFragment instance) {
        // Each injection asks the providers again, and the fields are plain assignments, so
        // injecting twice replaces both objects.
        injectPairingManager(instance, pairingManagerProvider.get());
        injectStatsViewModel(instance, statsViewModelProvider.get());
    }

    public static void injectPairingManager(StatsFragment instance, PreferencesAppManager preferencesAppManager) {
        instance.preferenceManager = preferencesAppManager;
    }

    public static void injectStatsViewModel(StatsFragment instance, StatsPresenter statsPresenter) {
        instance.presenter = statsPresenter;
    }
}
