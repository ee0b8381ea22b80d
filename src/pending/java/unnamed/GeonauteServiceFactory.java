/*
 * Builds a DeviceCallback by checking eight collaborators for null and handing them, in the same
 * order, to a new WeightPresenter. The factory keeps no state, so each call returns a separate
 * presenter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;

public final class GeonauteServiceFactory {

    public final DeviceCallback create(
        Context context,
        GeonauteSdkManager geonauteSdkManager,
        AccountProvider preferencesAccountManager,
        DatabaseUserManager databaseUserManager,
        DatabaseDeviceManager databaseDeviceManager,
        LinkdataRepository linkdataRequestsManager,
        ConnectionManager firebaseAnalyticsManager,
        PreferencesAppManager preferencesAppManager
    ) {
        // Every argument is checked before anything is built, so a null fails here with an
        // exception naming the parameter instead of surfacing later inside the presenter.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(geonauteSdkManager, "geonauteSdkManager");
        Intrinsics.checkNotNullParameter(preferencesAccountManager, "preferencesAccountManager");
        Intrinsics.checkNotNullParameter(databaseUserManager, "databaseUserManager");
        Intrinsics.checkNotNullParameter(databaseDeviceManager, "databaseDeviceManager");
        Intrinsics.checkNotNullParameter(linkdataRequestsManager, "linkdataRequestsManager");
        Intrinsics.checkNotNullParameter(firebaseAnalyticsManager, "firebaseAnalyticsManager");
        Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
        // The constructor is positional, so argument order must match it; the ConnectionManager
        // argument is passed under the parameter name firebaseAnalyticsManager without change.
        return new WeightPresenter(
            context,
            geonauteSdkManager,
            preferencesAccountManager,
            databaseUserManager,
            databaseDeviceManager,
            linkdataRequestsManager,
            firebaseAnalyticsManager,
            preferencesAppManager
        );
    }
}
