/*
 * Builds app-level objects from dependencies handed in by the caller: each method first rejects
 * any null argument through Intrinsics.checkNotNullParameter, which throws with that parameter's
 * name, and then passes the arguments straight to a constructor, so every call yields a new
 * instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

public final class AppProvidersModule {
    /**
     * Returns a fresh PrefAppWrapper around the given manager.
     */
    public final PrefAppWrapper providePrefAppWrapper(PrefAppManager mPrefAppManager) {
        Intrinsics.checkNotNullParameter(mPrefAppManager, "mPrefAppManager");
        return new PrefAppWrapper(mPrefAppManager);
    }

    /**
     * Forwards all six dependencies to the AppManager constructor in the order received.
     */
    public final AppManager provideAppManager(Application application, ClockSource databaseDeviceManager, PrefAppManager prefAppManager, PreferencesAccountManager preferencesAccountManager, FirebaseAnalyticsManager firebaseAnalyticsManager, UserRecordLoader fetchActivityUserRecordsUseCase) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(databaseDeviceManager, "databaseDeviceManager");
        Intrinsics.checkNotNullParameter(prefAppManager, "prefAppManager");
        Intrinsics.checkNotNullParameter(preferencesAccountManager, "preferencesAccountManager");
        Intrinsics.checkNotNullParameter(firebaseAnalyticsManager, "firebaseAnalyticsManager");
        Intrinsics.checkNotNullParameter(fetchActivityUserRecordsUseCase, "fetchActivityUserRecordsUseCase");
        return new AppManager(application, databaseDeviceManager, prefAppManager, preferencesAccountManager, firebaseAnalyticsManager, fetchActivityUserRecordsUseCase);
    }
}
