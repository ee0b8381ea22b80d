package dec.geo.sdk.sdklayer;

import android.content.ActivityNotFoundException;
import android.location.Location;
import android.media.NotProvisionedException;
import android.os.Bundle;
import android.util.Pair;

import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.DateTime;
import dec.geo.sdk.businesslayer.data.DeviceState;
import dec.geo.sdk.businesslayer.data.beacon.BeaconInfo;
import dec.geo.sdk.businesslayer.data.ScaleProfile;
import dec.geo.sdk.businesslayer.data.ScaleProfileData;
import dec.geo.sdk.businesslayer.data.ScaleWeightAppendData;
import dec.geo.sdk.businesslayer.data.ScaleWeightData;
import dec.geo.sdk.businesslayer.data.SdkMusicControlEvent;
import dec.geo.sdk.businesslayer.data.SdkWeather;
import dec.geo.sdk.businesslayer.data.WatchAlarm;
import dec.geo.sdk.businesslayer.data.factories.ActivityFactory;
import dec.geo.sdk.businesslayer.data.fwupdate.FirmwareStatus;
import dec.geo.sdk.businesslayer.data.notifications.AttributeID;
import dec.geo.sdk.businesslayer.data.notifications.NotificationData;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityOnCoach;
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeader;
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeaderOnCoach;
import dec.geo.sdk.businesslayer.data.training.TPSessionUpdate;
import dec.geo.sdk.businesslayer.data.training.TrainingPlan;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettings;
import dec.geo.sdk.businesslayer.data.verifit.IDOWatchFaceInfo;
import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.businesslayer.device.BuisinessDeviceManager;
import dec.geo.sdk.businesslayer.device.BusinessDeviceManagerFactory;
import dec.geo.sdk.businesslayer.device.impl.FwUpdate.UpgradeType;
import dec.geo.sdk.businesslayer.device.impl.OnCoach100;
import dec.geo.sdk.businesslayer.device.thirdParty.IDOBusinessDeviceManager;
import dec.geo.sdk.generic.callbacks.IConnectionListener;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CommandFailedException;
import dec.geo.sdk.generic.exceptions.ConnectionFailedException;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.generic.exceptions.DisconnectionFailedException;
import dec.geo.sdk.generic.exceptions.NoSuchMethodForThisDeviceException;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.sdklayer.devices.SdkFamilyDeviceType;
import dec.geo.sdk.sdklayer.methods.IGetProductSettingsListener;
import dec.geo.sdk.sdklayer.methods.ISdkGetHeadersListener;
import dec.geo.sdk.sdklayer.methods.ISdkScanDeviceListener;
import dec.geo.sdk.sdklayer.methods.ISendCommandListener;
import dec.geo.sdk.utils.date.SimpleDateUtils;
import dec.geo.sdk.utils.logger.CSVUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.NotImplementedException;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Single;

public class SdkDeviceManager {

    private ConfigCommandIdentifier currentCommand = ConfigCommandIdentifier.NO_COMMAND;

    public static SdkDeviceType currentDeviceType;

    public ConfigCommandIdentifier getCurrentCommand() {
        return currentCommand;
    }

    public void setCurrentCommand(ConfigCommandIdentifier command) {
        this.currentCommand = command;
    }


    public static final String TAG = "SdkDeviceManager";

    /**
     * Allows to connect a device.
     *
     * @param sdkPhysicalDevice the device to connect to.
     * @param callBack          the result callback.
     * @return void
     * @throws ConnectionFailedException
     */
    public void connectDevice(SdkPhysicalDevice sdkPhysicalDevice, IConnectionListener callBack, boolean autoconnect) throws ConnectionFailedException {

        // The command is recorded before validation, so a call that throws still leaves
        // CONNECT_TO_DEVICE as the current command.
        setCurrentCommand(ConfigCommandIdentifier.CONNECT_TO_DEVICE);
        if (sdkPhysicalDevice == null) {
            throw new ConnectionFailedException(SdkError.SDKERROR_INVALID_ARGUMENTS, "physicall device is null !");
        }

        if (callBack == null) {
            throw new ConnectionFailedException(SdkError.SDKERROR_INVALID_ARGUMENTS, "callback is null !");
        }
        // currentDeviceType is set only after both null checks pass. A rejected call leaves the
        // previous value in place.
        currentDeviceType = sdkPhysicalDevice.getDeviceType();
         BuisinessDeviceManager businessDeviceManager = BusinessDeviceManagerFactory.getInstance(currentDeviceType);
         businessDeviceManager.connectDevice(sdkPhysicalDevice, callBack, autoconnect);
    }

    /**
     * Allows to disconnect from the device.
     *
     * @param sdkGenericDevice the device to disconnect from.
     * @param callBack         the result callback.
     * @return void
     */
    public void disconnect(SdkGenericDevice sdkGenericDevice, IConnectionListener callBack) throws DisconnectionFailedException {

        // This is set before the null check, so a failed disconnect call still changes the current
        // command.
        setCurrentCommand(ConfigCommandIdentifier.DISCONNECT_FROM_DEVICE);
        if ((sdkGenericDevice == null) || callBack == null) {
            throw new DisconnectionFailedException(SdkError.SDKERROR_INVALID_ARGUMENTS);
        }

        // The manager is looked up from the business device's identifier, not from the physical
        // device. bDevice must therefore be non-null.
        BuisinessDeviceManager businessDeviceManager = BusinessDeviceManagerFactory.getInstance(sdkGenericDevice.bDevice.getDeviceIdentifier());
        businessDeviceManager.disconnect(sdkGenericDevice.getPhysicalDeviceDescription(), callBack);
    }

    /**
     * Tells whether the given device is connected.
     *
     * @param sdkGenericDevice the device to check
     * @return true if the device is connected
     */
    public boolean isConnected(SdkGenericDevice sdkGenericDevice) {
        // There is no null check. A null device or a null bDevice throws NullPointerException.
        BuisinessDeviceManager businessDeviceManager = BusinessDeviceManagerFactory.getInstance(sdkGenericDevice.bDevice.getDeviceIdentifier());
        return businessDeviceManager.isConnected(sdkGenericDevice);
    }

    /**
     * Disconnects all devices.
     *
     * @param needRemoveFromList forwarded to {@link BuisinessDeviceManager#disconnectAll(boolean)}
     * @return void
     */
    public void disconnectAll(boolean needRemoveFromList) {
        setCurrentCommand(ConfigCommandIdentifier.DISCONNECT_ALL);
        BuisinessDeviceManager.disconnectAll(needRemoveFromList);
    }

    /**
     * Allows to unbond device if needed.
     *
     * @param physicalDevice the device to be unbond
     * @return a completable : success if the unbind request succeeded, error otherwise
     */
    public Completable unbindIfNeeded(SdkPhysicalDevice physicalDevice) {
        // The factory lookup and the unbind both happen only on subscription. A false result
        // becomes an UnbondException carrying the device's toString text.
        return Completable.create(emitter -> {
                BuisinessDeviceManager businessDeviceManager = BusinessDeviceManagerFactory.getInstance(physicalDevice.getDeviceType());
                if (businessDeviceManager.unbindDevice(physicalDevice))
                    emitter.onComplete();
                else
                    emitter.onError(new UnbondException(physicalDevice.toString()));
        });
    }

    /**
     * Finds the nearest device among the given device types.
     * Only IDO based devices are supported.
     *
     * @param deviceTypeList   the list of device type nearest device to scan.
     * @param scanTimeInSecond the scan time.
     * @return the nearest device.
     */
    public Single<SdkPhysicalDevice> findNearestDevice(List<SdkDeviceType> deviceTypeList, int scanTimeInSecond) {
        setCurrentCommand(ConfigCommandIdentifier.LIST_AVAILABLE_DEVICES);
        // The IDO family types all use the IDO business manager, and it receives the whole list,
        // including any non-IDO types in it. A list with no IDO-family type gets a
        // NotImplementedException error, not an empty result.
        if (deviceTypeList.contains(SdkDeviceType.IDO) || deviceTypeList.contains(SdkDeviceType.CW900)
                || deviceTypeList.contains(SdkDeviceType.CW500M) || deviceTypeList.contains(SdkDeviceType.CW500S)
                || deviceTypeList.contains(SdkDeviceType.CW900B))
        {
            BuisinessDeviceManager businessDeviceManager = BusinessDeviceManagerFactory.getInstance(SdkDeviceType.IDO);
            return businessDeviceManager.findNearestDevice(deviceTypeList, scanTimeInSecond);
        } else {
            return Single.error(new NotImplementedException("findNearestDevice is not implemented for acme devices"));
        }
    }

