/*
 * Builds the weighing screen's presenter as a WeightPresenter but returns it as
 * WeightPresenterContract, so callers depend only on the contract. The eight collaborators pass
 * straight through in the same order, and each call makes a new presenter.
 */
package unnamed;

import android.content.Context;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class GetWeightModule {

    public WeightPresenterContract provideWeightPresenterContract(Context context, GeonauteSdkManager geonauteSdkManager, AccountProvider accountProvider, DatabaseUserManager databaseUserManager, DatabaseDeviceManager databaseDeviceManager, LinkdataRepository linkdataRepository, FirebaseAnalyticsManager firebaseAnalyticsManager, PreferencesAppManager preferencesAppManager) {
        return new WeightPresenter(context, geonauteSdkManager, accountProvider, databaseUserManager, databaseDeviceManager, linkdataRepository, firebaseAnalyticsManager, preferencesAppManager);
    }
}
