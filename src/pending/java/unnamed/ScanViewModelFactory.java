package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.screens.pairing.scan.Scale700ScanViewModel;

/**
 * Builds the scan view models. Every argument is checked for null before anything is constructed,
 * so a missing dependency fails here, not inside the view model.
 */
public final class ScanViewModelFactory {
    /**
     * Arguments are forwarded positionally in this exact order, so the order must match the
     * Scale700ScanViewModel constructor.
     */
    public final Scale700ScanViewModel createScale700ScanViewModel(Application application, GeonauteSdkManager bluetoothSdkManager, AccountProvider preferencesManager, PreferencesAppManager preferencesAppManager, LinkdataRepository linkdataRequestsManager, NotificationScheduler bluetoothStateCentralizer, FirebaseAnalyticsManager firebaseAnalyticsManager, DatabaseUserManager databaseUserManager) {
        // The names given to checkParameter are what a failure reports, so keep them matching the
        // parameters.
        Intrinsics.checkParameter(application, "application");
        Intrinsics.checkParameter(bluetoothSdkManager, "bluetoothSdkManager");
        Intrinsics.checkParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkParameter(preferencesAppManager, "preferencesAppManager");
        Intrinsics.checkParameter(linkdataRequestsManager, "linkdataRequestsManager");
        Intrinsics.checkParameter(bluetoothStateCentralizer, "bluetoothStateCentralizer");
        Intrinsics.checkParameter(firebaseAnalyticsManager, "firebaseAnalyticsManager");
        Intrinsics.checkParameter(databaseUserManager, "databaseUserManager");
        return new Scale700ScanViewModel(application, bluetoothSdkManager, preferencesManager, preferencesAppManager, linkdataRequestsManager, bluetoothStateCentralizer, firebaseAnalyticsManager, databaseUserManager);
    }

    /**
     * Here bluetoothSdkManager comes before application, unlike createScale700ScanViewModel, and
     * the DeviceScanViewModel constructor takes them in this order.
     */
    public final DeviceScanViewModel createBluetoothScanner(GeonauteSdkManager bluetoothSdkManager, Application application, NotificationScheduler bluetoothStateCentralizer, ConnectionManager firebaseAnalyticsManager) {
        Intrinsics.checkParameter(bluetoothSdkManager, "bluetoothSdkManager");
        Intrinsics.checkParameter(application, "application");
        Intrinsics.checkParameter(bluetoothStateCentralizer, "bluetoothStateCentralizer");
        Intrinsics.checkParameter(firebaseAnalyticsManager, "firebaseAnalyticsManager");
        return new DeviceScanViewModel(bluetoothSdkManager, application, bluetoothStateCentralizer, firebaseAnalyticsManager);
    }
}
