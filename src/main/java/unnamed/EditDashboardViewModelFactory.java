/*
 * Static entry point that creates the dashboard configuration contract.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the object through EditDashboardModule.provideDashboardConfigContract; a null from the module fails here.
 */
public final class EditDashboardViewModelFactory {
    /**
     * Static, so no factory instance is needed; the arguments go straight to the module.
     */
    public static DashboardConfigContract create(EditDashboardModule module, DatabaseUserManager databaseUserManager, PreferencesAppManager preferencesAppManager) {
        return Preconditions.checkNotNullFromProvides(module.provideDashboardConfigContract(databaseUserManager, preferencesAppManager));
    }
}
