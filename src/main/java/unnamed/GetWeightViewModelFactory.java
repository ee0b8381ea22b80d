/*
 * create forwards the module and the eight collaborators unchanged to
 * provideWeightPresenterContract and passes the result through checkNotNullFromProvides, which
 * returns it as is or throws NullPointerException. It keeps no state and caches nothing, so each
 * call yields whatever the module builds.
 */
package unnamed;

import android.content.Context;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import dagger.internal.Preconditions;

/**
 * Builds the object through GetWeightModule.provideWeightPresenterContract; a null from the module fails here.
 */
public final class GetWeightViewModelFactory {
    public static WeightPresenterContract create(GetWeightModule module, Context context, GeonauteSdkManager geonauteSdkManager, AccountProvider accountProvider, DatabaseUserManager databaseUserManager, DatabaseDeviceManager databaseDeviceManager, LinkdataRepository linkdataRepository, FirebaseAnalyticsManager firebaseAnalyticsManager, PreferencesAppManager preferencesAppManager) {
        return Preconditions.checkNotNullFromProvides(module.provideWeightPresenterContract(context, geonauteSdkManager, accountProvider, databaseUserManager, databaseDeviceManager, linkdataRepository, firebaseAnalyticsManager, preferencesAppManager));
    }
}
