package unnamed;

import dagger.internal.Factory;

import android.app.Application;

import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialViewModel;

public final class PairingTutorialViewModelFactory implements Factory<PairingTutorialViewModel> {
    /**
     * Fails fast if the module returns null instead of handing a null view model onward.
     */
    public static PairingTutorialViewModel provideViewModel(PairingTutorialModule serviceFactory, Application application, AnalyticsManager analyticsManager) {
        return ProvidedChecks.checkNotNull(serviceFactory.create(application, analyticsManager));
    }

}
