/*
 * Static helper that asks the module for a view model and passes the result through Dagger's null
 * check.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the object through DeviceDetailsModule.provideDeviceDetailsViewModel; a null from the module fails here.
 */
public final class DeviceDetailsViewModelFactory {
    public static DeviceDetailsViewModel create(DeviceDetailsModule module, DatabaseDeviceManager databaseDeviceManager, AccountProvider accountProvider) {
        // No caching: each call runs the module method again and returns what it built.
        return Preconditions.checkNotNullFromProvides(module.provideDeviceDetailsViewModel(databaseDeviceManager, accountProvider));
    }
}
