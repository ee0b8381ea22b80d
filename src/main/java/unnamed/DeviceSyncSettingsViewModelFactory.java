/*
 * Static entry point that has DeviceSyncSettingsModule build the scale profile view model.
 */
package unnamed;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import dagger.internal.Preconditions;

/**
 * Builds the object through DeviceSyncSettingsModule.provideSetupScaleProfileViewModel; a null from the module fails here.
 */
public final class DeviceSyncSettingsViewModelFactory {
    /**
     * The module must be non-null; the four dependencies are forwarded in the same order without
     * checks.
     */
    public static SetupScaleProfileViewModel create(DeviceSyncSettingsModule module, DatabaseUserManager databaseUserManager, AccountProvider accountProvider, GeonauteSdkManager geonauteSdkManager, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        return Preconditions.checkNotNullFromProvides(module.provideSetupScaleProfileViewModel(databaseUserManager, accountProvider, geonauteSdkManager, firebaseAnalyticsManager));
    }
}
