/*
 * Notification delivery for the account's selected device as one lazy Completable chain: look up
 * the stored device, map it, connect, send, then drop the emitted items.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;

import dec.geo.sdk.businesslayer.data.notifications.NotificationData;

import io.reactivex.Completable;

/**
 * Sends a phone notification to the user's selected device: the device is looked up for the
 * current account, connected through the device SDK, then handed the notification. It is the
 * sending gate of the notification scheduler.
 */
public class DeviceSyncService {
    public final DatabaseDeviceManager databaseDeviceManager;
    public final GeonauteSdkManager geonauteSdkManager;
    public final AccountProvider accountProvider;

    public DeviceSyncService(DatabaseDeviceManager databaseDeviceManager, GeonauteSdkManager geonauteSdkManager, AccountProvider accountProvider) {
        this.databaseDeviceManager = databaseDeviceManager;
        this.geonauteSdkManager = geonauteSdkManager;
        this.accountProvider = accountProvider;
    }

    /**
     * Completes without sending when the account has no selected device.
     */
    public Completable send(NotificationData notification) {
        // The account id is read when send is called, not when the Completable is subscribed, so
        // an account switch in between still targets the earlier account. The device emitted by
        // connectDeviceWithTimeout, not the stored one, is what sendNotification receives; any
        // connection or send error fails the whole Completable, and whatever sendNotification
        // emits is discarded.
        return databaseDeviceManager.getDeviceSdk(accountProvider.getAccountId())
                .map(DeviceEntityMapper.COMPANION::toSdk)
                .flatMapSingleElement((UserDeviceSdk device) -> geonauteSdkManager.connectDeviceWithTimeout(device.buildPhysicalDevice(), device.isDeviceModelFlagSet()))
                .flatMapObservable(device -> geonauteSdkManager.sendNotification(device, notification))
                .ignoreElements();
    }
}
