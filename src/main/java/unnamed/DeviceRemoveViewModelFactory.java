/*
 * Builds a DeviceRemoveViewModel from six collaborators. It rejects any null argument before
 * construction and passes the collaborators on in the order the constructor takes them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.delete.DeviceRemoveViewModel;

public final class DeviceRemoveViewModelFactory {

    public final DeviceRemoveViewModel createDeviceRemoveViewModel(
            GeonauteSdkManager geonauteSdkManager,
            AccountProvider preferencesAccountManager,
            PreferencesAppManager preferencesAppManager,
            DeviceLinkingManager deviceLinkingManager,
            DatabaseDeviceManager databaseDeviceManager,
            FirebaseAnalyticsManager firebaseAnalyticsManager
    ) {
        // Each check throws as soon as it meets a null and names the parameter. The first null in
        // declaration order is the one reported, and no view model is created.
        Intrinsics.checkNotNullParameter(geonauteSdkManager, "geonauteSdkManager");
        Intrinsics.checkNotNullParameter(preferencesAccountManager, "preferencesAccountManager");
        Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
        Intrinsics.checkNotNullParameter(deviceLinkingManager, "deviceLinkingManager");
        Intrinsics.checkNotNullParameter(databaseDeviceManager, "databaseDeviceManager");
        Intrinsics.checkNotNullParameter(firebaseAnalyticsManager, "firebaseAnalyticsManager");

        // A new instance is returned on every call. The factory has no fields, so view models it
        // creates share nothing through it.
        return new DeviceRemoveViewModel(
                geonauteSdkManager,
                preferencesAccountManager,
                preferencesAppManager,
                deviceLinkingManager,
                databaseDeviceManager,
                firebaseAnalyticsManager
        );
    }
}
