/*
 * Builds the device SDK manager from the seven collaborators the graph supplies, passing them to
 * its constructor in the same order. Every call makes a new manager, so whether one is shared is
 * decided outside this module.
 */
package unnamed;

import android.app.Application;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;

/**
 * Provides the device SDK manager of the application graph.
 */
public final class GeonauteModule {

    public GeonauteSdkManager provideGeonauteSdkManager(Application application, LinkdataRepository linkdataRepository,
                                                        DatabaseUserManager databaseUserManager, AccountProvider accountProvider,
                                                        PreferencesAppManager preferencesAppManager, LocationHelper locationHelper,
                                                        FirebaseAnalyticsManager firebaseAnalyticsManager) {
        return new GeonauteSdkManager(application, linkdataRepository, databaseUserManager, accountProvider,
                preferencesAppManager, locationHelper, firebaseAnalyticsManager);
    }
}
