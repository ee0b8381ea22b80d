package unnamed;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import dagger.internal.Preconditions;

/**
 * Builds the object through DeviceSyncSettingsModule.provideDeviceSyncSettingsViewModel; a null from the module fails here.
 */
public final class DeviceSyncSettingsViewModelFactory {
    public static DeviceSyncSettingsViewModel create(DeviceSyncSettingsModule module, DatabaseUserManager databaseUserManager, AccountProvider accountProvider, GeonauteSdkManager geonauteSdkManager, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        return Preconditions.checkNotNullFromProvides(module.provideDeviceSyncSettingsViewModel(databaseUserManager, accountProvider, geonauteSdkManager, firebaseAnalyticsManager));
    }
}
