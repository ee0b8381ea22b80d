/*
 * Builds DeviceDetailsViewModel from the device database manager and the account provider, passing
 * both straight to its constructor.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class DeviceDetailsModule {

    public DeviceDetailsViewModel provideDeviceDetailsViewModel(DatabaseDeviceManager databaseDeviceManager, AccountProvider accountProvider) {
        return new DeviceDetailsViewModel(databaseDeviceManager, accountProvider);
    }
}
