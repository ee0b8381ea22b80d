/*
 * Client-side hub for firmware upgrades run by FirmwareUpgradeService. The singleton binds to the
 * service when it is built, receives the remote interface in onServiceConnected and registers its
 * own callback object, so the service's state, error and progress events come back through
 * FirmwareServiceCallback. Those events raise user notifications unless silent mode is set, and
 * are then relayed to each UpgradeListener added with addListener. startUpgrade passes the device
 * and options to the service through Intent extras, while getUpgradeType, isUpgrading and
 * resetState call the bound service directly. upgradeService is null until the connection
 * completes and becomes null again on disconnect.
 */
package com.torrodex.decathlonconnect.platform.firmware;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.log.Logger;

import dec.geo.sdk.businesslayer.data.fwupdate.FirmwareStatus;

import java.util.ArrayList;
import java.util.List;

import unnamed.IFirmwareUpgradeCallback;
import unnamed.IFirmwareUpgradeService;
import unnamed.NotificationHelper;

public class FirmwareUpgradeManager {

    /**
     * Implements the same callback interface the service uses, so the manager forwards each event
     * to listeners with an identical call.
     */
    public static abstract class UpgradeListener extends IFirmwareUpgradeCallback.Stub {
    }

    public static final String TAG = "com.torrodex.decathlonconnect.platform.firmware.a";

