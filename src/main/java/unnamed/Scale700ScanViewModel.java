/*
 * Holds its collaborators as public final fields, each set once in the constructor: the
 * application, the device SDK manager, account and preference objects, the repository, the
 * scheduler, analytics and the user database manager.
 */
package unnamed;

import android.app.Application;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;

public class Scale700ScanViewModel {

    /**
     * What the scale scan screen is told: ViewStateConsumer hands each state to the screen's
     * callback.
     */
    public enum ViewState {
    }

    public final Application application;
    public final GeonauteSdkManager bluetoothSdkManager;
    /**
     * The field names do not match the types here. preferencesManager is the AccountProvider,
     * linkdataRequestsManager the LinkdataRepository, and bluetoothStateCentralizer the
     * NotificationScheduler.
     */
    public final AccountProvider preferencesManager;
    public final PreferencesAppManager preferencesAppManager;
    public final LinkdataRepository linkdataRequestsManager;
    public final NotificationScheduler bluetoothStateCentralizer;
    public final FirebaseAnalyticsManager firebaseAnalyticsManager;
    public final DatabaseUserManager databaseUserManager;

    /**
     * Stores the arguments as given, with no null checks.
     */
    public Scale700ScanViewModel(Application application, GeonauteSdkManager bluetoothSdkManager, AccountProvider preferencesManager, PreferencesAppManager preferencesAppManager, LinkdataRepository linkdataRequestsManager, NotificationScheduler bluetoothStateCentralizer, FirebaseAnalyticsManager firebaseAnalyticsManager, DatabaseUserManager databaseUserManager) {
        this.application = application;
        this.bluetoothSdkManager = bluetoothSdkManager;
        this.preferencesManager = preferencesManager;
        this.preferencesAppManager = preferencesAppManager;
        this.linkdataRequestsManager = linkdataRequestsManager;
        this.bluetoothStateCentralizer = bluetoothStateCentralizer;
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
        this.databaseUserManager = databaseUserManager;
    }
}
