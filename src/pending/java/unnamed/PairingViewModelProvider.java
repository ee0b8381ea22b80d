/*
 * Static helper that builds a PairingViewModel by forwarding eleven dependencies to
 * PairingViewModelFactory and passing the result through ClientPreconditions.checkNonNullProvides.
 */
package unnamed;

import android.app.Application;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.screens.pairing.pairing.PairingViewModel;

public final class PairingViewModelProvider implements ObjectFactory<PairingViewModel> {
    public static PairingViewModel createPairingViewModel(PairingViewModelFactory pairingViewModelFactory, Application application, GeonauteSdkManager geonauteSdkManager, SdkManager sdkManager, DatabaseDeviceManager databaseDeviceManager, AccountManager accountManager, LinkdataRepository linkdataRepository, NotificationScheduler notificationScheduler, ConnectionManager connectionManager, DeviceLinkingManager deviceLinkingManager, DatabaseUserManager databaseUserManager, LoginViewModel loginViewModel) {
        // Arguments are forwarded positionally in the same order they arrive, so this signature
        // and the factory method's parameter order must stay aligned; the returned view model is
        // whatever checkNonNullProvides hands back.
        return ClientPreconditions.checkNonNullProvides(pairingViewModelFactory.createPairingViewModel(application, geonauteSdkManager, sdkManager, databaseDeviceManager, accountManager, linkdataRepository, notificationScheduler, connectionManager, deviceLinkingManager, databaseUserManager, loginViewModel));
    }
}