    /**
     * Disconnects the given device, scans for it again and reconnects to it.
     *
     * @param device      the device to reconnect
     * @param autoconnect the auto connect flag
     * @return a completable : success when device is connected successfully, error if something goes wrong
     */
    public Completable disconnectScanAndReconnect(final SdkPhysicalDevice device, boolean autoconnect) {
        return Completable.create(emitter -> {

                if (device == null) {
                    emitter.onError(new ConnectionFailedException(SdkError.SDKERROR_INVALID_ARGUMENTS, "physicall device is null !"));
                    return;
                }

                // currentDeviceType is static, so it is shared by all callers and keeps the last
                // device type set here or in connectDevice.
                currentDeviceType = device.getDeviceType();
                //FIXME : for now, disconnectAndReconnect is only implmented for IDO.
                IDOBusinessDeviceManager deviceManager = (IDOBusinessDeviceManager) (BusinessDeviceManagerFactory.getInstance(currentDeviceType));

                // Only onConnected, onAlreadyConnected and onError end the Completable.
                // Connecting, disconnecting and disconnected events are only logged.
                IConnectionListener connectionListener = new IConnectionListener() {

                    @Override
                    public void onAlreadyConnected(SdkGenericDevice sdkGenericDevice) {
                        emitter.onComplete();
                        SdkLog.d(TAG, "onAlreadyConnected");
                    }

                    @Override
                    public void onConnected(SdkGenericDevice sdkGenericDevice) {
                        emitter.onComplete();
                    }

                    @Override
                    public void onConnecting() {
                        SdkLog.d(TAG, "onConnecting");
                    }

                    @Override
                    public void onDisconnected() {
                        SdkLog.d(TAG, "onDisconnected");
                    }

                    @Override
                    public void onDisconnecting() {
                        SdkLog.d(TAG, "onDisconnecting");
                    }

                    @Override
                    public void onError(CustomException customException) {
                        SdkLog.e(TAG, "onError", new Exception(customException));
                        emitter.onError(customException);

                    }
                };

                deviceManager.disconnectScanAndReconnect(device, connectionListener, autoconnect);

        });
    }

    /**
     * Gets the state of the device currently connected.
     *
     * @param sdkGenericDevice the device to get status
     * @return deviceState
     */
    public Single<DeviceState> getDeviceState(final SdkGenericDevice sdkGenericDevice) {

        if (sdkGenericDevice == null) {
            return Single.error(new CommandFailedException(SdkError.SDKERROR_INVALID_ARGUMENTS, DeviceType.GEN));
        }

        // The current command is set only for a non-null device. The state request is recorded as
        // GET_BEACON_INFO.
        setCurrentCommand(ConfigCommandIdentifier.GET_BEACON_INFO);

        // The raw Single type lets the device's result be returned as Single<DeviceState> without
        // a cast. Synchronous exceptions are turned into an error Single rather than thrown.
        Single deviceState;
        try {
            deviceState = sdkGenericDevice.bDevice.getDeviceState(sdkGenericDevice);
        } catch (Exception e) {
            deviceState = Single.error(e);
        }

        return deviceState;

    }

    /**
     * Gets the beacon identity (UUID, minor, major) of the device currently connected.
     *
     * @param sdkGenericDevice the device to ask
     * @return its beacon info
     */
    public Single<BeaconInfo> getBeaconInfo(final SdkGenericDevice sdkGenericDevice) {

        if (sdkGenericDevice == null) {
            return Single.error(new CommandFailedException(SdkError.SDKERROR_INVALID_ARGUMENTS, DeviceType.GEN));
        }

        setCurrentCommand(ConfigCommandIdentifier.GET_BEACON_INFO);

        // Synchronous exceptions (a device that doesn't support it) are turned into an error
        // Single rather than thrown.
        try {
            return sdkGenericDevice.bDevice.getBeaconInfo(sdkGenericDevice);
        } catch (Exception e) {
            return Single.error(e);
        }
    }

    /**
     * Gets the product settings of the device currently connected.
     *
     * @param sdkGenericDevice the device to get status
     * @return productSettings
     */
    public Single<ProductSettings> getProductSettings(final SdkGenericDevice sdkGenericDevice) {

        // This is set when the Single is built, not when it is subscribed, so another call made in
        // between can overwrite it.
        setCurrentCommand(ConfigCommandIdentifier.GET_PRODUCT_SETTINGS);
        return Single.create(emitter -> {

                try {
                    if (sdkGenericDevice != null) {
                        IGetProductSettingsListener getProductSettingsListener = new IGetProductSettingsListener() {

                            @Override
                            public void onError(CustomException customException) {
                                emitter.onError(customException);
                            }

                            @Override
                            public void onFinish(ProductSettings productSettings) {
                                emitter.onSuccess(productSettings);
                            }

                        };

                        try {
                            retrieveProductSettings(sdkGenericDevice, getProductSettingsListener);
                        } catch (NoSuchMethodForThisDeviceException noSuchMethodException) {
                            getProductSettingsListener.onError(new CustomException(SdkError.SDKERROR_NO_SUCH_METHOD_FOR_THIS_DEVICE,
                                    DeviceType.GEN, "getProductSettings",null));
                        }

                    } else {
                        emitter.onError(new CommandFailedException(SdkError.SDKERROR_INVALID_ARGUMENTS, DeviceType.GEN));
                    }
                } catch (Exception e) {
                    SdkLog.e(TAG, "get product settings command failed for some reason...");
                    e.printStackTrace();
                    emitter.onError(new CommandFailedException(SdkError.SDKERROR_CANNOT_SEND_COMMAND, DeviceType.GEN));
                }
        });

    }

    /**
     * scan devices.
     *
     * @param sdkDeviceType the type of device to scan.
     * @param scanListener  the result callback.
     * @return void
     */
    public void scanDevices(SdkDeviceType sdkDeviceType, ISdkScanDeviceListener scanListener) {

        setCurrentCommand(ConfigCommandIdentifier.LIST_AVAILABLE_DEVICES);

        BuisinessDeviceManager businessDeviceManager = BusinessDeviceManagerFactory.getInstance(sdkDeviceType);
        businessDeviceManager.scanDevices(sdkDeviceType, scanListener);

    }

    /**
     * scan devices depending on the given bluetooth device type
     *
     * @param deviceFamily  the nearest device to scan
     * @param scanListener  the result callback.
     */
    public void scanDevices(SdkFamilyDeviceType deviceFamily, ISdkScanDeviceListener scanListener) {

        // Every device type whose family matches is gathered. If none match, the list overload
        // returns without scanning.
        List<SdkDeviceType> devicesToScan = new ArrayList<>();
        for (SdkDeviceType sdkDeviceType : SdkDeviceType.values()) {
            if (sdkDeviceType.getFamily() == deviceFamily) {
                devicesToScan.add(sdkDeviceType);
            }
        }
        scanDevices(devicesToScan, scanListener);

    }

    /**
     * scan devices.
     *
     * @param sdkDeviceType the nearest device to scan.
     * @param scanListener  the result callback.
     * @return void
     */
    public void scanDevices(List<SdkDeviceType> sdkDeviceType, ISdkScanDeviceListener scanListener) {

        setCurrentCommand(ConfigCommandIdentifier.LIST_AVAILABLE_DEVICES);

        // With an empty list nothing is scanned and the listener is never called. The current
        // command has already been set to LIST_AVAILABLE_DEVICES.
        if (sdkDeviceType.isEmpty()) {
            return;
        }

        // This uses the same IDO-family test as findNearestDevice. Mixed lists go to the IDO
        // manager, and lists with no IDO-family type go to the UNKNOWN manager.
        if (sdkDeviceType.contains(SdkDeviceType.IDO) || sdkDeviceType.contains(SdkDeviceType.CW900)
                || sdkDeviceType.contains(SdkDeviceType.CW900B) || sdkDeviceType.contains(SdkDeviceType.CW500M)
                || sdkDeviceType.contains(SdkDeviceType.CW500S)) {
            BuisinessDeviceManager businessDeviceManager = BusinessDeviceManagerFactory.getInstance(SdkDeviceType.IDO);
            businessDeviceManager.scanBleDevices(sdkDeviceType, scanListener);
        } else {
            BuisinessDeviceManager businessDeviceManager = BusinessDeviceManagerFactory.getInstance(SdkDeviceType.UNKNOWN);
            businessDeviceManager.scanBleDevices(sdkDeviceType, scanListener);
        }

    }

