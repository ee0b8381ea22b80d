/*
 * Static provider for the pairing tutorial view model. The module builds it from the application
 * and the two managers, and a null result throws NullPointerException here rather than passing on.
 */
package unnamed;

import dagger.internal.Preconditions;

import android.app.Application;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialViewModel;

public final class PairingTutorialViewModelFactory implements ClientSupplier<PairingTutorialViewModel> {
    public static PairingTutorialViewModel provideViewModel(PairingTutorialModule serviceFactory, Application application, FirebaseAnalyticsManager analyticsManager, GeonauteSdkManager geonauteSdkManager) {
        return Preconditions.checkNotNullFromProvides(serviceFactory.create(application, analyticsManager, geonauteSdkManager));
    }

}
