/*
 * Holds the device database manager and the account provider given at construction; the class
 * defines no methods.
 */
package unnamed;

public class DeviceDetailsViewModel {
    public final DatabaseDeviceManager databaseDeviceManager;
    public final AccountProvider accountProvider;

    public DeviceDetailsViewModel(DatabaseDeviceManager databaseDeviceManager, AccountProvider accountProvider) {
        this.databaseDeviceManager = databaseDeviceManager;
        this.accountProvider = accountProvider;
    }
}