    /**
     * Stops the scan.
     */
    public void stopScan() {
        BuisinessDeviceManager.stopScan();
    }


    /**
     * Gets activities headers from the device currently connected.
     *
     * @param sdkGenericDevice the device to get status.
     * @return an observable pushing all headers
     */

    public Observable<SdkHeader> getHeaders(final SdkGenericDevice sdkGenericDevice,
                                            Date mSyncFromDate) {
        setCurrentCommand(ConfigCommandIdentifier.GET_ALL_ACTIVITIES);
        return Observable.create(emitter -> {
            // There is no null check. A null device makes bDevice throw inside the emitter, and
            // that exception surfaces as the stream's error.
            BuisinessDevice businessDevice = sdkGenericDevice.bDevice;

            ISdkGetHeadersListener iSdkGetHeadersListener = new ISdkGetHeadersListener() {

                @Override
                public void onError(CustomException e) {
                    // Device errors are wrapped as SDKERROR_GENERATE_HEADERS_ERROR. The device
                    // type and stack trace are kept, but the original error type is not.
                    emitter.onError(new CustomException(
                            SdkError.SDKERROR_GENERATE_HEADERS_ERROR,
                            e.getDeviceType(),
                            "get activities headers error",
                            e.getStackTrace()
                    ));
                }

                @Override
                public void onFinish(LinkedList<SdkHeader> sdkHeaders) {
                    // Headers are emitted in list order, followed by completion. An empty list
                    // completes without emitting anything.
                    for (SdkHeader header : sdkHeaders) {
                        emitter.onNext(header);
                    }
                    emitter.onComplete();
                }

                // Progress is ignored.
                @Override
                public void onProgress(int progress) {
                }

            };

            try {
                businessDevice.retrieveHeaders(sdkGenericDevice, iSdkGetHeadersListener, mSyncFromDate);
            } catch (NoSuchMethodForThisDeviceException e) {
                SdkLog.e(TAG, e.getMessage());
                emitter.onError(e);

            }
        });
    }


    /**
     * Gets all activities from the device currently connected.
     *
     * @param sdkGenericDevice the device to get status.
     * @param mSyncFromDate    retrieve all activities from this date
     * @param listener
     * @return an observable pushing all activities
     */

    @SuppressWarnings("unchecked")
    public Observable<SdkActivity> getAllActivities(final SdkGenericDevice sdkGenericDevice,
                                                    Date mSyncFromDate, ActivityFactory.OnProgressListener listener) {

        Observable observable;


        try {
            // Devices in this first group supply a combined activity stream themselves. The
            // ONCOACH100 and ONMOVE group gets it built from headers plus per-activity requests.
            // Any other identifier yields SDKERROR_UNKNOWN_DEVICE.
            switch (sdkGenericDevice.bDevice.getDeviceIdentifier()) {
                case ONCOACH500:
                case ONCOACH500HR:
                case BC100:
                case BC900:
                case BC900LEV:
                case KIPRUN500:
                case KIPRUN550:
                case IDO:
                case CW900:
                case CW500M:
                case CW900B:
                case CW500S:
                    try {
                        observable = sdkGenericDevice.bDevice.getAllActivities(sdkGenericDevice, mSyncFromDate, listener);
                    } catch (NoSuchMethodForThisDeviceException nse) {
                        observable = Observable.error(new Throwable("Not Implemented command"));
                    }

                    break;
                case ONCOACH100:
                case ONMOVE200:
                case ONMOVE220:
                case ONMOVE500:

                    // The last argument, true, adds a 1000 ms delay before the header request and
                    // before each activity request.
                    observable = manuallyChainHeaderAndActivity(sdkGenericDevice, mSyncFromDate, listener, true);
                    break;
                default:
                    observable = (Observable.error(new CustomException(SdkError.SDKERROR_UNKNOWN_DEVICE, DeviceType.GEN, "getAllActivities unknown device error", null)));
            }
        } catch (Exception e) {
            observable = (Observable.error(new CustomException(SdkError.SDKERROR_GET_ALL_ACTIVITIES, DeviceType.GEN, "getAllActivities error", null)));
        }

        return observable;
    }

    /**
     * Gets one activity from the device currently connected.
     *
     * @param sdkGenericDevice the device to get status.
     * @param sdkActivityID
     * @return a single emitting the activity
     */

    public Single<SdkActivity> getActivity(final SdkGenericDevice sdkGenericDevice, final int sdkActivityID, ActivityFactory.OnProgressListener listener) {

        this.setCurrentCommand(ConfigCommandIdentifier.GET_ALL_ACTIVITIES);

        return Single.create(emitter -> {

                try {

                    // The branch depends on the static BuisinessDevice.getSdkDeviceType(), not on
                    // sdkGenericDevice. It follows whatever type that static reports, even if the
                    // device passed in is of another type.
                    switch (BuisinessDevice.getSdkDeviceType()) {

                        // For oc100, the command need to get headers fisrt before execute retrieveActivityForOC100
                        case ONCOACH100:

                            // ONCOACH100 reads from a shared header singleton. Headers must have
                            // been retrieved first, otherwise the count is 0 and the call fails
                            // with SDKERROR_NO_ACTIVITY_ID_AVAILABLE.
                            SdkHeaderOnCoach sdkHeaderOnCoach = SdkHeaderOnCoach.getInstance();

                            try {
                                if (sdkHeaderOnCoach.getNbOfActivities() > 0) { // activity found

                                    ISendCommandListener sendCommandListener = new ISendCommandListener() {

                                        @Override
                                        public void onError(CustomException error) {
                                            SdkLog.e(TAG, error.getErrorCode());
                                            CustomException customError = new CustomException(error.getErrorType(), error.getDeviceType(),
                                                    "getActivity error", error.getStackTrace());
                                            emitter.onError(customError);
                                        }


                                        @Override
                                        public void onFinish(String responses) {
                                            try {
                                                // Once the device command finishes, the activity is
                                                // read back from the business device's store. This
                                                // goes through the private
                                                // getActivity(BuisinessDevice, int), not the public
                                                // overload.
                                                emitter.onSuccess(getActivity(sdkGenericDevice.bDevice, sdkActivityID));
                                            } catch (NoSuchMethodForThisDeviceException noSuchMethodException) {
                                                SdkLog.e(TAG, noSuchMethodException.getMessage());
                                                emitter.onError(noSuchMethodException);
                                            }
                                        }

                                    };

                                    HashMap<String, java.lang.Object> commandParams = new HashMap<>();
                                    commandParams.put(ConfigPayloadIdentifier.ACTIVITY_ID.name(), sdkActivityID);

                                    retrieveActivityForOC100(sdkGenericDevice, sendCommandListener, commandParams);

                                } else {
                                    emitter.onError(new CommandFailedException(SdkError.SDKERROR_NO_ACTIVITY_ID_AVAILABLE, DeviceType.OC100));
                                }

                            } catch (NotProvisionedException e) {
                                SdkLog.e(TAG, e.getMessage());
                                emitter.onError(new CommandFailedException(SdkError.SDKERROR_NO_ACTIVITY_ID_AVAILABLE, DeviceType.OC100));
                            }

                            break;
                        case ONMOVE200:
                        case ONMOVE220:
                        case ONMOVE500:

                            sdkGenericDevice.bDevice.getActivityAsync(sdkGenericDevice, sdkActivityID)
                                    .subscribe(new DisposableSingleObserver<SdkActivity>() {

                                        @Override
                                        public void onSuccess(SdkActivity sdkActivity) {
                                            emitter.onSuccess(sdkActivity);
                                        }

                                        @Override
                                        public void onError(Throwable throwable) {
                                            emitter.onError(throwable);
                                        }

                                    });

                            break;
                        default:

                            SdkActivity sdkActivity = sdkGenericDevice.bDevice.getActivity(sdkActivityID);
                            if (sdkActivity != null) {
                                emitter.onSuccess(sdkActivity);
                            } else {
                                emitter.onError(new ActivityNotFoundException("Null Activity. \n Hints : \n -You may not have retrieved headers first.\n- You may have provided an activity ID that doesn't exists."));
                            }
                            break;

                    }


                } catch (NoSuchMethodForThisDeviceException noSuchMethodException) {
                    SdkLog.e(TAG, noSuchMethodException.getMessage());
                    emitter.onError(noSuchMethodException);
                } catch (Exception e) {
                    SdkLog.e(TAG, "get activity command failed for some reason.\n");
                    e.printStackTrace();
                    emitter.onError(e);
                }

        });
    }

