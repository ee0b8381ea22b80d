/*
 * Looks up the stored device for the current account id and maps it to the SDK device model.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import io.reactivex.Maybe;

/**
 * The account's selected device, as the dashboard shows it.
 */
public class SchedulerIoProvider {
    public final DatabaseDeviceManager deviceManager;
    public final AccountProvider accountProvider;

    public SchedulerIoProvider(DatabaseDeviceManager deviceManager, AccountProvider accountProvider) {
        this.deviceManager = deviceManager;
        this.accountProvider = accountProvider;
    }

    /**
     * Completes without a value when the account has no selected device.
     */
    public Maybe<UserDeviceSdk> getSelectedDevice() {
        // The account id is read when this method is called, not when the Maybe is subscribed. map
        // runs only if a device is emitted.
        return deviceManager.getDeviceSdk(accountProvider.getAccountId()).map(DeviceEntityMapper.COMPANION::toSdk);
    }
}
