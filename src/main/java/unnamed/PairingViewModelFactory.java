/*
 * Builds a PairingViewModel by passing its ten collaborators straight to the constructor, in the
 * same order. It holds no state and adds no checks, so whatever is given, nulls included, is
 * forwarded as is.
 */
package unnamed;

import android.app.Application;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.screens.pairing.pairing.PairingViewModel;

public class PairingViewModelFactory {

    public PairingViewModel createPairingViewModel(
            Application application,
            GeonauteSdkManager geonauteSdkManager,
            SdkManager sdkManager,
            DatabaseDeviceManager databaseDeviceManager,
            AccountProvider accountProvider,
            LinkdataRepository linkdataRepository,
            NotificationScheduler notificationScheduler,
            FirebaseAnalyticsManager firebaseAnalyticsManager,
            DeviceLinkingManager deviceLinkingManager,
            DatabaseUserManager databaseUserManager) {
        // A fresh view model is created on every call; nothing is cached, so two calls give two
        // independent instances.
        return new PairingViewModel(
                application,
                geonauteSdkManager,
                sdkManager,
                databaseDeviceManager,
                accountProvider,
                linkdataRepository,
                notificationScheduler,
                firebaseAnalyticsManager,
                deviceLinkingManager,
                databaseUserManager);
    }
}