    /**
     * Allows to get the user settings on the device.
     *
     * @param sdkGenericDevice the device to get settings.
     * @return userSettings
     */
    public Single<UserSettings> getUserSettings(final SdkGenericDevice sdkGenericDevice) {

        setCurrentCommand(ConfigCommandIdentifier.GET_USER_SETTINGS);
        return Single.create(emitter -> {

                try {
                    switch (sdkGenericDevice.bDevice.getDeviceIdentifier()) {
                        case KIPRUN500:
                        case KIPRUN550:
                        case BC900:
                        case BC900LEV:
                        case ONCOACH500:
                        case ONCOACH500HR:
                        case IDO:
                        case CW900:
                        case CW500M:
                        case CW500S:
                        case CW900B:
                            // Only the listed device identifiers support reading user settings.
                            // All others get an UnsupportedOperationException. The user is read
                            // from the business device once retrieval completes.
                            sdkGenericDevice.bDevice.retrieveUserSettings(sdkGenericDevice).subscribe(
                                    () -> {
                                        try {
                                            emitter.onSuccess(sdkGenericDevice.bDevice.getUser());
                                        } catch (Exception e) {
                                            emitter.onError(e);
                                        }
                                    },
                                    e ->{
                                        emitter.onError(e);
                                    });
                            break;

                        default:
                            emitter.onError(new UnsupportedOperationException());

                    }
                } catch (Exception e) {
                    emitter.onError(e);
                }

        });


    }


    /**
     * Allow to set the specified profil to the scale
     * and mark this one as selected
     *
     * @param sdkGenericDevice the current bluetooth device
     * @param index            the index of the profile
     * @param name             
     * @return Nothing
     */
    public Completable sendScaleSelectProfile(final SdkGenericDevice sdkGenericDevice, int index, final String name) {

        setCurrentCommand(ConfigCommandIdentifier.SEND_SELECTED_PROFILE);

        Completable returnValue;
        try {
            returnValue = sdkGenericDevice.bDevice.selectProfile(sdkGenericDevice, index, name);
        } catch (CustomException exception) {
            returnValue = Completable.error(exception);
        }
        return returnValue;

    }

    /**
     * Allow to send profile datas to the scale
     *
     * @param sdkGenericDevice  the current bluetooth device
     * @param id          the id associated to the profil
     * @param age         age in years associated to the profil
     * @param heightInCm  the height in cm associated to the profil
     * @param userGender
     * @return completable
     */
    public Completable sendScaleProfileData(final SdkGenericDevice sdkGenericDevice, final int id, final int age, final int heightInCm, final int userGender) {

        setCurrentCommand(ConfigCommandIdentifier.SEND_PROFILE_DATA);

        Completable returnValue;
        try {
            returnValue = sdkGenericDevice.bDevice.sendProfileData(sdkGenericDevice, id, age, heightInCm, userGender);
        } catch (CustomException exception) {
            returnValue = Completable.error(exception);
        }
        return returnValue;
    }

    public Completable sendScaleTime(final SdkGenericDevice sdkGenericDevice, Calendar calendar) {

        setCurrentCommand(ConfigCommandIdentifier.SEND_TIME);

        Completable returnValue;
        try {
            returnValue = sdkGenericDevice.bDevice.sendTime(sdkGenericDevice, calendar);
        } catch (CustomException exception) {
            returnValue = Completable.error(exception);
        }
        return returnValue;
    }

    /**
     * Allow to set scale time to phone date
     *
     * @param sdkGenericDevice the current bluetooth device
     * @param calendar         
     * @return Nothing
     */
    public Completable setScaleTime(final SdkGenericDevice sdkGenericDevice, Calendar calendar) {

        setCurrentCommand(ConfigCommandIdentifier.SEND_TIME);

        Completable returnValue;
        try {
            returnValue = sdkGenericDevice.bDevice.setTime(sdkGenericDevice, calendar);
        } catch (Exception exception) {
            returnValue = Completable.error(exception);
        }
        return returnValue;
    }

    /**
     * Allow to disconnect from the bluetooth scale
     *
     * @param sdkGenericDevice the current bluetooth device
     * @return Nothing
     */
    public Completable sendScaleDisconnect(final SdkGenericDevice sdkGenericDevice) {

        setCurrentCommand(ConfigCommandIdentifier.SEND_DISCONNECT);

        Completable out;

        SdkLog.d(TAG, "SdkDeviceManager:sendScaleDisconnect");
        try {
            out = sdkGenericDevice.bDevice.sendDisconnect(sdkGenericDevice);
        } catch (CustomException exception) {
            out = Completable.error(exception);
        }

        return out;
    }

    /**
     * Allow to get the list of all the profiles
     *
     * @param sdkGenericDevice the current bluetooth device
     * @return List<ScaleProfile>
     */
    public Single<List<ScaleProfile>> startScalePairing(final SdkGenericDevice sdkGenericDevice) {

        setCurrentCommand(ConfigCommandIdentifier.SCALE_PAIRING);
        
        Single<List<ScaleProfile>> out;
        try {
            out = sdkGenericDevice.bDevice.initScalePairing(sdkGenericDevice);
        } catch (CustomException exception) {
            out = Single.error(exception);
        }

        return out;

    }

    /**
     * Allow to init the measurement on a scale
     *
     * @param sdkGenericDevice the current bluetooth device
     * @param name             of the user
     * @param dateOfBirth      
     * @return Nothing
     */
    public Completable startScaleWeightMeasurement(final SdkGenericDevice sdkGenericDevice, final String name, final Calendar dateOfBirth) {

        setCurrentCommand(ConfigCommandIdentifier.INIT_WEIGHT_MEASUREMENT);
        
        Completable returnValue;
        try {
            returnValue = sdkGenericDevice.bDevice.startScaleWeightMeasurement(sdkGenericDevice, name, dateOfBirth);
        } catch (CustomException exception) {
            returnValue = Completable.error(exception);
        }
        return returnValue;
    }

    /**
     * Allow to finish the measurement on the scale
     *
     * @param sdkGenericDevice the current bluetooth device
     * @param sequestMode      		
     * @return Pair<ScaleWeightData, ScaleWeightAppendData>
     */
    public Observable<Pair<ScaleWeightData, ScaleWeightAppendData>> finishScaleWeightMeasurement(SdkGenericDevice sdkGenericDevice, int sequestMode) {

        setCurrentCommand(ConfigCommandIdentifier.SEND_GET_WEIGHT);

        Observable<Pair<ScaleWeightData, ScaleWeightAppendData>> out;
        try {
            out = sdkGenericDevice.bDevice.finishScaleWeightMeasurement(sdkGenericDevice, sequestMode);
        } catch (CustomException exception) {
            out = Observable.error(exception);
        }

        return out;
    }

    /**
     * Allows to get the firmware version on the device.
     *
     * @param sdkGenericDevice the device to get settings.
     * @return firmwareVersion
     */
    public Single<String> getFirmwareVersion(final SdkGenericDevice sdkGenericDevice) {

        if (sdkGenericDevice == null) {
            return Single.error(
                    new CommandFailedException(SdkError.SDKERROR_INVALID_ARGUMENTS_GET_FIRMWARE_VERSION, DeviceType.GEN)
            );
        }

        setCurrentCommand(ConfigCommandIdentifier.GET_FIRMWARE_VERSION);

        Single firmwareVersion;
        try {
            firmwareVersion = sdkGenericDevice.bDevice.getFirmwareVersion(sdkGenericDevice);
        } catch (Exception e) {
            firmwareVersion = Single.error(e);
        }

        return firmwareVersion;
    }

    /**
     * Allows to get the firmware status.
     *
     * @param sdkGenericDevice the device to get apps status.
     * @param firmwareFile     
     * @param upgradeType      the upgrade type. Refer to UpgradeType
     * @return firmwareStatus
     */
    public Single<FirmwareStatus> getFirmwareStatus(SdkGenericDevice sdkGenericDevice, File firmwareFile, int upgradeType) {
        try {
            return sdkGenericDevice.bDevice.getFirmwareStatus(sdkGenericDevice, firmwareFile, upgradeType);
        } catch (NoSuchMethodForThisDeviceException noSuchMethodException) {
            return Single.error(noSuchMethodException);
        }
    }

