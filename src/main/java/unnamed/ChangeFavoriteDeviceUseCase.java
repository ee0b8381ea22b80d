/*
 * Runs the favourite change as one Completable. The device is first saved for the current account
 * with the flag set to true, and then favourite following is switched on.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import io.reactivex.Completable;

/**
 * Makes a device the user's favourite (the selected device of the account); the device linking
 * service then follows the new favourite.
 */
public class ChangeFavoriteDeviceUseCase {
    public final AccountProvider accountProvider;
    public final DeviceLinkingManager deviceLinkingManager;
    public final DatabaseDeviceManager databaseDeviceManager;

    public ChangeFavoriteDeviceUseCase(AccountProvider accountProvider, DeviceLinkingManager deviceLinkingManager, DatabaseDeviceManager databaseDeviceManager) {
        this.accountProvider = accountProvider;
        this.deviceLinkingManager = deviceLinkingManager;
        this.databaseDeviceManager = databaseDeviceManager;
    }

    public Completable execute(UserDeviceSdk device) {
        // andThen subscribes the second Completable only once the save completes, so a failed save
        // ends the chain with its error and the second one is never subscribed.
        return databaseDeviceManager.saveDeviceCompletable(accountProvider.getAccountId(), DeviceEntityMapper.COMPANION.toDatabase(device), true)
                .andThen(deviceLinkingManager.setFavoriteEnabled(true));
    }
}
