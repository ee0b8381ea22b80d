/*
 * Builds the dashboard configuration presenter from its two managers.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class EditDashboardModule {

    public DashboardConfigContract provideDashboardConfigContract(DatabaseUserManager databaseUserManager, PreferencesAppManager preferencesAppManager) {
        // Returned as DashboardConfigContract, so callers depend only on the contract.
        return new DashboardConfigPresenter(databaseUserManager, preferencesAppManager);
    }
}