    /**
     * Allows to get the software revision on the device.
     *
     * @param sdkGenericDevice the device to get settings.
     * @return softwareRevision
     */
    public Single<String> getSoftwareRevision(final SdkGenericDevice sdkGenericDevice) {

        if (sdkGenericDevice == null) {
            return Single.error(
                    new CommandFailedException(SdkError.SDKERROR_INVALID_ARGUMENTS_GET_SOFTWARE_REVISION, DeviceType.GEN)
            );
        }

        setCurrentCommand(ConfigCommandIdentifier.GET_SOFTWARE_REVISION);

        Single softwareRevision;
        try {
            softwareRevision = sdkGenericDevice.bDevice.getSoftwareRevision(sdkGenericDevice);
        } catch (Exception e) {
            softwareRevision = Single.error(e);
        }

        return softwareRevision;
    }

    /**
     * Allows to get the serial number on the device.
     *
     * @param sdkGenericDevice the device to get settings.
     * @return serialNumber
     */
    public Single<String> getSerialNumber(final SdkGenericDevice sdkGenericDevice) {

        // The Boolean only records whether a non-blank serial is already cached. Despite the name
        // needSettingSerialNumber, true means the cached value is returned and no device request
        // is made. false means the serial is read from the device.
        return Single.<Boolean>create(emitter -> {
            if (sdkGenericDevice.bDevice.getSerialNumber() != null && !sdkGenericDevice.bDevice.getSerialNumber().trim().isEmpty()) {
                emitter.onSuccess(true);
            } else {
                emitter.onSuccess(false);
            }
        }).flatMap(
                needSettingSerialNumber -> {

                    // The current command is recorded only when the flatMap runs, that is after
                    // subscription, not when getSerialNumber is called.
                    setCurrentCommand(ConfigCommandIdentifier.GET_SERIAL_NUMBER);

                    if (false == needSettingSerialNumber) {
                        try {
                            return sdkGenericDevice.bDevice.getSerialNumber(sdkGenericDevice);
                        } catch (Exception e) {
                            // Any exception from the device call is replaced by
                            // SDKERROR_INVALID_ARGUMENTS_GET_SERIAL, and the original cause is
                            // dropped.
                            return Single.error(new CommandFailedException(SdkError.SDKERROR_INVALID_ARGUMENTS_GET_SERIAL, DeviceType.GEN));
                        }
                    } else {
                        return Single.just(sdkGenericDevice.bDevice.getSerialNumber());
                    }
                }
        );
    }

    /**
     * Allows to get the hardware revision on the device.
     *
     * @param sdkGenericDevice the device to get settings.
     * @return hardwareRevision
     */
    public Single<String> getHardwareRevision(final SdkGenericDevice sdkGenericDevice) {

        if (sdkGenericDevice == null) {
            return Single.error(
                    new CommandFailedException(SdkError.SDKERROR_INVALID_ARGUMENTS_GET_HARDWARE_REVISION, DeviceType.GEN)
            );
        }

        setCurrentCommand(ConfigCommandIdentifier.GET_HARDWARE_REVISION);

        Single hardwareRevision;
        try {
            hardwareRevision = sdkGenericDevice.bDevice.getHardwareRevision(sdkGenericDevice);
        } catch (Exception e) {
            hardwareRevision = Single.error(e);
        }

        return hardwareRevision;
    }

    /**
     * Allows to get the manufacturer name on the device.
     *
     * @param sdkGenericDevice the device to get settings.
     * @return manufacturerName
     */
    public Single<String> getManufacturerName(final SdkGenericDevice sdkGenericDevice) {

        if (sdkGenericDevice == null) {
            return Single.error(
                    new CommandFailedException(SdkError.SDKERROR_INVALID_ARGUMENTS_GET_MANUFACTURER_NAME, DeviceType.GEN)
            );
        }

        setCurrentCommand(ConfigCommandIdentifier.GET_MANUFACTURER_NAME);

        Single manufacturerName;
        try {
            manufacturerName = sdkGenericDevice.bDevice.getManufacturerName(sdkGenericDevice);
        } catch (Exception e) {
            manufacturerName = Single.error(e);
        }

        return manufacturerName;
    }

    /**
     * Allows to get the model number on the device.
     *
     * @param sdkGenericDevice the device to get settings.
     * @return modelNumber
     */
    public Single<String> getModelNumber(final SdkGenericDevice sdkGenericDevice) {

        if (sdkGenericDevice == null) {
            return Single.error(
                    new CommandFailedException(SdkError.SDKERROR_INVALID_ARGUMENTS, DeviceType.GEN)
            );
        }

        setCurrentCommand(ConfigCommandIdentifier.GET_MODEL_NUMBER);

        Single modelNumber;
        try {
            modelNumber = sdkGenericDevice.bDevice.getModelNumber(sdkGenericDevice);
        } catch (Exception e) {
            modelNumber = Single.error(e);
        }

        return modelNumber;
    }

    /**
     * Allows to get the battery level on the device.
     *
     * @param sdkGenericDevice the device to get settings.
     * @return batteryLevel
     */
    public Single<Integer> getBatteryLevel(final SdkGenericDevice sdkGenericDevice) {

        if (sdkGenericDevice == null) {
            return Single.error(
                    new CommandFailedException(SdkError.SDKERROR_INVALID_ARGUMENTS, DeviceType.GEN)
            );
        }

        setCurrentCommand(ConfigCommandIdentifier.GET_BATTERY_MEMORY);

        Single batteryLevel;
        try {
            batteryLevel = sdkGenericDevice.bDevice.getBatteryLevel(sdkGenericDevice);
        } catch (Exception e) {
            batteryLevel = Single.error(e);
        }

        return batteryLevel;
    }

    /**
     * Allow to get scale password
     *
     * @param sdkGenericDevice the device to get settings.
     */
    public Single<String> getScalePassword(final SdkGenericDevice sdkGenericDevice) {
        // The password is read synchronously when the method is called, not on subscription.
        return Single.just(sdkGenericDevice.bDevice.getPassword());
    }

    /**
     * Allow to get the profile data of the scale
     *
     * @param sdkGenericDevice the scale
     */
    public Single<ScaleProfileData> getScaleProfileData(final SdkGenericDevice sdkGenericDevice) {
        return Single.create(source -> {
                try {
                    sdkGenericDevice.bDevice.getScaleProfileData().subscribe(source::onSuccess, source::onError);
                } catch (CustomException customException) {
                    source.onError(customException);
                }
        });
    }

    /**
     * Allow to get the stored weights
     *
     * @param sdkGenericDevice the scale
     */
    public Single<ArrayList> getScaleWeightsData(final SdkGenericDevice sdkGenericDevice) {
        // Only the success path is forwarded. If the inner source fails, the error is not passed
        // to this Single's subscriber.
        return Single.create(source -> sdkGenericDevice.bDevice.getScaleWeightsData().subscribe(source::onSuccess));
    }

    /**
     * Allows to get the device time.
     *
     * @param sdkGenericDevice the device to get settings.
     * @return deviceTime
     */
    public Single<DateTime> getDateTime(final SdkGenericDevice sdkGenericDevice) {

        setCurrentCommand(ConfigCommandIdentifier.GET_DATE_TIME);

        BuisinessDevice device = sdkGenericDevice.bDevice;
        Single dateTime;
        try {
            dateTime = device.getDateTime(sdkGenericDevice);
        } catch (NoSuchMethodForThisDeviceException e) {
            e.printStackTrace();
            dateTime = Single.error(e);
        }
        return dateTime;
    }

    /**
     * Sends date time to the device.
     *
     * @param sdkGenericDevice the device to set the date time.
     * @param dateTimeInMillis the UTC date to set in milliseconds since Jan 1, 1970, 00:00:00.0 UTC
     * @return dateTime
     */
    public Single<String> sendDateTime(final SdkGenericDevice sdkGenericDevice, final long dateTimeInMillis) {

        setCurrentCommand(ConfigCommandIdentifier.SET_DATE_TIME);

        return Single.create(emitter -> {

                try {
                    // On success the emitted string is formatted from the millisecond value that
                    // was passed in, not read back from the device.
                    sdkGenericDevice.bDevice.sendDateTime(sdkGenericDevice, dateTimeInMillis).subscribe(
                            () -> {
                                emitter.onSuccess(SimpleDateUtils
                                        .getDateTimeStringFromMillis(sdkGenericDevice.bDevice.getDeviceIdentifier(), dateTimeInMillis));
                            },
                            e ->{
                                emitter.onError(e);
                            });
                } catch (NoSuchMethodForThisDeviceException nse) {
                    emitter.onError(new CommandFailedException(SdkError.SDKERROR_NO_SUCH_METHOD_FOR_THIS_DEVICE, DeviceType.GEN));
                } catch (Exception e) {
                    // Exceptions other than NoSuchMethodForThisDeviceException become
                    // SDKERROR_CANNOT_SEND_COMMAND without their cause.
                    SdkLog.e(TAG, "send date time went wrong for some reason.");
                    emitter.onError(new CommandFailedException(SdkError.SDKERROR_CANNOT_SEND_COMMAND, DeviceType.GEN));
                }

        });

    }

