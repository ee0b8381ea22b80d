/*
 * Holds the factory method that PairingSelectProductViewModelFactory.create calls to build the
 * select-product view model.
 */
package unnamed;

import android.app.Application;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductViewModel;
import com.torrodex.decathlonconnect.usecase.business.device.IsDevicePairingPossibleUseCase;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class PairingSelectProductModule {

    /**
     * Passes all four arguments unchanged, in the same order, to the PairingSelectProductViewModel
     * constructor.
     */
    public PairingSelectProductViewModel providePairingSelectProductViewModel(Application application, FirebaseAnalyticsManager firebaseAnalyticsManager, PreferencesAppManager preferencesAppManager, IsDevicePairingPossibleUseCase isDevicePairingPossibleUseCase) {
        return new PairingSelectProductViewModel(application, firebaseAnalyticsManager, preferencesAppManager, isDevicePairingPossibleUseCase);
    }
}
