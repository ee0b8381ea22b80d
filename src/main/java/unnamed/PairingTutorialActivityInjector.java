/*
 * Dagger members injector for the pairing tutorial activity. injectMembers pulls one analytics
 * manager and one view model from its providers and writes them into the activity's fields; the
 * static methods let each field be set on its own.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialActivity;
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PairingTutorialActivityInjector implements MembersInjector<PairingTutorialActivity> {
    private final Provider<FirebaseAnalyticsManager> analyticsProvider;
    private final Provider<PairingTutorialViewModel> pairingTutorialViewModelProvider;

    public PairingTutorialActivityInjector(
            Provider<FirebaseAnalyticsManager> analyticsProvider,
            Provider<PairingTutorialViewModel> pairingTutorialViewModelProvider) {
        this.analyticsProvider = analyticsProvider;
        this.pairingTutorialViewModelProvider = pairingTutorialViewModelProvider;
    }

    @Override
    public void injectMembers(PairingTutorialActivity instance) {
        // Each provider is asked once per injection, so whether the activity gets a shared object
        // or a new one depends on how that provider was bound.
        injectAnalytics(instance, analyticsProvider.get());
        injectPairingTutorialViewModel(instance, pairingTutorialViewModelProvider.get());
    }

    public static void injectAnalytics(PairingTutorialActivity instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.viewModelFactory = firebaseAnalyticsManager;
    }

    public static void injectPairingTutorialViewModel(PairingTutorialActivity instance, PairingTutorialViewModel pairingTutorialViewModel) {
        instance.viewModel = pairingTutorialViewModel;
    }
}