    /**
     * Sets the device user settings.
     *
     * @param sdkGenericDevice the device to set settings.
     * @param userSettings
     * @return a completable
     */
    public Completable setUserSettings(final SdkGenericDevice sdkGenericDevice, final UserSettings userSettings) {

        setCurrentCommand(ConfigCommandIdentifier.SEND_USER_SETTINGS);

        return Completable.create(emitter -> {

            try {

                sdkGenericDevice.bDevice.setUserSettings(sdkGenericDevice, userSettings).subscribe(
                        () -> {
                            try {
                                emitter.onComplete();
                            } catch (Exception e) {
                                emitter.onError(e);
                            }
                        },
                        e -> {
                            emitter.onError(e);
                        }
                );

            } catch (Exception e) {
                emitter.onError(e);
            }
        });

    }


    /**
     * Deletes all the activities from the device.
     *
     * @param sdkGenericDevice the device to get settings.
     * @return a completable.
     */
    public Completable deleteAllActivities(final SdkGenericDevice sdkGenericDevice) {

        return Completable.create(emitter -> {

                // Here the command is recorded on subscription, unlike most methods, which record
                // it when called.
                setCurrentCommand(ConfigCommandIdentifier.DELETE_ALL_ACTIVITIES);

                if (sdkGenericDevice != null) {
                    try {
                        sdkGenericDevice.bDevice.deleteAllActivities(sdkGenericDevice).subscribe(
                                () -> {
                                    emitter.onComplete();
                                },
                                e -> {
                                    emitter.onError(e);
                                }
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);

                    }
                } else {
                    emitter.onError(new CommandFailedException(SdkError.SDKERROR_INVALID_ARGUMENTS, DeviceType.GEN));
                }

        });


    }

    /**
     * Allows to know if device is in OTA mode.
     *
     * @param sdkGenericDevice the device
     * @return isInOTAMode
     */
    public Single<Boolean> isInOTAMode(final SdkGenericDevice sdkGenericDevice) {

        setCurrentCommand(ConfigCommandIdentifier.UPDATE_FW);

        return Single.create(emitter -> {
            try {
                sdkGenericDevice.bDevice.isInOTAMode(sdkGenericDevice).subscribe(
                        isInOTAMode -> {
                            emitter.onSuccess(isInOTAMode);
                        },
                        e ->{
                            emitter.onError(e);
                        });
            } catch (Exception e) {
                emitter.onError(e);
            }

        });
    }

    private SdkActivity getActivity(BuisinessDevice device, int recordId)
            throws NoSuchMethodForThisDeviceException {
        return device.getActivity(recordId);
    }

    public Observable<Integer> sendTrainingPlan(SdkGenericDevice sdkGenericDevice, File trainingPlanFile, Bundle extras) {

        // A training plan is sent through the firmware update path with type TRAINING_PLAN, and
        // the command is recorded as UPDATE_FW.
        setCurrentCommand(ConfigCommandIdentifier.UPDATE_FW);
        Observable<Integer> result;
        try {
            result = sdkGenericDevice.bDevice.updateFirmware(sdkGenericDevice, trainingPlanFile, UpgradeType.TRAINING_PLAN.getID(), extras);
        } catch (Exception e) {
            result = Observable.error(e);
        }
        return result;
    }

    /**
     * Sends a generic file to the device.
     *
     * @param sdkGenericDevice the device
     * @param file             the file to send
     * @param extras           extra data, can be null
     * @return an observable to show the current send percentage progress
     */
    public Observable<Integer> sendGenericFile(SdkGenericDevice sdkGenericDevice, File file, Bundle extras) {

        setCurrentCommand(ConfigCommandIdentifier.UPDATE_FW);
        Observable<Integer> result;
        try {
            result = sdkGenericDevice.bDevice.updateFirmware(sdkGenericDevice, file, UpgradeType.GENERIC.getID(), extras);
        } catch (Exception e) {
            result = Observable.error(e);
        }
        return result;
    }

    /**
     * Sends an ini file to the device, without extras.
     *
     * @param sdkGenericDevice the device
     * @param iniFile          the File to send
     * @return an observable to show the current send percentage progress
     */
    public Observable<Integer> updateIni(SdkGenericDevice sdkGenericDevice, File iniFile) {
        return updateIni(sdkGenericDevice, iniFile, null);
    }

    /**
     * Sends an ini file to the device.
     *
     * @param sdkGenericDevice the device
     * @param iniFile          the File to send
     * @param extras           extra data, can be null
     * @return an observable to show the current send percentage progress
     */
    public Observable<Integer> updateIni(SdkGenericDevice sdkGenericDevice, File iniFile, Bundle extras) {
        setCurrentCommand(ConfigCommandIdentifier.UPDATE_FW);
        Observable<Integer> result;
        try {
            result = sdkGenericDevice.bDevice.updateFirmware(sdkGenericDevice, iniFile, UpgradeType.INI.getID(), extras);
        } catch (Exception e) {
            // The error is deferred into a created Observable. This has the same effect for
            // subscribers as Observable.error.
            result = Observable.create(emitter -> emitter.onError(e));
        }
        return result;
    }

    /**
     * Update the training plan to a compatible device
     * and returns a completable
     *
     * @param sdkGenericDevice
     * @param tpSessionUpdate
     * @return a completable
     */
    public Completable updateDeviceTrainingPlan(SdkGenericDevice sdkGenericDevice, TPSessionUpdate tpSessionUpdate) {

        setCurrentCommand(ConfigCommandIdentifier.WRITE_TRAINING_INFO);

        BuisinessDevice device = sdkGenericDevice.bDevice;
        Completable completable;
        try {
            completable = device.updateDeviceTrainingPlan(sdkGenericDevice, tpSessionUpdate);
        } catch (NoSuchMethodForThisDeviceException e) {
            e.printStackTrace();
            completable = Completable.error(e);
        }

        return completable;
    }

    public Single<TPSessionUpdate> updatePhoneTrainingPlan(SdkGenericDevice sdkGenericDevice) {

        setCurrentCommand(ConfigCommandIdentifier.GET_TRAINING_INFO);

        Single ret;
        BuisinessDevice device = sdkGenericDevice.bDevice;
        try {
            ret = device.updatePhoneTrainingPlan(sdkGenericDevice);
        } catch (NoSuchMethodForThisDeviceException e) {
            e.printStackTrace();
            ret = Single.error(e);
        }
        return ret;

    }

    public Completable setTrainingPlan(SdkGenericDevice sdkGenericDevice, TrainingPlan pTrainingPlan) {

        setCurrentCommand(ConfigCommandIdentifier.WRITE_TRAINING_INFO);
        Completable completable;
        BuisinessDevice device = sdkGenericDevice.bDevice;
        try {
            completable = device.setTrainingPlan(sdkGenericDevice, pTrainingPlan);
        } catch (NoSuchMethodForThisDeviceException e) {
            e.printStackTrace();
            completable = Completable.error(e);
        }

        return completable;
    }


    /**
     * Update the EPO file to a compatible device
     * The extras parameter is useless for this device, and can be left to null.
     *
     * @param sdkGenericDevice
     * @param epoFile          the File to send
     * @return an Observable calling onNext with a percentage of progression
     */
    public Observable<Integer> updateEPO(SdkGenericDevice sdkGenericDevice, File epoFile) {
        return updateEPO(sdkGenericDevice, epoFile, null);
    }

    /**
     * Update the EPO file to a compatible device
     *
     * @param sdkGenericDevice
     * @param epoFile          the File to send
     * @param extras           IS IGNORED
     * @return an Observable calling onNext with a percentage of progression
     */
    public Observable<Integer> updateEPO(SdkGenericDevice sdkGenericDevice, File epoFile, Bundle extras) {
        // The extras argument is dropped, and null is always forwarded.
        return updateEPO(sdkGenericDevice, UpgradeType.EPO, epoFile, null);
    }


