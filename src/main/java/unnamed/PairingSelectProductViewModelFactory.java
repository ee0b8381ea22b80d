/*
 * Static entry point that builds a PairingSelectProductViewModel through a given module instance,
 * so the caller supplies both the module and its four dependencies.
 */
package unnamed;

import android.app.Application;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductViewModel;
import com.torrodex.decathlonconnect.usecase.business.device.IsDevicePairingPossibleUseCase;
import dagger.internal.Preconditions;

/**
 * Builds the object through PairingSelectProductModule.providePairingSelectProductViewModel; a null from the module fails here.
 */
public final class PairingSelectProductViewModelFactory {
    public static PairingSelectProductViewModel create(PairingSelectProductModule module, Application application, FirebaseAnalyticsManager firebaseAnalyticsManager, PreferencesAppManager preferencesAppManager, IsDevicePairingPossibleUseCase isDevicePairingPossibleUseCase) {
        // The arguments go to the module unchanged; checkNotNullFromProvides returns the same
        // object or throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providePairingSelectProductViewModel(application, firebaseAnalyticsManager, preferencesAppManager, isDevicePairingPossibleUseCase));
    }
}
