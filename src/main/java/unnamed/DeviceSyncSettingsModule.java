/*
 * Builds a new SetupScaleProfileViewModel for the scale profile step from four dependencies,
 * caching nothing.
 */
package unnamed;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class DeviceSyncSettingsModule {

    /**
     * Arguments are forwarded in order, without null checks.
     */
    public SetupScaleProfileViewModel provideSetupScaleProfileViewModel(DatabaseUserManager databaseUserManager, AccountProvider accountProvider, GeonauteSdkManager geonauteSdkManager, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        return new SetupScaleProfileViewModel(databaseUserManager, accountProvider, geonauteSdkManager, firebaseAnalyticsManager);
    }
}
