/*
 * Static entry that passes the application and the four managers, in this order, to the given
 * module's create method and returns the view model it builds.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Preconditions;

/**
 * Builds the object through ProductSettingsViewModelFactory.provideProductSettingsConfigurationViewModel; a null from the module fails here.
 */
public final class ProductSettingsConfigurationViewModelFactory {
    public static ProductSettingsConfigurationViewModel create(ProductSettingsViewModelFactory module, Application application, PreferencesAppManager preferencesAppManager, AccountProvider accountProvider, DatabaseDeviceManager databaseDeviceManager, DatabaseUserManager databaseUserManager) {
        // checkNotNullFromProvides returns its argument unchanged when it is not null.
        return Preconditions.checkNotNullFromProvides(module.create(application, preferencesAppManager, accountProvider, databaseDeviceManager, databaseUserManager));
    }
}
