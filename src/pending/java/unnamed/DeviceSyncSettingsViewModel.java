package unnamed;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;

/**
 * Holds what the dependency graph hands to it.
 */
public class DeviceSyncSettingsViewModel {
    public final DatabaseUserManager databaseUserManager;
    public final AccountProvider accountProvider;
    public final GeonauteSdkManager geonauteSdkManager;
    public final FirebaseAnalyticsManager firebaseAnalyticsManager;

    public DeviceSyncSettingsViewModel(DatabaseUserManager databaseUserManager, AccountProvider accountProvider, GeonauteSdkManager geonauteSdkManager, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        this.databaseUserManager = databaseUserManager;
        this.accountProvider = accountProvider;
        this.geonauteSdkManager = geonauteSdkManager;
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
    }
}
