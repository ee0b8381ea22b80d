/*
 * Static factory that asks AppProvidersModule.provideAppManager for a ServiceProvider built from
 * the application, managers and loader. The result is passed through
 * ClientPreconditions.checkNonNullProvides before it is returned.
 */
package unnamed;

import android.app.Application;

public final class ServiceProviderFactory implements ClientSupplier<ServiceProvider> {

    public static ServiceProvider create(AppProvidersModule module, Application app, DatabaseDeviceManager deviceManager, PreferencesAppManager appManager, AccountManager accountManager, ConnectionManager connectionManager, UserRecordLoader loader) {
        ServiceProvider appManager1 = module.provideAppManager(app, deviceManager, appManager, accountManager, connectionManager, loader);
        return ClientPreconditions.checkNonNullProvides(appManager1);
    }

}
