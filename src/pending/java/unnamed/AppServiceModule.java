/*
 * Provides an AppService by passing the application, device manager, account provider and config
 * provider to the factory, and passes the created service through ClientPreconditions.checkNotNull
 * before returning it.
 */
package unnamed;

import android.app.Application;

public final class AppServiceModule implements ClientSupplier<AppService> {

    public static AppService provideAppService(AppServiceFactory factory, Application application, DatabaseDeviceManager deviceManager,
                                         AccountProvider accountProvider, ConfigProvider configProvider) {
        AppService create = factory.create(application, deviceManager, accountProvider, configProvider);
        return ClientPreconditions.checkNotNull(create);
    }
}