    /**
     * Update the firmware to a compatible device, without extras.
     *
     * @param sdkGenericDevice
     * @param firmwareFile     the binary file to send
     * @return an observable to show the current send percentage progress
     */
    public Observable<Integer> updateFirmware(SdkGenericDevice sdkGenericDevice, File firmwareFile) {
        return updateFirmware(sdkGenericDevice, firmwareFile, null);
    }

    /**
     * Update the firmware to a compatible device
     *
     * @param sdkGenericDevice
     * @param firmwareFile     the binary file to send
     * @param extras           extra data, CAN BE NULL
     * @return an observable to show the current send percentage progress
     */
    public Observable<Integer> updateFirmware(SdkGenericDevice sdkGenericDevice, File firmwareFile, Bundle extras) {
        setCurrentCommand(ConfigCommandIdentifier.UPDATE_FW);
        Observable<Integer> ret;
        try {
            ret = sdkGenericDevice.bDevice.updateFirmware(sdkGenericDevice, firmwareFile, UpgradeType.FIRMWARE.getID(), extras);
        } catch (Exception e) {
            ret = Observable.error(e);
        }
        return ret;
    }

    /**
     * Update the EPO file to a compatible device
     *
     * @param sdkGenericDevice
     * @param updateType       the type of update to perform
     * @param epoFile          the file to send to the device
     * @param extras           extra data, can be null
     * @return an Observable calling onNext with a percentage of progression
     */
    public Observable<Integer> updateEPO(SdkGenericDevice sdkGenericDevice, UpgradeType updateType, File epoFile, Bundle extras) {
        setCurrentCommand(ConfigCommandIdentifier.UPDATE_FW);
        Observable<Integer> result;
        try {
            result = sdkGenericDevice.bDevice.updateFirmware(sdkGenericDevice, epoFile, updateType.getID(), extras);
        } catch (Exception e) {
            result = Observable.create(emitter -> emitter.onError(e));
        }
        return result;
    }

    /**
     * Sets the product settings.
     *
     * @param sdkGenericDevice the device to set settings.
     * @param productSettings  the product settings to be set.
     * @param type
     * @return an observable
     */
    public Observable<String> setProductSettings(final SdkGenericDevice sdkGenericDevice,
                                                 final ProductSettings productSettings, BuisinessDevice.ProductSettingsType type) {

        setCurrentCommand(ConfigCommandIdentifier.SEND_PRODUCT_SETTINGS);

        Observable out;

        try {
            out = sdkGenericDevice.bDevice.sendProductSettings(sdkGenericDevice, productSettings, type);
        } catch (NoSuchMethodForThisDeviceException e) {
            out = Observable.error(e);
        }

        return out;
    }

    /**
     * Allows to know if weather is enabled on the device.
     *
     * @param sdkGenericDevice
     * @return
     */
    public Single<Boolean> isWeatherEnabled(SdkGenericDevice sdkGenericDevice) {
        try {
            return sdkGenericDevice.bDevice.isWeatherEnabled();
        } catch (NoSuchMethodForThisDeviceException noMethodExc) {
            return Single.error(noMethodExc);
        }
    }

    /**
     * Allows to enable / disable device weather.
     *
     * @param sdkGenericDevice the device to set settings.
     * @param enable           true to enable weather report, else false
     * @return completable
     */
    public Completable setWeatherEnabled(SdkGenericDevice sdkGenericDevice, boolean enable) {
        try {
            return sdkGenericDevice.bDevice.setWeatherEnabled(enable);
        } catch (NoSuchMethodForThisDeviceException noMethodExc) {
            return Completable.error(noMethodExc);
        }
    }

    /**
     * Enters music control mode
     *
     * @param sdkGenericDevice
     * @param muted            flag passed to the device when entering music mode
     * @return an observable of the music control events
     */
    public Observable<SdkMusicControlEvent> enterMusicMode(SdkGenericDevice sdkGenericDevice, boolean muted) {

        Observable ret;

        try {
            Completable enterMusicMode = sdkGenericDevice.bDevice.enterMusicMode(muted);
            // Music events from the device publisher are joined onto the enter-music-mode stream.
            // A failure in either call gives an error Observable.
            return enterMusicMode.andThen(sdkGenericDevice.bDevice.getMusicEventPublisher());
        } catch (Exception e) {

            ret = Observable.error(e);
            return ret;
        }

    }

    /**
     * Exits music control mode
     *
     * @param sdkGenericDevice
     * @return a completable
     */
    public Completable exitMusicMode(SdkGenericDevice sdkGenericDevice) {

        try {
            return sdkGenericDevice.bDevice.exitMusicMode();
        } catch (Exception e) {
            return Completable.error(e);
        }

    }


    /**
     * Allows to send music information.
     *
     * @param sdkGenericDevice the device to set settings.
     * @param artist           the artist name
     * @param songTitle        the song title
     * @return a completable
     */
    public Completable setMusicControlInfo(SdkGenericDevice sdkGenericDevice, String artist, String songTitle) {

        Completable out;

        try {
            out = sdkGenericDevice.bDevice.setMusicControlInfo(artist, songTitle);
        } catch (Exception e) {
            out = Completable.error(e);
        }
        return out;
    }

    /**
     * Allow to send weather information
     *
     * @param sdkGenericDevice
     * @param weatherInfo      the weather information to set
     * @return
     */
    public Completable sendWeatherInfo(SdkGenericDevice sdkGenericDevice, SdkWeather weatherInfo) {
        try {
            return sdkGenericDevice.bDevice.setWeatherInfo(weatherInfo);
        } catch (NoSuchMethodForThisDeviceException noMethodExc) {
            return Completable.error(noMethodExc);
        }
    }


    /**
     * Allows to set the given watchFace.
     *
     * @param sdkGenericDevice the device
     * @param watchFace        the watch face to set
     * @return a completable
     */
    public Completable setWatchFace(SdkGenericDevice sdkGenericDevice, String watchFace) {
        try {
            return sdkGenericDevice.bDevice.setWatchFace(watchFace);
        } catch (NoSuchMethodForThisDeviceException noMethodExc) {
            return Completable.error(noMethodExc);
        }
    }

    /**
     * Allows to delete the given watchFace.
     *
     * @param sdkGenericDevice the device
     * @param watchFace        the watch face to delete
     * @return a completable
     */
    public Completable deleteWatchFace(SdkGenericDevice sdkGenericDevice, String watchFace) {
        try {
            return sdkGenericDevice.bDevice.deleteWatchFace(watchFace);
        } catch (NoSuchMethodForThisDeviceException noMethodExc) {
            return Completable.error(noMethodExc);
        }
    }

    /**
     * Allows to upload a watch face file to the device.
     *
     * @param sdkGenericDevice the device
     * @param watchFaceFile    the file to upload
     * @return an observable to show the current send percentage progress
     */
    public Observable<Integer> uploadWatchFace(SdkGenericDevice sdkGenericDevice, File watchFaceFile) {
        try {
            return sdkGenericDevice.bDevice.uploadWatchFace(watchFaceFile);
        } catch (NoSuchMethodForThisDeviceException noMethodExc) {
            return Observable.error(noMethodExc);
        }
    }

    /**
     * Allows to upload a wallpaper file to the device.
     *
     * @param sdkGenericDevice the device
     * @param wallpaperFile    the file to upload
     * @return an observable to show the current send percentage progress
     */
    public Observable<Integer> uploadWallpaper(SdkGenericDevice sdkGenericDevice, File wallpaperFile) {
        try {
            return sdkGenericDevice.bDevice.uploadWallpaper(wallpaperFile);
        } catch (NoSuchMethodForThisDeviceException noMethodExc) {
            return Observable.error(noMethodExc);
        }
    }

    /**
     * Allows to get all the watch face from the given device
     *
     * @param sdkGenericDevice the device
     * @return a single with the watch face info
     */
    public Single<IDOWatchFaceInfo> getAllWatchFace(SdkGenericDevice sdkGenericDevice) {
        try {
            return sdkGenericDevice.bDevice.getAllWatchFace();
        } catch (NoSuchMethodForThisDeviceException noMethodExc) {
            return Single.error(noMethodExc);
        }

    }

