package unnamed;

import android.app.Application;

/**
 * Holds what the dependency graph hands to it.
 */
public class DeviceNotificationsViewModel {
    public final Application application;
    public final DatabaseDeviceManager databaseDeviceManager;
    public final AccountProvider accountProvider;
    public final DeviceLinkingManager deviceLinkingManager;

    public DeviceNotificationsViewModel(Application application, DatabaseDeviceManager databaseDeviceManager, AccountProvider accountProvider, DeviceLinkingManager deviceLinkingManager) {
        this.application = application;
        this.databaseDeviceManager = databaseDeviceManager;
        this.accountProvider = accountProvider;
        this.deviceLinkingManager = deviceLinkingManager;
    }
}
