package unnamed;

import android.app.Application;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class DeviceNotificationsModule {

    public DeviceNotificationsViewModel provideDeviceNotificationsViewModel(Application application, DatabaseDeviceManager databaseDeviceManager, AccountProvider accountProvider, DeviceLinkingManager deviceLinkingManager) {
        return new DeviceNotificationsViewModel(application, databaseDeviceManager, accountProvider, deviceLinkingManager);
    }
}
