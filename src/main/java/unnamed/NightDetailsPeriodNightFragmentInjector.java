/*
 * Fills two fields of the night fragment from providers: the presenter field, and the
 * dataFormatter field from a PreferencesAppManager provider. injectMembers fetches both values on
 * each call and applies them in a fixed order, through static setters that can also be used alone.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.periodnight.NightDetailsPeriodNightFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NightDetailsPeriodNightFragmentInjector implements MembersInjector<NightDetailsPeriodNightFragment> {
    private final Provider<NightDetailsPeriodNightPresenter> nightDetailsViewModelProvider;
    private final Provider<PreferencesAppManager> pairingManagerProvider;

    public NightDetailsPeriodNightFragmentInjector(
            Provider<NightDetailsPeriodNightPresenter> nightDetailsViewModelProvider,
            Provider<PreferencesAppManager> pairingManagerProvider) {
        this.nightDetailsViewModelProvider = nightDetailsViewModelProvider;
        this.pairingManagerProvider = pairingManagerProvider;
    }

    @Override
    public void injectMembers(NightDetailsPeriodNightFragment instance) {
        // The presenter is set before dataFormatter; neither setter reads the other field, so the
        // order does not change the result.
        injectNightDetailsViewModel(instance, nightDetailsViewModelProvider.get());
        injectPairingManager(instance, pairingManagerProvider.get());
    }

    public static void injectNightDetailsViewModel(NightDetailsPeriodNightFragment instance, NightDetailsPeriodNightPresenter nightDetailsPeriodNightPresenter) {
        instance.presenter = nightDetailsPeriodNightPresenter;
    }

    public static void injectPairingManager(NightDetailsPeriodNightFragment instance, PreferencesAppManager preferencesAppManager) {
        instance.dataFormatter = preferencesAppManager;
    }
}
