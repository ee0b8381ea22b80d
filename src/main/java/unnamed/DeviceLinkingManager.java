/*
 * Starts, updates and stops DeviceLinkingService by sending it intents through startService.
 * observeDeviceLinking(true) reads the current account's favourite device from the database, maps
 * it to its SDK form and asks DeviceServiceSelector which jobs it needs. startLinking then sends
 * that list, or the stop action when the list is empty. setFavoriteEnabled and getUnpairingChain
 * simply call the same method.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.platform.DeviceLinkingService;
import com.torrodex.decathlonconnect.platform.DeviceServiceSelector;
import com.torrodex.decathlonconnect.platform.ServiceManagerType;

import io.reactivex.Completable;

import java.util.ArrayList;

/**
 * Starts and stops the device linking service for the account's favourite device, with the jobs
 * that device needs (DeviceServiceSelector): music remote control, notification forwarding.
 */
public class DeviceLinkingManager {

    public final Context context;
    public final DatabaseDeviceManager databaseDeviceManager;
    public final AccountProvider preferencesAccountManager;

    public DeviceLinkingManager(Context context, DatabaseDeviceManager databaseDeviceManager, AccountProvider preferencesAccountManager) {
        this.context = context;
        this.databaseDeviceManager = databaseDeviceManager;
        this.preferencesAccountManager = preferencesAccountManager;
    }

    /**
     * With start, the service runs the jobs of the favourite device (and stops when it needs none
     * or there is no favourite); without, it stops.
     */
    public Completable observeDeviceLinking(boolean start) {
        if (!start) {
            // fromAction holds back the stop intent until the Completable is subscribed; calling
            // this method alone does nothing.
            return Completable.fromAction(this::stopLinking);
        }
        return databaseDeviceManager.getDeviceSdk(preferencesAccountManager.getAccountId())
                .map(device -> DeviceEntityMapper.COMPANION.toSdk(device))
                .map(this::servicesFor)
                .defaultIfEmpty(new ArrayList<>())
                .doOnSuccess(this::startLinking)
                .ignoreElement();
    }

    /**
     * The favourite device changed: the service follows the new one, or stops.
     */
    public Completable setFavoriteEnabled(boolean enabled) {
        return observeDeviceLinking(enabled);
    }

    /**
     * Before a device is unpaired, nothing may be linked to it any more.
     */
    public Completable getUnpairingChain() {
        return observeDeviceLinking(false);
    }

    /**
     * Turns one job on (DeviceLinkingService.STATE_ENABLED) or off (STATE_DISABLED), for example
     * when the user switches notifications on the device.
     */
    public void updateServiceState(ServiceManagerType type, int state) {
        // The job and its new state travel as extras on an ACTION_UPDATE_SERVICE intent; the
        // service does the switching.
        Intent intent = new Intent(context, DeviceLinkingService.class)
                .setAction(DeviceLinkingService.ACTION_UPDATE_SERVICE)
                .putExtra(DeviceLinkingService.EXTRA_SERVICE_TYPE, type)
                .putExtra(DeviceLinkingService.EXTRA_SERVICE_STATE, state);
        context.startService(intent);
    }

    public final ArrayList<ServiceManagerType> servicesFor(UserDeviceSdk device) {
        return DeviceServiceSelector.INSTANCE.getServiceManagerTypes(context, device);
    }

    public final void startLinking(ArrayList<ServiceManagerType> types) {
        // An empty job list leaves nothing to run, so the service is told to stop instead of being
        // started with nothing.
        if (types.isEmpty()) {
            stopLinking();
            return;
        }
        // The start intent carries no action, only the job list.
        context.startService(new Intent(context, DeviceLinkingService.class)
                .putExtra(DeviceLinkingService.EXTRA_SERVICE_TYPES, types));
    }

    public final void stopLinking() {
        context.startService(new Intent(context, DeviceLinkingService.class)
                .setAction(DeviceLinkingService.ACTION_STOP));
    }
}
