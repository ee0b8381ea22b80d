package unnamed;

import android.content.Context;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import dagger.internal.Preconditions;

/**
 * Builds the object through GetWeightModule.provideDeviceCallback; a null from the module fails here.
 */
public final class GetWeightViewModelFactory {
    public static DeviceCallback create(GetWeightModule module, Context context, GeonauteSdkManager geonauteSdkManager, AccountProvider accountProvider, DatabaseUserManager databaseUserManager, DatabaseDeviceManager databaseDeviceManager, LinkdataRepository linkdataRepository, FirebaseAnalyticsManager firebaseAnalyticsManager, PreferencesAppManager preferencesAppManager) {
        return Preconditions.checkNotNullFromProvides(module.provideDeviceCallback(context, geonauteSdkManager, accountProvider, databaseUserManager, databaseDeviceManager, linkdataRepository, firebaseAnalyticsManager, preferencesAppManager));
    }
}