    /**
     * Allows to get the name of the current watchFace set on the device.
     *
     * @param sdkGenericDevice the device to get settings.
     * @return watchFaceName
     */
    public Single<String> getCurrentWatchFaceName(SdkGenericDevice sdkGenericDevice) {
        try {
            return sdkGenericDevice.bDevice.getCurrentWatchFaceName();
        } catch (NoSuchMethodForThisDeviceException noMethodExc) {
            return Single.error(noMethodExc);
        }
    }

    /**
     * Allows to get all device alarms.
     *
     * @param sdkGenericDevice the device to get alarms.
     * @return alarm
     */
    public Single<List<WatchAlarm>> getAlarms(SdkGenericDevice sdkGenericDevice) {
        try {
            return sdkGenericDevice.bDevice.getAlarms();
        } catch (NoSuchMethodForThisDeviceException noMethodExc) {
            return Single.error(noMethodExc);
        }
    }

    /** Sets the device alarms.
     *
     * @param sdkGenericDevice the device to set alarms.
     * @param alarms           the alarm to be set.
     * @return a completable
     */
    public Completable setAlarms(SdkGenericDevice sdkGenericDevice, List<WatchAlarm> alarms) {
        try {
            return sdkGenericDevice.bDevice.setAlarms(alarms);
        } catch (NoSuchMethodForThisDeviceException noMethodExc) {
            return Completable.error(noMethodExc);
        }
    }

    /**
     * Allows to send a custom command.
     *
     * @param sdkGenericDevice the device to send the command to.
     */
    public Observable<String> sendCustomCommand(SdkGenericDevice sdkGenericDevice, String customCommand) {
        // There is no try here. A NoSuchMethodForThisDeviceException or a null device propagates
        // to the caller instead of becoming an error stream.
        setCurrentCommand(ConfigCommandIdentifier.CUSTOM_COMMAND);
        return sdkGenericDevice.bDevice.sendCustomCommand(sdkGenericDevice, customCommand);

    }

    /**
     * Sends a location to the device.
     *
     * @param sdkGenericDevice
     * @param timeStamp        for location to be sent
     * @param location
     * @return a completable, onComplete being called only if all the packet have been sent else it calls the onError.
     */
    public Completable sendLocation(SdkGenericDevice sdkGenericDevice, Location location, long timeStamp) {

        setCurrentCommand(ConfigCommandIdentifier.SEND_LOCATION);

        try {
            return sdkGenericDevice.bDevice.sendLocation(sdkGenericDevice, timeStamp, location);
        } catch (NoSuchMethodForThisDeviceException noMethodExc) {
            return Completable.error(noMethodExc);
        }

    }


    /**
     * Simulate an incoming notification on the device for testing purpose
     *
     * @param sdkGenericDevice
     * @param notificationData the notification to send
     */
    public Observable<AttributeID> sendNotification(SdkGenericDevice sdkGenericDevice, NotificationData notificationData) {

        setCurrentCommand(ConfigCommandIdentifier.SEND_NOTIFICATION);

        try {
            return sdkGenericDevice.bDevice.sendNotification(sdkGenericDevice, notificationData);
        } catch (NoSuchMethodForThisDeviceException noMethodExc) {
            // A device without notification support gets an Observable that fails on subscription.
            return Observable.create(emitter -> emitter.onError(noMethodExc));
        }
    }

    /**
     * Used only for ONCOACH100. The device is asked for activity data only when the cached
     * activity is incomplete. The parameters map must contain ACTIVITY_ID as an Integer, or the
     * unboxing cast fails.
     */
    @Deprecated
    private void retrieveActivityForOC100(SdkGenericDevice sdkGenericDevice, ISendCommandListener commandListener,
                                          HashMap<String, Object> parameters) throws NoSuchMethodForThisDeviceException {

        BuisinessDevice device = sdkGenericDevice.bDevice;
        // A missing ACTIVITY_ID key gives a null here, and unboxing it throws
        // NullPointerException.
        int activityId = (int) parameters.get(ConfigPayloadIdentifier.ACTIVITY_ID.name());
        CSVUtils.initActivity(activityId);
        // CSVUtils.initActivity is called before the activity is read, for every id, including ids
        // that turn out to be null or empty.
        SdkActivityOnCoach sdkActivity = (SdkActivityOnCoach) device.getActivity(activityId);

        if (sdkActivity == null) {
            commandListener.onError(
                    new CustomException(SdkError.SDKERROR_NO_ACTIVITY_ID_AVAILABLE, DeviceType.OC100, "retrieveActivityForOC100 SdkActivity == null", null)
            );
        } else if (sdkActivity.getActivityNumberOfRecords() == 0) {
            commandListener.onError(
                    new CustomException(SdkError.SDKERROR_EMPTY_ACTIVITY, DeviceType.OC100, "retrieveActivityForOC100 : not measure to be reported", null)
            );
        } else if (!sdkActivity.isAllMeasuresAlreadySet()) {
            ConfigCommand command = device.getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_ACTIVITY);
            ((OnCoach100) (device)).sendCommand(command, sdkGenericDevice, commandListener, parameters, false);
        } else {
            // When all measures are already present, onFinish is still called, so the caller goes
            // on and reads the cached activity.
            SdkLog.d(TAG, "Activity already fully set. No request sent to acme device.");
            commandListener.onFinish("Activity already fully set. No request sent to acme device.");
        }
    }

    private void retrieveProductSettings(SdkGenericDevice sdkGenericDevice,
                                         IGetProductSettingsListener productSettingsListener)
            throws NoSuchMethodForThisDeviceException {

        sdkGenericDevice.bDevice.retrieveProductSettings(sdkGenericDevice, productSettingsListener);

    }

    /**
     * Cannot be instantiated as we want only one instance at a time for this
     * class. We use getInstance instead.
     */
    private SdkDeviceManager() {
    }

    /**
     * This holds the single shared instance, and currentCommand on it is shared by every caller.
     */
    private static SdkDeviceManager mInstance;

    /**
     * singleton
     */
    public static SdkDeviceManager getInstance() {
        // This lazy initialisation is not synchronized. Concurrent first calls can create more
        // than one instance.
        if (mInstance == null) {
            mInstance = new SdkDeviceManager();
        }
        return mInstance;
    }


    /**
     * Fetches activities for devices that have no single "get all" command, by chaining headers
     * and then one activity per header. With interCommandDelay true, a 1000 ms wait is placed
     * before the header request and before each activity request. All headers are collected into a
     * list before the first activity is asked for, so the total count is known up front. With 3
     * headers, the listener receives (id, 3) three times, in header order.
     */
    private Observable<SdkActivity> manuallyChainHeaderAndActivity(SdkGenericDevice sdkGenericDevice, Date mSyncFromDate, ActivityFactory.OnProgressListener listener, boolean interCommandDelay) {

        // This is a one-element array so the lambdas below can write the header count. A plain
        // local variable captured by a lambda would have to be effectively final.
        int nbOfActivities[] = new int[1];
        Completable timedCompletable = interCommandDelay ? Completable.timer(1000, TimeUnit.MILLISECONDS) : Completable.complete();

        return timedCompletable
                .andThen(getHeaders(sdkGenericDevice, mSyncFromDate).toList())
                .flatMapObservable(headers -> {
                    // The count is set once, from the full header list, before any activity is
                    // emitted. The listener's total therefore never changes during the run.
                    nbOfActivities[0] = headers.size();
                    return Observable.fromIterable(headers);
                })
                .concatMap(header -> {
                    SdkLog.d(TAG, "Beginning of retrieve activity " + header.getActivityId());
                    Completable timedActivityCompletable = interCommandDelay ? Completable.timer(1000, TimeUnit.MILLISECONDS) : Completable.complete();
                    return timedActivityCompletable.andThen(getActivity(sdkGenericDevice, header.getActivityId().intValue(), listener))
                            .toObservable()
                            .doOnNext(
                                    activity -> {
                                        SdkLog.d(TAG, "Finishing retrieve activity " + header.getActivityId());
                                        if (listener != null) {
                                            listener.onActivityFound(header.getActivityId(), nbOfActivities[0]);
                                        }
                                    })
                            .onErrorResumeNext(
                                    t -> {
                                        // an empty activity is skipped instead of failing the whole chain
                                        if (t instanceof CustomException &&
                                                (((CustomException) t).getErrorType() == SdkError.SDKERROR_EMPTY_ACTIVITY)) {
                                            return Observable.empty();
                                        } else {
                                            return Observable.error(new CustomException(SdkError.SDKERROR_GET_ACTIVITY_DATA_ERROR, DeviceType.GEN, "failed retrieve activity", null));
                                        }
                                    });
                });
    }


}
