/*
 * Static factory with no state. Each call forwards the preferences, account and device managers to
 * the module and returns the presenter it builds, after Dagger's not-null check.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the object through DashboardModule.provideDashboardPresenter; a null from the module fails here.
 */
public final class DashboardViewModelFactory {
    public static DashboardPresenter create(DashboardModule module, PreferencesAppManager preferencesAppManager, AccountProvider accountProvider, DatabaseDeviceManager databaseDeviceManager) {
        return Preconditions.checkNotNullFromProvides(module.provideDashboardPresenter(preferencesAppManager, accountProvider, databaseDeviceManager));
    }
}
