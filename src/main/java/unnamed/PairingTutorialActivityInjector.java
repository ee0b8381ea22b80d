package unnamed;

import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialActivity;
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialViewModel;

/**
 * Sets the injected fields of PairingTutorialActivity; each call overwrites the field.
 */
public final class PairingTutorialActivityInjector {

    public static void injectAnalytics(PairingTutorialActivity instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.viewModelFactory = firebaseAnalyticsManager;
    }

    public static void injectPairingTutorialViewModel(PairingTutorialActivity instance, PairingTutorialViewModel pairingTutorialViewModel) {
        instance.viewModel = pairingTutorialViewModel;
    }
}
