package unnamed;

import android.app.Application;
import dagger.internal.Preconditions;

/**
 * Builds the object through DeviceNotificationsModule.provideDeviceNotificationsViewModel; a null from the module fails here.
 */
public final class DeviceNotificationsViewModelFactory {
    public static DeviceNotificationsViewModel create(DeviceNotificationsModule module, Application application, DatabaseDeviceManager databaseDeviceManager, AccountProvider accountProvider, DeviceLinkingManager deviceLinkingManager) {
        return Preconditions.checkNotNullFromProvides(module.provideDeviceNotificationsViewModel(application, databaseDeviceManager, accountProvider, deviceLinkingManager));
    }
}
