/*
 * Builds the presenter with its no-argument constructor. The view is attached to it later through
 * attachView.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class DashboardModule {

    public DashboardPresenter provideDashboardPresenter(PreferencesAppManager preferencesAppManager, AccountProvider accountProvider, DatabaseDeviceManager databaseDeviceManager) {
        return new DashboardPresenter();
    }
}
