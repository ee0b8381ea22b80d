package unnamed;

/**
 * Holds what the dependency graph hands to it.
 */
public class DeviceDetailsViewModel {
    public final DatabaseDeviceManager databaseDeviceManager;
    public final AccountProvider accountProvider;

    public DeviceDetailsViewModel(DatabaseDeviceManager databaseDeviceManager, AccountProvider accountProvider) {
        this.databaseDeviceManager = databaseDeviceManager;
        this.accountProvider = accountProvider;
    }
}
