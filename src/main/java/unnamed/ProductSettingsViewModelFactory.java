/*
 * Builds a ProductSettingsConfigurationViewModel from the application and four store objects,
 * after checking that none of the five arguments is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

public final class ProductSettingsViewModelFactory {
    public final ProductSettingsConfigurationViewModel create(
            Application application,
            PreferencesAppManager preferencesAppManager,
            AccountProvider preferencesAccountManager,
            DatabaseDeviceManager databaseDeviceManager,
            DatabaseUserManager databaseUserManager
    ) {
        // Each check throws an exception naming the parameter, so a null argument fails here,
        // before any view model is built.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
        Intrinsics.checkNotNullParameter(preferencesAccountManager, "preferencesAccountManager");
        Intrinsics.checkNotNullParameter(databaseDeviceManager, "databaseDeviceManager");
        Intrinsics.checkNotNullParameter(databaseUserManager, "databaseUserManager");
        // Arguments are forwarded unchanged and in the order received, and a new view model is
        // built on every call, with nothing cached.
        return new ProductSettingsConfigurationViewModel(
                application,
                preferencesAppManager,
                preferencesAccountManager,
                databaseDeviceManager,
                databaseUserManager
        );
    }
}