    public Context context;
    public static FirmwareUpgradeManager instance;
    /**
     * The first caller's context is kept and used to bind; later calls return the existing
     * instance and ignore their context.
     */
    public static FirmwareUpgradeManager getInstance(Context context) {
        if (instance == null) {
            instance = new FirmwareUpgradeManager(context);
        }
        return instance;
    }
    public FirmwareUpgradeManager(Context context) {
        Logger.debug(TAG, "FirmwareUpgradeManager() this=" + this);
        this.context = context;
        // Field initializers run before the constructor body, so serviceListener already exists
        // here; BIND_AUTO_CREATE creates the service if it is not running.
        context.bindService(new Intent(context, FirmwareUpgradeService.class), serviceListener, Context.BIND_AUTO_CREATE);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Acts both as the ServiceConnection for the binding and as the callback the service reports
     * to.
     */
    public FirmwareServiceCallback serviceListener = new FirmwareServiceCallback();

    public IFirmwareUpgradeService upgradeService;
    /**
     * Listeners are notified from the end of the list backwards, so the most recently added hears
     * each event first.
     */
    public List<UpgradeListener> listeners = new ArrayList<UpgradeListener>();

    public FirmwareUpgradeService.UpgradeType getUpgradeType() {
        if (upgradeService != null) {
            try {
                // The service returns an ordinal that is mapped back through values(); an unbound
                // service or a failed remote call gives UNKNOWN.
                return FirmwareUpgradeService.UpgradeType.values()[upgradeService.getCurrentUpgradeType()];
            } catch (RemoteException re) {
                Logger.logError(TAG, "getUpgradeType error", re);
            }
        }
        return FirmwareUpgradeService.UpgradeType.UNKNOWN;
    }


    /**
     * True means the remote reset call returned; a RemoteException is logged and gives false.
     */
    public boolean resetState() {
        try {
            upgradeService.reset();
            return true;
        } catch (RemoteException e) {
            Logger.logError(TAG, "resetState error", e);
        }
        return false;
    }


    /**
     * False both when the service is not bound and when the remote call fails, so callers cannot
     * tell these apart.
     */
    public boolean isUpgrading() {
        if (upgradeService != null) {
            try {
                return upgradeService.isRunning();
            } catch (RemoteException re) {
                Logger.logError(TAG, "isUpgrading error", re);
            }
        }
        return false;
    }

    public void addListener(UpgradeListener listener) {
        listeners.add(listener);
    }

    /**
     * The migration flag travels under the STANDALONE extra key. From Android 8.0 a service
     * started with startForegroundService must call startForeground within the system time limit.
     */
    public void startUpgrade(Context context, UserDeviceSdk device, boolean migration, FirmwareUpgradeService.UpgradeType upgradeType, FirmwareStatus firmwareStatus, boolean silentMode) {

        Intent intent = new Intent(context, FirmwareUpgradeService.class);
        intent.putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", device);
        intent.putExtra("com.torrodex.extra.STANDALONE", migration);
        intent.putExtra("com.torrodex.decathlonconnect.extra.UPGRADE_TYPE", upgradeType);
        intent.putExtra("com.torrodex.decathlonconnect.extra.FIRMWARE_STATUS", firmwareStatus);
        intent.putExtra("com.torrodex.decathlonconnect.extra.IS_SILENT", silentMode);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public void removeListener(UpgradeListener listener) {
        listeners.remove(listener);
    }

    public class FirmwareServiceCallback extends IFirmwareUpgradeCallback.Stub implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            upgradeService = IFirmwareUpgradeService.Stub.asInterface(service);
            try {
                // Registering serviceListener makes the service call onStateChanged, onError and
                // onProgress on this object.
                upgradeService.registerCallback(serviceListener);
            } catch (RemoteException e) {
                e.printStackTrace();
                Logger.debug(TAG, "registerStateListener iCManager=" + serviceListener);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Later queries then take their fallback results instead of calling a stale binder.
            upgradeService = null;
        }

        @Override
        public void onStateChanged(String deviceId, int progress, int state, boolean silentMode) throws RemoteException {
            // state is an ordinal of FirmwareUpgradeState; only FINISHED triggers the success
            // notification.
            FirmwareUpgradeService.FirmwareUpgradeState fwState = FirmwareUpgradeService.FirmwareUpgradeState.values()[state];
            if (fwState.equals(FirmwareUpgradeService.FirmwareUpgradeState.FINISHED)) {
                String detailText = "";
                if(deviceId != null){
                    try {
                        // deviceId must be a ConfigDeviceModel constant name; otherwise valueOf
                        // throws, the error is logged and detailText stays empty, as it also does
                        // for families other than BC and KIPRUN.
                        ConfigDeviceModel deviceModel = ConfigDeviceModel.valueOf(deviceId);
                        switch (deviceModel.getDeviceInfo().getFamily()) {
                            case BC:
                                detailText = context.getString(R.string.firmware_update_state_success_bc, deviceModel.getDisplayName(context));
                                break;
                            case KIPRUN:
                                detailText = context.getString(R.string.firmware_update_state_success_kiprun, deviceModel.getDisplayName(context));
                                break;
                        }

                    } catch (Exception e) {
                        Logger.logError(FirmwareUpgradeManager.getTag(), "Name is not conform to enum ConfigDeviceModel", e);
                    }
                }

                if(!silentMode) {
                    // Uses notification id 111, the same id onError uses.
                    NotificationHelper.show(
                            context.getString(R.string.firmware_update_state_success), detailText
                            , 111
                            , context);
                }
            }

            // Iterating backwards lets a dead listener at index i be removed without skipping one:
            // with three listeners, removing index 2 still leaves 1 and 0 to visit.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                UpgradeListener listener = listeners.get(i);
                try {
                    listener.onStateChanged(deviceId, progress, state, silentMode);
                } catch (DeadObjectException E) {
                    E.printStackTrace();
                    Logger.debug(TAG, E.getMessage());
                    // DeadObjectException means the listener's process is gone, so it is dropped
                    // from later broadcasts.
                    listeners.remove(listener);
                }
            }
        }

        @Override
        public void onError(int errorCode, String message, boolean silentMode) throws RemoteException {
            if (!silentMode) {
                NotificationHelper.show(context.getString(R.string.firmware_update_state_failure_title), context.getString(R.string.firmware_update_state_failure_detail), 111, context);
            }


            // Unlike the other two relays, any other exception from a listener is also caught and
            // logged, so one failing listener does not stop the rest.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                UpgradeListener listener = listeners.get(i);
                try {
                    listener.onError(errorCode, message, silentMode);
                } catch (DeadObjectException E) {

                    listeners.remove(listener);
                } catch (Exception e) {
                    Logger.logError(getTag(), "Unknown Exception " + e.toString(), e);
                }
            }
        }

        @Override
        public void onProgress(int progress, boolean silentMode) throws RemoteException {
            // Only DeadObjectException is caught here; any other RemoteException leaves the
            // method, and listeners at lower indices miss that progress value.
            for (int i = listeners.size() - 1; i >= 0; i--) {
                UpgradeListener listener = listeners.get(i);
                try {
                    listener.onProgress(progress, silentMode);
                } catch (DeadObjectException E) {
                    E.printStackTrace();
                    listeners.remove(listener);


                }

            }
        }
    }

}
