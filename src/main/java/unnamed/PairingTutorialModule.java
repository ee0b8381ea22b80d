/*
 * Builds the pairing tutorial view model from the application, analytics manager and SDK manager
 * handed in, and keeps no reference to any of them.
 */
package unnamed;

import android.app.Application;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialViewModel;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class PairingTutorialModule {

    public PairingTutorialViewModel create(Application application, FirebaseAnalyticsManager analyticsManager, GeonauteSdkManager geonauteSdkManager) {
        return new PairingTutorialViewModel(application, analyticsManager, geonauteSdkManager);
    }
}
