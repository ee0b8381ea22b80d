/*
 * Builds a ProductSettingsConfigurationViewModel by passing the application and the preferences,
 * account, device and user managers to ServiceFactory.create. The result is returned after passing
 * through ProvisionChecks.checkNotNull.
 */
package unnamed;

import android.app.Application;

public final class ServiceProvider implements ClientSupplier<ProductSettingsConfigurationViewModel> {
    public static ProductSettingsConfigurationViewModel provideService(
            ServiceFactory serviceFactory,
            Application application,
            PreferencesAppManager repositoryManager,
            AccountProvider accountsProvider,
            DatabaseDeviceManager deviceManager,
            DatabaseUserManager userManager) {
        return ProvisionChecks.checkNotNull(serviceFactory.create(
                application,
                repositoryManager,
                accountsProvider,
                deviceManager,
                userManager));
    }

}
