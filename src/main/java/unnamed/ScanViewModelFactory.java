/*
 * Builds the two scan view models from dependencies the caller passes in. Each method runs
 * Kotlin's non-null check on every argument before construction, so a null throws at once with
 * that parameter's name instead of failing later inside the view model. The factory holds no
 * state, so one instance can serve any number of calls.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;

public final class ScanViewModelFactory {
    /**
     * Forwards all eight dependencies to Scale700ScanViewModel in the order they arrive. Several
     * parameter names differ from their types (for example bluetoothStateCentralizer is a
     * NotificationScheduler), and the null-check messages use the parameter names.
     */
    public final Scale700ScanViewModel createScale700ScanViewModel(Application application, GeonauteSdkManager bluetoothSdkManager, AccountProvider preferencesManager, PreferencesAppManager preferencesAppManager, LinkdataRepository linkdataRequestsManager, NotificationScheduler bluetoothStateCentralizer, FirebaseAnalyticsManager firebaseAnalyticsManager, DatabaseUserManager databaseUserManager) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(bluetoothSdkManager, "bluetoothSdkManager");
        Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
        Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
        Intrinsics.checkNotNullParameter(linkdataRequestsManager, "linkdataRequestsManager");
        Intrinsics.checkNotNullParameter(bluetoothStateCentralizer, "bluetoothStateCentralizer");
        Intrinsics.checkNotNullParameter(firebaseAnalyticsManager, "firebaseAnalyticsManager");
        Intrinsics.checkNotNullParameter(databaseUserManager, "databaseUserManager");
        return new Scale700ScanViewModel(application, bluetoothSdkManager, preferencesManager, preferencesAppManager, linkdataRequestsManager, bluetoothStateCentralizer, firebaseAnalyticsManager, databaseUserManager);
    }

    /**
     * The argument order differs from createScale700ScanViewModel: here the SDK manager comes
     * first and the application second, so swapping call sites needs care.
     */
    public final DeviceScanViewModel createBluetoothScanner(GeonauteSdkManager bluetoothSdkManager, Application application, NotificationScheduler bluetoothStateCentralizer, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        Intrinsics.checkNotNullParameter(bluetoothSdkManager, "bluetoothSdkManager");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(bluetoothStateCentralizer, "bluetoothStateCentralizer");
        Intrinsics.checkNotNullParameter(firebaseAnalyticsManager, "firebaseAnalyticsManager");
        return new DeviceScanViewModel(bluetoothSdkManager, application, bluetoothStateCentralizer, firebaseAnalyticsManager);
    }
}
