/*
 * Drives one device model over the SDK command layer: each operation looks up a protocol command
 * in the device configuration, sends it with sendCommand, runs validatePayloads to decode the
 * reply, and returns the outcome as an RxJava Completable, Single or Observable, or through a
 * callback for product settings. Decoded values reach callers through shared state: the static
 * ResponseFrame instance, which validatePayloads fills and doForEachValidatedFrame moves into the
 * inherited commandFrameFlow list, and inherited device fields such as firmware version or serial
 * number. Multi-step flows chain these calls in a fixed order. Firmware update connects, switches
 * mode, checks it, erases, streams the image, sends a CRC and switches back. Training-plan upload
 * erases, writes the plan ID, then writes weeks, sessions, titles, phases and an end signal.
 */
package dec.geo.sdk.businesslayer.device.impl;

import android.os.Bundle;

import dec.geo.sdk.businesslayer.BusinessCommandManagerFactory;
import dec.geo.sdk.businesslayer.IBusinessCommandListener;
import dec.geo.sdk.businesslayer.IBusinessDisconnectionListener;
import dec.geo.sdk.businesslayer.config.ConfigManager;
import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.config.validator.IBusinessDataValidatorListener;
import dec.geo.sdk.businesslayer.data.DateTime;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.SoftwareMode;
import dec.geo.sdk.businesslayer.data.factories.ActivityFactory;
import dec.geo.sdk.businesslayer.data.factories.ActivityFactoryOC900;
import dec.geo.sdk.businesslayer.data.notifications.AttributeID;
import dec.geo.sdk.businesslayer.data.notifications.NotificationData;
import dec.geo.sdk.businesslayer.data.notifications.SdkDeviceNotificationManager;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnCoach500;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityOnCoach500;
import dec.geo.sdk.businesslayer.data.training.TPPhase;
import dec.geo.sdk.businesslayer.data.training.TPSession;
import dec.geo.sdk.businesslayer.data.training.TPSessionUpdate;
import dec.geo.sdk.businesslayer.data.training.TPTrainingInfo;
import dec.geo.sdk.businesslayer.data.training.TPWeek;
import dec.geo.sdk.businesslayer.data.training.TrainingPlan;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettings;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettingsGeneric;
import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.businesslayer.device.impl.FwUpdate.FileSuotaOC500OM900;
import dec.geo.sdk.businesslayer.device.impl.FwUpdate.SuotaOnCoach500;
import dec.geo.sdk.businesslayer.geonaute.GeonauteBusinessCommandManager;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CommandFailedException;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.generic.exceptions.NoSuchMethodForThisDeviceException;
import dec.geo.sdk.hardwarelayer.HardwareConnectionManagerFactory;
import dec.geo.sdk.hardwarelayer.IHardwareConnectionListener;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.sdklayer.methods.IGetProductSettingsListener;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.date.SimpleDateUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import io.reactivex.BackpressureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import unnamed.CompletableResultObserver;
import io.reactivex.Observable;
import unnamed.RxSchedulers;
import io.reactivex.Single;

/**
 * Device implementation whose public methods each build a lazy Rx pipeline; apart from
 * retrieveProductSettings, no command is sent until the returned stream is subscribed.
 */
public class OnCoach500 extends BuisinessDevice {

    /**
     * Log tag used by every SdkLog call in this class; it is static but not final, so any code in
     * the class could reassign it.
     */
    private static String TAG = "OnCoach500";
    /**
     * Last mode reported by the device. checkMode assigns it when its GET_SOFTWARE_MODE exchange
     * completes, and setSoftwareMode assigns it directly. It stays null until one of them runs, so
     * getSoftwareMode must not be called before then.
     */
    private SoftwareMode softwareMode;
    /**
     * Epoch-style time captured when getAllActivities starts. It is written onto every activity
     * that call emits as its end-of-activity time, so all activities from one download share the
     * same value.
     */
    private int timeofGetHeadersCall;
    /**
     * Cached user settings returned by getUser. The constructor starts it as an empty instance so
     * getUser never returns null before a read. retrieveUserSettings replaces it with the decoded
     * reply, and setUserSettings replaces it with the object it just sent.
     */
    private UserSettingsGeneric user;

    /**
     * Passes the device type to the base class, which supplies getConfigDevice, sendCommand,
     * commandFrameFlow and the device identifier used throughout.
     */
    public OnCoach500(SdkDeviceType deviceType) {
        super(deviceType);
        user = new UserSettingsGeneric();
    }

    /**
     * check que le device est en mode X ou pas
     *
     * @return boolean mode check
     */
    private Single<Boolean> checkMode(SdkGenericDevice sdkDevice, int mode) {

        // Sends GET_SOFTWARE_MODE and emits whether the reported mode equals the requested one.
        // Only the completion callback decides the result: the first data object of the shared
        // response frame is cast to SoftwareMode, stored in softwareMode and compared. For
        // example, a reply of 2 checked against mode 2 emits true, and against 3 emits false. An
        // error from sending or validation fails the Single.
        return Single.create(emitter -> {
            SdkLog.d(TAG, "checkMode: 1.b=*=*= mode check =*=*=");

            sendCommand(getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_SOFTWARE_MODE), sdkDevice, null, false)
                    .flatMap(resp -> validatePayloads())
                    .subscribe(s -> SdkLog.d(TAG, "checkMode: OnNext : " + s), throwable -> emitter.onError(throwable), () -> {
                        SdkLog.d(TAG, "checkMode: completed");

                        // Reads the shared frame rather than commandFrameFlow, because this path
                        // never calls doForEachValidatedFrame; the frame still holds what
                        // validatePayloads just stored.
                        ResponseFrame r = ResponseFrame.getResponseFrameInstance();
                        softwareMode = (SoftwareMode) r.getDataObjects().get(0);
                        emitter.onSuccess(getSoftwareMode() == mode);
                    });
        });

    }

    /**
     * @param doScan    this parameter defines if we scan and connect or just connect
     */
    private Completable connect(SdkGenericDevice sdkDevice, boolean doScan) {
        // Wraps the hardware connection callbacks in a Completable. onConnected and
        // onAlreadyConnected both complete it, onDisconnected and onError both fail it with a
        // disconnected error, and onConnecting and onDisconnecting only log. After success, a 3000
        // ms timer delays completion so later commands start only after the link has had time to
        // settle.
        return Completable.create(emitter ->
        {
            SdkLog.d(TAG, "let's connect");
            // The doScan flag is passed straight to the connection manager; whether scanning
            // happens is decided there.
            HardwareConnectionManagerFactory.getInstance(getDeviceIdentifier()).connectDevice(sdkDevice.getPhysicalDeviceDescription(), new IHardwareConnectionListener() {
                @Override
                public void onAlreadyConnected(SdkPhysicalDevice sdkPhysicalDevice) {
                    SdkLog.d(TAG, "onAlreadyConnected");
                    emitter.onComplete();
                }

                @Override
                public void onConnected(SdkPhysicalDevice sdkPhysicalDevice) {
                    SdkLog.d(TAG, "onConnected");
                    emitter.onComplete();
                }

                @Override
                public void onConnecting() {
                    SdkLog.d(TAG, "onConnecting");
                }

                @Override
                public void onDisconnected() {
                    SdkLog.d(TAG, "onDisconnected");
                    emitter.onError(new CommandFailedException(SdkError.SDKERROR_DISCONNECTED_FROM_DEVICE, DeviceType.OC500));
                }

                @Override
                public void onDisconnecting() {
                    SdkLog.d(TAG, "onDisconnecting");
                }

                @Override
                public void onError(CustomException e) {
                    SdkLog.d(TAG, "onError : " + e.getErrorCode());
                    emitter.onError(new CommandFailedException(SdkError.SDKERROR_DISCONNECTED_FROM_DEVICE, DeviceType.OC500));
                }
            }, doScan);

        }).andThen(Observable.timer(3000, TimeUnit.MILLISECONDS).ignoreElements());
    }

    /**
     * Emits the MAC address handed back by the hardware disconnect callback. The Single has no
     * error path, so it never terminates if that callback never fires.
     */
    private Single<String> disconnect(SdkGenericDevice sdkDevice) {
        return Single.create(emitter ->
        {
            SdkLog.d(TAG, "let's disconnect");
            HardwareConnectionManagerFactory.getInstance(getDeviceIdentifier()).disconnect(sdkDevice.getPhysicalDeviceDescription(), mac_address ->
            {
                SdkLog.d(TAG, "Disconnected! mac address=" + mac_address);
                emitter.onSuccess(mac_address);
            });

        });
    }

    /**
     * Moves the shared ResponseFrame into commandFrameFlow and resets the shared instance. Without
     * the reset, the next validatePayloads would keep writing into a frame already handed to the
     * list. The command argument is used only for the log line.
     */
    private void doForEachValidatedFrame(ConfigCommand command) {
        SdkLog.d(TAG, "LOG : doforeachvalidatedframe : " + command.getIdentifier().name());

        ResponseFrame commandFrame = ResponseFrame.getResponseFrameInstance();
        if (commandFrame != null) {
            commandFrameFlow.add(commandFrame);
            ResponseFrame.resetResponseFrame();
        }
    }

    /**
     * Sends SEND_ERASE_FIRMWARE and completes once every reply has been validated in order.
     * Validation errors and exceptions thrown while building the command both reach the
     * subscriber.
     */
    private Completable eraseFirmware(SdkGenericDevice sdkDevice) {
        return Completable.create(emitter ->
        {
            try {
                SdkLog.d(TAG, "eraseFirmware: 2.=*=*= Send ERASE FW =*=*=");

                sendCommand(getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SEND_ERASE_FIRMWARE), sdkDevice, null, false)
                        .concatMap(resp -> validatePayloads())
                        .subscribe(s -> SdkLog.d(TAG, "eraseFirmware: erase firmware on next : " + s), throwable -> emitter.onError(throwable)
                                , () ->
                                {
                                    SdkLog.d(TAG, "eraseFirmware: completed");
                                    emitter.onComplete();

                                });
            } catch (Exception e)
            {
                emitter.onError(e);
            }
        });

    }

    @Override
    public Completable deleteAllActivities(SdkGenericDevice sdkDevice) {
        return Completable.create(emitter ->
        {
            sendCommand(getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.DELETE_ALL_ACTIVITIES), sdkDevice, null, false)
                    .take(1)
                    .flatMap(resp -> validatePayloads())
                    .subscribe(s -> SdkLog.d(TAG, "OnNext : " + s), throwable -> emitter.onError(throwable)
                            , () ->
                            {
                                IBusinessDisconnectionListener businessDisconnectionListener = new IBusinessDisconnectionListener() {
                                    @Override
                                    public void onDisconnected(String macAddress) {
                                        emitter.onComplete();
                                    }
                                };
                                // The disconnect runs only from the success path, so a failed
                                // delete leaves the connection open and reports the error instead.
                                HardwareConnectionManagerFactory.getInstance(getDeviceIdentifier()).disconnect(sdkDevice.getPhysicalDeviceDescription(), businessDisconnectionListener);
                            });

        });

    }

    @Override
    public Observable<SdkActivity> getAllActivities(SdkGenericDevice sdkDevice, Date lastDateSync, ActivityFactory.OnProgressListener onProgressListener) throws NoSuchMethodForThisDeviceException {
        return Observable.create(emitter ->
        {
            SdkLog.d(TAG, "get all activities");

            ActivityFactory activityFactory = new ActivityFactoryOC900(onProgressListener);
            // Resets a static counter shared by all activity instances before a new download
            // starts counting.
            SdkActivityOnCoach500.numberOfActivities = 0;
            timeofGetHeadersCall = SimpleDateUtils.getCurrentTimeInt();
            sendCommand(getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_ALL_ACTIVITIES), sdkDevice, null, false)
                    .concatMapCompletable(resp -> validatePayloads().flatMapCompletable(s ->
                    {
                        ResponseFrame commandFrame = ResponseFrame.getResponseFrameInstance();
                        // The shared frame is captured, then reset before it is processed, so the
                        // next reply starts an empty frame while the factory works on this one. A
                        // null frame is skipped with an immediate complete.
                        ResponseFrame.resetResponseFrame();
                        if (commandFrame != null) {
                            return activityFactory.processFrame(commandFrame);
                        }
                        return Completable.complete();
                    }))
                    .subscribe(() -> {
                        // The factory returns a raw HashMap keyed by Integer id, so activities are
                        // emitted in HashMap iteration order, which is not guaranteed to be sorted
                        // by id.
                        HashMap activities = activityFactory.getActivities();

                        for (Integer id : (Set<Integer>) activities.keySet()) {
                            SdkActivity activity = (SdkActivity) activities.get(id);
                            activity.setEndOfActivityTime(timeofGetHeadersCall);
                            activity.toCSV();
                            emitter.onNext(activity);
                        }

                        emitter.onComplete();
                        }, throwable ->
                    {

                        SdkLog.d(TAG, "onError : \n" + throwable.getMessage());

                        // Only CustomException errors get the device type and a prefixed
                        // description; any other throwable is forwarded unchanged.
                        if (throwable instanceof CustomException) {
                            CustomException customException = (CustomException) throwable;
                            customException.setDeviceType(DeviceType.OC500);
                            customException.setDescription("getAllActivities error : " + customException.getDescription());
                        }

                        emitter.onError(throwable);

                    });

        });

    }


    @Override
    public Integer[] getAllSupportedLanguages() {

        return new Integer[]{
                ProductSettingsOnCoach500.LANGUAGE_FRENCH,
                ProductSettingsOnCoach500.LANGUAGE_ENGLISH,
                ProductSettingsOnCoach500.LANGUAGE_SPANISH,
                ProductSettingsOnCoach500.LANGUAGE_ITALIAN,
                ProductSettingsOnCoach500.LANGUAGE_GERMAN,
                ProductSettingsOnCoach500.LANGUAGE_PORTUGESE,
                ProductSettingsOnCoach500.LANGUAGE_CHINESE,
                ProductSettingsOnCoach500.LANGUAGE_RUSSIAN,
                ProductSettingsOnCoach500.LANGUAGE_POLISH,
                ProductSettingsOnCoach500.LANGUAGE_HUNGARIAN,
                ProductSettingsOnCoach500.LANGUAGE_NETHERLANDS
        };
    }


    @Override
    public Single<Integer> getBatteryLevel(SdkGenericDevice sdkDevice) throws NoSuchMethodForThisDeviceException {


        // Reads battery level. validatePayloads handles the BATTERY_PERCENTAGE payload by calling
        // setBatteryPercentage, and the completion path then emits the inherited getBatteryLevel()
        // value. The command comes from sdkDevice.bDevice's configuration rather than this
        // instance's.
        return Single.create(emitter ->
        {
            SdkLog.d(TAG, "retrieveBatteryLevel");
            sendCommand(sdkDevice.bDevice.getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_BATTERY_MEMORY), sdkDevice, null, true)
                    .take(1)
                    .flatMap(resp -> validatePayloads())
                    .subscribe(s -> SdkLog.d(TAG, "OnNext"), throwable ->
                    {
                        SdkLog.e(TAG, "retrieveBatteryLevel onError : " + throwable.getMessage());
                        throwable.printStackTrace();
                        emitter.onError(throwable);

                    }, () ->
                    {
                        SdkLog.d(TAG, "onSuccess");
                        ((GeonauteBusinessCommandManager) BusinessCommandManagerFactory.getInstance(getDeviceIdentifier())).stopAllNotifications(sdkDevice.getPhysicalDeviceDescription(), new IBusinessCommandListener() {
                            @Override
                            public void onError(CustomException e) {

                            }

                            @Override
                            public void onFinished(String deviceAddress) {

                            }

                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onTimeOut() {

                            }
                        });

                        emitter.onSuccess(getBatteryLevel());
                    });
        });
    }

    @Override
    public Single<DateTime> getDateTime(SdkGenericDevice sdkDevice) {
        // The command is resolved when getDateTime is called, not when the Single is subscribed,
        // so a lookup failure throws to the caller instead of reaching onError.
        ConfigCommand command = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_DATE_TIME);
        return Single.create(emitter ->
        {
            try {
                sendCommand(command, sdkDevice, null, true)
                        .flatMap(resp -> validatePayloads())
                        .subscribe(s ->
                        {
                            SdkLog.d(TAG, "onnext : " + s);
                            // Each validated reply is moved into commandFrameFlow, which the
                            // completion handler then reads.
                            doForEachValidatedFrame(command);
                        }, throwable ->
                        {
                            SdkLog.d(TAG, "onError : \n" + throwable.getMessage());
                            throwable.printStackTrace();
                            emitter.onError(throwable);

                        }, () ->
                        {
                            SdkLog.d(TAG, "getDateTime command completed");
                            // Takes the first data object of the first frame in commandFrameFlow
                            // and casts it to DateTime. An empty list or a different object type
                            // makes this line throw.
                            emitter.onSuccess((DateTime) commandFrameFlow.get(0).getDataObjects().get(0));
                        });
            } catch (Exception e)
            {
                e.printStackTrace();
                emitter.onError(e);
            }

        });
    }

    @Override
    public Single<String> getFirmwareVersion(SdkGenericDevice sdkDevice) {
        // Requests the firmware version. validatePayloads converts the hex-string payload to ASCII
        // and stores it through setFirmwareVersion. After the first validated reply, notifications
        // are stopped and the stored value is emitted.
        return Single.create(emitter ->
        {
            sendCommand(getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_FIRMWARE_VERSION), sdkDevice, null, true)
                    .take(1)
                    .flatMap(resp -> validatePayloads())
                    .subscribe(s -> SdkLog.d(TAG, "onnext : " + s), throwable ->
                    {
                        SdkLog.d(TAG, "onError : \n" + throwable.getMessage());
                        throwable.printStackTrace();
                        emitter.onError(throwable);

                    }, () ->
                    {
                        SdkLog.d(TAG, "retrieveFirmwareVersion command completed");

                        ((GeonauteBusinessCommandManager) BusinessCommandManagerFactory.getInstance(getDeviceIdentifier())).stopAllNotifications(sdkDevice.getPhysicalDeviceDescription(), new IBusinessCommandListener() {
                            @Override
                            public void onError(CustomException e) {

                            }

                            @Override
                            public void onFinished(String deviceAddress) {

                            }

                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onTimeOut() {

                            }
                        });

                        // Emits the inherited field that validatePayloads just updated, not a
                        // value taken from the reply.
                        emitter.onSuccess(getFirmwareVersion());
                    });
        });
    }

    @Override
    public Single<String> getModelNumber(SdkGenericDevice sdkDevice) {
        // Requests the model number. Same pattern as the firmware version: the MODEL_ID payload is
        // hex-to-ASCII converted into setModelID during validation, and getModelID is emitted once
        // notifications are stopped.
        return Single.create(emitter ->
        {
            sendCommand(getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_MODEL_NUMBER), sdkDevice, null, true)
                    .take(1)
                    .flatMap(resp -> validatePayloads())
                    .subscribe(s -> SdkLog.d(TAG, "onNext"), throwable ->
                    {
                        SdkLog.e(TAG, "onError : " + throwable.getMessage());
                        emitter.onError(throwable);

                    }, () ->
                    {
                        SdkLog.d(TAG, "onSuccess");
                        ((GeonauteBusinessCommandManager) BusinessCommandManagerFactory.getInstance(getDeviceIdentifier())).stopAllNotifications(sdkDevice.getPhysicalDeviceDescription(), new IBusinessCommandListener() {
                            @Override
                            public void onError(CustomException e) {

                            }

                            @Override
                            public void onFinished(String deviceAddress) {

                            }

                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onTimeOut() {

                            }
                        });

                        emitter.onSuccess(getModelID());

                    });
        });
    }

    @Override
    public Single<String> getSerialNumber(SdkGenericDevice sdkDevice) throws NoSuchMethodForThisDeviceException {


        // Requests the serial number using sdkDevice.bDevice's configuration. The SERIAL_NUMBER
        // payload is converted from hex to ASCII and stored during validation, then emitted from
        // the inherited field.
        return Single.create(emitter ->
        {
            SdkLog.d(TAG, "retrieveSerialNumber");
            sendCommand(sdkDevice.bDevice.getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_SERIAL_NUMBER), sdkDevice, null, true)
                    .take(1)
                    .flatMap(resp -> validatePayloads())
                    .subscribe(s -> SdkLog.d(TAG, "onNext : " + s), throwable ->
                    {
                        SdkLog.e(TAG, "retrieveSerialNumber onError : " + throwable.getMessage());
                        throwable.printStackTrace();
                        emitter.onError(throwable);
                    }, () ->
                    {
                        SdkLog.d(TAG, "onSuccess");
                        ((GeonauteBusinessCommandManager) BusinessCommandManagerFactory.getInstance(getDeviceIdentifier())).stopAllNotifications(sdkDevice.getPhysicalDeviceDescription(), new IBusinessCommandListener() {
                            @Override
                            public void onError(CustomException e) {

                            }

                            @Override
                            public void onFinished(String deviceAddress) {

                            }

                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onTimeOut() {

                            }
                        });
                        emitter.onSuccess(getSerialNumber());
                    });
        });

    }

    /**
     * Delegates to the stored SoftwareMode, so it depends on checkMode or setSoftwareMode having
     * run first.
     */
    public int getSoftwareMode() {
        return softwareMode.getSoftwareMode();
    }

    @Override
    public Single<Boolean> isInOTAMode(SdkGenericDevice sdkDevice) {
        // Mode value 2 is the same value sendDFUModeCommand writes, so updateFirmware uses this
        // check to confirm that mode switch took effect.
        return checkMode(sdkDevice, 2);
    }

    @Override
    public void retrieveProductSettings(SdkGenericDevice sdkDevice, IGetProductSettingsListener getProductCallback) throws NoSuchMethodForThisDeviceException {
        SdkLog.d(TAG, "retrieveProductSettings");
        ConfigCommand command = sdkDevice.bDevice.getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_PRODUCT_SETTINGS);

        // No take(1) here: every reply is validated and collected until the command stream
        // completes, and the result is read from the last collected frame.
        sendCommand(command, sdkDevice, null, false)
                .concatMap(resp -> validatePayloads())
                .subscribe(s ->
                {
                    SdkLog.d(TAG, "LOG : onnext : " + s);
                    doForEachValidatedFrame(command);
                }, throwable ->
                {
                    SdkLog.d(TAG, "LOG : onError : \n" + throwable.getMessage());

                    // CustomException errors are annotated and passed on as they are. Any other
                    // throwable is wrapped as SDKERROR_TIMEOUT with the original message in the
                    // description, so the callback always receives a CustomException.
                    if (throwable instanceof CustomException) {
                        CustomException customException = (CustomException) throwable;
                        customException.setDeviceType(DeviceType.OC500);
                        customException.setDescription("retrieveProductSettings : " + customException.getDescription());
                        getProductCallback.onError(customException);
                    }
                    else
                    {
                        getProductCallback.onError(new CustomException(SdkError.SDKERROR_TIMEOUT, DeviceType.OC500, "retrieveProductSettings : " + throwable.getMessage(), null));
                    }


                }, () ->
                {
                    SdkLog.d(TAG, "LOG : retrieveProductSettings command completed");
                    // Uses the last frame in commandFrameFlow, which holds the most recently
                    // decoded settings. resetDuplicateCheck is called on that object before it is
                    // handed to the callback.
                    ProductSettingsOnCoach500 res = (ProductSettingsOnCoach500) commandFrameFlow.getLast().getDataObjects().get(0);
                    res.resetDuplicateCheck();
                    ((GeonauteBusinessCommandManager) BusinessCommandManagerFactory.getInstance(getDeviceIdentifier())).stopAllNotifications(sdkDevice.getPhysicalDeviceDescription(), new IBusinessCommandListener() {
                        @Override
                        public void onError(CustomException e) {

                        }

                        @Override
                        public void onFinished(String deviceAddress) {

                        }

                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onTimeOut() {

                        }
                    });

                    getProductCallback.onFinish(res);

                });


    }

    @Override
    public Completable retrieveUserSettings(SdkGenericDevice sdkDevice) {
        // Reads user settings from the first reply, stops notifications and caches the decoded
        // object in user before completing. Errors are annotated with the device type when they
        // are a CustomException.
        return Completable.create((subscriber) ->
        {
            ConfigCommand command = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_USER_SETTINGS);
            sendCommand(command, sdkDevice, null, false)
                    .take(1)
                    .flatMap(resp -> validatePayloads())
                    .subscribe(s ->
                    {
                        SdkLog.d(TAG, "OnNext : " + s);
                        doForEachValidatedFrame(command);
                    }, throwable ->
                    {
                        if (throwable instanceof CustomException) {
                            CustomException customException = (CustomException) throwable;
                            customException.setDeviceType(DeviceType.OC500);
                            customException.setDescription("setUserSettings :: " + customException.getDescription());
                        }
                        SdkLog.e(TAG, "OnError : " + throwable.getMessage());
                        subscriber.onError(throwable);
                    }, () ->
                    {
                        // This stop-notification listener only logs; its outcome does not affect
                        // completion.
                        IBusinessCommandListener commandListener = new IBusinessCommandListener() {
                            @Override
                            public void onError(CustomException e) {
                                SdkLog.d(TAG, "stop notification error : " + e.getErrorCode());
                            }

                            @Override
                            public void onFinished(String deviceAddress) {
                                SdkLog.d(TAG, deviceAddress);
                            }

                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onTimeOut() {

                            }
                        };
                        ((GeonauteBusinessCommandManager) BusinessCommandManagerFactory.getInstance(getDeviceIdentifier())).stopAllNotifications(sdkDevice.getPhysicalDeviceDescription(), commandListener);

                        // Replaces the cached settings with the newest frame's first data object,
                        // cast to UserSettingsGeneric.
                        user = (UserSettingsGeneric) commandFrameFlow.getLast().getDataObjects().get(0);

                        SdkLog.d(TAG, "onSuccess");
                        subscriber.onComplete();
                    });
        });
    }

    @Override
    public Completable sendDateTime(SdkGenericDevice sdkDevice, long timeInMillis) {
        // Both the command and the payload are built when sendDateTime is called, so the time sent
        // is the timeInMillis given at call time, whenever the Completable is subscribed.
        ConfigCommand command = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SET_DATE_TIME);

        // Converts the millisecond time into the payload map expected by SET_DATE_TIME, using the
        // device identifier of sdkDevice.bDevice.
        HashMap<String, Object> payloads = SimpleDateUtils.getDateTimeHMFromMillis(sdkDevice.bDevice.getDeviceIdentifier(), timeInMillis);

        return Completable.create(emitter ->
        {
            try {
                // Only the first reply is validated; it is moved into commandFrameFlow before
                // completion.
                sendCommand(command, sdkDevice, payloads, false)
                        .take(1)
                        .flatMap(resp -> validatePayloads())
                        .subscribe(s ->
                        {
                            SdkLog.d(TAG, s);
                            doForEachValidatedFrame(command);
                        }, throwable ->
                        {
                            throwable.printStackTrace();
                            SdkLog.e(TAG, "onError : " + throwable.getMessage());
                            emitter.onError(throwable);
                        }, () ->
                        {
                            SdkLog.d(TAG, "onSuccess");
                            emitter.onComplete();
                        });
            } catch (Exception e)
            {
                e.printStackTrace();
                emitter.onError(e);
            }
        });
    }

    @Override
    public Observable<AttributeID> sendNotification(SdkGenericDevice sdkGenericDevice, NotificationData notificationData) {
        SdkDeviceNotificationManager sdkDeviceNotificationManager =
                new SdkDeviceNotificationManager(getConfigDevice(),
                        (ConfigCommand configCommand, HashMap<String, Object> payloads) ->
                        {
                            return sendCommand(configCommand, sdkGenericDevice, payloads, false);
                        },
                        () ->
                        {
                            return validatePayloads();
                        }, (command) ->
                {
                    doForEachValidatedFrame(command);
                });

        return sdkDeviceNotificationManager.sendNotification(sdkGenericDevice, notificationData);
    }

    @Override
    public Observable<String> sendProductSettings(SdkGenericDevice sdkDevice, ProductSettings productSettings, ProductSettingsType productSettingsType) throws NoSuchMethodForThisDeviceException {
        SdkLog.d(TAG, "sendProductSettings");
        // Casts the settings to this device's product settings class and sends its value map. Only
        // the first reply is passed on, unvalidated, so callers receive sendCommand's raw string.
        // The settings-type argument does not affect what is sent.
        return sendCommand(sdkDevice.bDevice.getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SEND_PRODUCT_SETTINGS), sdkDevice, ((ProductSettingsOnCoach500) productSettings).getHmValues(), false)
                .take(1);
    }


    /**
     * Sends the END_SIGNAL frame with the training plan's fixed end payload. A send error is only
     * logged, so the Completable completes only on success and otherwise never terminates.
     */
    public Completable sendTrainingPlanEndCmd(SdkGenericDevice sdkGenericDevice) {

        ConfigCommand command = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.END_SIGNAL);

        return Completable.create(emitter ->
        {
            try {
                sendCommand(command, sdkGenericDevice, TrainingPlan.getHmValuesForEndFrame(), false)
                        .subscribe(s -> {
                        }, throwable -> SdkLog.d(TAG, "onError : \n" + throwable.getMessage()), () ->
                        {
                            emitter.onComplete();

                        });
            } catch (Exception e)
            {
                e.printStackTrace();
                emitter.onError(e);
            }
        });
    }


    public Observable<String> sendTrainingPlanPhase(SdkGenericDevice sdkDevice, TPPhase phase) {

        ConfigCommand writePhaseCommand = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.WRITE_PHASE);
        ConfigCommand writeStringCommand = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.WRITE_STRING);
        // Writes one training phase: a WRITE_PHASE frame, then one WRITE_STRING frame for each
        // description chunk. Completion is signalled only after the last chunk is sent.
        return Observable.create(emitter ->
        {
            try {
                SdkLog.d(TAG, "LOG 5.a.: send Write Phase frame for session : " + phase.getIndex());
                sendCommand(writePhaseCommand, sdkDevice, phase.getHmValuesForPhase(), false)
                        .subscribe(s -> SdkLog.d(TAG, " 5.a WOW !!!!!"), throwable -> SdkLog.d(TAG, "LOG : onError : \n" + throwable.getMessage()), () ->
                        {
                            SdkLog.d(TAG, "LOG 5.b.: WRITE_PHASE frame sent for phase : " + phase.getIndex());
                            // Description chunks are sent through concatMap, so each WRITE_STRING
                            // waits for the previous one to finish and the device receives the
                            // text in order.
                            phase.getHmValuesForDescription()
                                    .concatMap(x ->
                                    {
                                        SdkLog.d(TAG, "LOG 5.c.: description frame for phase : " + phase.getIndex());
                                        return sendCommand(writeStringCommand, sdkDevice, x, false);
                                    })
                                    .subscribe(o -> {
                                    }, throwable -> SdkLog.d(TAG, "LOG : onError : sendTrainingPlanPhase \n" + throwable.getMessage()), () ->
                                    {
                                        SdkLog.d(TAG, "LOG : 5.d. All description sent for phase : " + phase.getIndex());
                                        emitter.onComplete();
                                    });
                        });
            } catch (Exception e)
            {
                e.printStackTrace();
                emitter.onError(e);
            }

        });
    }

    public Completable sendTrainingPlanSession(SdkGenericDevice sdkDevice, TPSession session) {
        ConfigCommand writeSessionCommand = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.WRITE_SESSION);
        ConfigCommand writeStringCommand = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.WRITE_STRING);
        // Writes one session: a WRITE_SESSION frame, then the title as a series of WRITE_STRING
        // frames. The titles are converted to a buffered Flowable and concatMapped, so they are
        // sent strictly in order and no map is dropped if the send is slower than the source.
        return Completable.create(emitter ->
        {
            try {
                SdkLog.d(TAG, "LOG : 4.a.: send Write Session frame for session : " + session.getIndex());
                sendCommand(writeSessionCommand, sdkDevice, session.getHmValuesForSession(), false)
                        .subscribe(s -> SdkLog.e(TAG, "LOG : 4.a. wow ::!!!!!!!!!!!!!!!"), throwable -> SdkLog.d(TAG, "LOG : onError : \n" + throwable.getMessage()), () ->
                        {
                            SdkLog.d(TAG, "LOG : 4.b.: Write Session frame sent for session : " + session.getIndex());
                            session.getHmValuesForTitle().toFlowable(BackpressureStrategy.BUFFER)
                                    .concatMap(hmVals -> sendCommand(writeStringCommand, sdkDevice, hmVals, false)
                                            .toFlowable(BackpressureStrategy.BUFFER))
                                    .subscribe(o -> SdkLog.e(TAG, "LOG : 4.c. wow ::!!!!!!!!!!!!!!!"), throwable ->
                                    {
                                        // A title send error is logged with its stack trace but
                                        // not forwarded, so the Completable stays pending in that
                                        // case.
                                        SdkLog.e(TAG, "LOG : onError : sendTrainingPlanSession \n" + throwable.getMessage());
                                        throwable.printStackTrace();

                                    }, () ->
                                    {
                                        SdkLog.d(TAG, "LOG : 4.d. One session sent! : " + session.getIndex());
                                        emitter.onComplete();
                                    });
                        });
            } catch (Exception e)
            {
                e.printStackTrace();
                emitter.onError(e);
            }

        });

    }

    public Observable<TPWeek> sendTrainingPlanWeek(SdkGenericDevice sdkDevice, TrainingPlan trainingPlan, HashMap<String, Object> hashMap) {

        ConfigCommand command = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.WRITE_WEEK);

        // Sends one WRITE_WEEK frame from the given map, then emits the plan's week whose index
        // matches the map's INDEX entry and completes. INDEX must hold an Integer, or the cast
        // throws inside the completion handler.
        return Observable.create(emitter ->
        {
            try {
                SdkLog.d(TAG, "LOG : 3.a sending a WRITE_WEEK frame. : " + hashMap.get(ConfigPayloadIdentifier.INDEX.name()));
                sendCommand(command, sdkDevice, hashMap, false)
                        .subscribe(s -> SdkLog.d(TAG, "LOG : wow !"), throwable -> SdkLog.d(TAG, "LOG : onError : sendTrainingPlanWeek \n" + throwable.getMessage()), () ->
                        {

                            SdkLog.d(TAG, "LOG : 3.b WRITE_WEEK frame sent!: ");

                            TPWeek week = trainingPlan.getWeekByIndex((Integer) hashMap.get(ConfigPayloadIdentifier.INDEX.name()));
                            emitter.onNext(week);
                            emitter.onComplete();

                        });
            } catch (Exception e)
            {
                e.printStackTrace();
                emitter.onError(e);
            }

        });
    }

    @Override
    public Completable setTrainingPlan(SdkGenericDevice sdkDevice, TrainingPlan trainingPlan) {
        List<Observable<String>> flowableTrainingPlanList = new ArrayList<>();

        ConfigCommand writeWeekCommand = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.WRITE_WEEK);
        ConfigCommand writeSessionCommand = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.WRITE_SESSION);
        ConfigCommand writePhaseCommand = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.WRITE_PHASE);
        ConfigCommand writeStringCommand = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.WRITE_STRING);
        ConfigCommand sendEndCommand = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.END_SIGNAL);

        return Completable.create(emitter ->
        {
            try {
                sendEraseTrainingPlan(sdkDevice)
                        .andThen(sendTrainingPlanInformation(sdkDevice, trainingPlan))
                        .subscribe(() ->
                        {
                            // For each week the list gets the week frame, then for each of its
                            // sessions the session frame, its title string frames and its phase
                            // frames. For example, one week with one session holding 2 title maps
                            // and 3 phases gives 1+1+2+3 entries, plus the end frame appended
                            // after the loops, for 8 in total.
                            for (TPWeek week : trainingPlan.getWeekArr().values()) {
                                flowableTrainingPlanList.add(sendCommand(writeWeekCommand, sdkDevice, week.getHmValuesForWeekIndex(), false));

                                for (TPSession session : week.getSessionsMap().values()) {
                                    flowableTrainingPlanList.add(sendCommand(writeSessionCommand, sdkDevice, session.getHmValuesForSession(), false));

                                    for (HashMap<String, Object> hmVals : session.getHmValuesForTitleList()) {
                                        flowableTrainingPlanList.add(sendCommand(writeStringCommand, sdkDevice, hmVals, false));
                                    }

                                    for (TPPhase phase : session.getPhasesMap().values()) {
                                        flowableTrainingPlanList.add(sendCommand(writePhaseCommand, sdkDevice, phase.getHmValuesForPhase(), false));
                                    }
                                }
                            }
                            // The end-signal frame is appended last, so it is sent after every
                            // week, session, title and phase frame.
                            flowableTrainingPlanList.add(sendCommand(sendEndCommand, sdkDevice, TrainingPlan.getHmValuesForEndFrame(), false));

                            Observable.concat(flowableTrainingPlanList)
                                    .subscribe(o -> SdkLog.d(TAG, "LOG : on next (concat)"), throwable ->
                                    {
                                        SdkLog.d(TAG, "LOG : onError : setTrainingPlan \n" + throwable.getMessage());
                                        throwable.printStackTrace();

                                    }, () ->
                                    {
                                        SdkLog.d(TAG, "LOG : Completed concat");
                                        emitter.onComplete();
                                    });

                        });
            } catch (Exception e)
            {
                e.printStackTrace();
                emitter.onError(e);
            }

        });
    }

    @Override
    public Completable setUserSettings(SdkGenericDevice sdkDevice, UserSettings userSettings) {
        return Completable.create(emitter ->
        {
            ConfigCommand command = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SEND_USER_SETTINGS);
            sendCommand(command, sdkDevice, userSettings.getHmValues(), false)
                    .take(1)
                    .flatMap(resp -> validatePayloads())
                    .subscribe(s ->
                    {
                        SdkLog.d(TAG, "OnNext : " + s);
                        doForEachValidatedFrame(command);
                    }, throwable ->
                    {
                        if (throwable instanceof CustomException) {
                            CustomException customException = (CustomException) throwable;
                            customException.setDeviceType(DeviceType.OC500);
                            customException.setDescription("setUserSettings :: " + customException.getDescription());
                        }
                        SdkLog.e(TAG, "setUserSettings onError : " + throwable.getMessage());
                        throwable.printStackTrace();
                        emitter.onError(throwable);

                    }, () ->
                    {
                        user = (UserSettingsGeneric) userSettings;
                        SdkLog.d(TAG, "onSuccess");
                        emitter.onComplete();
                    });
        });
    }


    @Override
    public Completable updateDeviceTrainingPlan(SdkGenericDevice sdkDevice, TPSessionUpdate tpSessionUpdate) {


        ConfigCommand sendUpdateCommand = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SET_UPDATE);
        ConfigCommand getTrainingInfoCommand = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_TRAINING_INFO);

        return Completable.create(emitter ->
        {
            try {
                sendCommand(getTrainingInfoCommand, sdkDevice, null, false)
                        .concatMap(resp -> validatePayloads())
                        .subscribe(s ->
                        {
                            SdkLog.d(TAG, "onnext : " + s);
                            doForEachValidatedFrame(getTrainingInfoCommand);
                        }, throwable ->
                        {
                            SdkLog.d(TAG, "onError : \n" + throwable.getMessage());

                        }, () ->
                        {
                            SdkLog.d(TAG, "get training info frame command completed");

                            // The training info is taken from the first frame in commandFrameFlow,
                            // filled by doForEachValidatedFrame during the GET_TRAINING_INFO
                            // exchange.
                            TPTrainingInfo trainingInfo = (TPTrainingInfo) commandFrameFlow.get(0).getDataObjects().get(0);

                            // For example, a device ID "Abc1" matches an update ID "ABC1", and all
                            // its updates are sent. Any other ID fails with
                            // SDKERROR_TRAINING_ID_NOT_FOUND and nothing is written.
                            if (trainingInfo.getTrainingID().equalsIgnoreCase(tpSessionUpdate.getTrainingID())) {
                                List<Observable<String>> flowableList = new ArrayList<>();
                                for (TPSessionUpdate.Update update : tpSessionUpdate.getUpdates()) {
                                    flowableList.add(sendCommand(sendUpdateCommand, sdkDevice, update.getHmValues(), false));
                                }

                                Observable.concat(flowableList)
                                        .subscribe(o -> SdkLog.d(TAG, "LOG : on next (concat)"),
                                                throwable ->
                                                {
                                                    SdkLog.d(TAG, "LOG : onError : updateDeviceTrainingPlan \n" + throwable.getMessage());
                                                    throwable.printStackTrace();
                                                },
                                                () ->
                                                {
                                                    SdkLog.d(TAG, "LOG : Completed concat");
                                                    emitter.onComplete();
                                                });

                            }
                            else
                            {
                                emitter.onError(new CommandFailedException(SdkError.SDKERROR_TRAINING_ID_NOT_FOUND, DeviceType.OC500));
                            }

                        });
            } catch (Exception e)
            {
                emitter.onError(e);
                e.printStackTrace();
            }
        });


    }

    @Override
    public Observable<Integer> updateFirmware(SdkGenericDevice sdkDevice, File firmwareFile, int fileType, Bundle bundle) {

        return Observable.<Integer>create(resultObservable ->
        {
            connect(sdkDevice, false)
                    .andThen(sendDFUModeCommand(sdkDevice))
                    .andThen(isInOTAMode(sdkDevice).flatMapCompletable(isInOTAMode ->
                    {
                        SdkLog.d(TAG, "updateFirmware: isInOTAMode=" + isInOTAMode);
                        // Anything other than true aborts the chain before the erase, so the image
                        // is never written to a device that did not enter the requested mode.
                        if (isInOTAMode) {
                            return Completable.complete();
                        }

                        return Completable.error(new Throwable("DFU mode not initialized"));
                    }))
                    .andThen(eraseFirmware(sdkDevice))
                    .andThen(Observable.timer(4000, TimeUnit.MILLISECONDS).ignoreElements())
                    .andThen(SuotaOnCoach500.getInstance().updateFirmware(sdkDevice, firmwareFile).doOnNext(resultObservable::onNext).ignoreElements())
                    .andThen(Observable.timer(1000, TimeUnit.MILLISECONDS).ignoreElements())
                    .andThen(sendCRC(sdkDevice, firmwareFile))
                    .andThen(Observable.timer(1000, TimeUnit.MILLISECONDS).ignoreElements())
                    .andThen(sendFirmwareModeCommand(sdkDevice))
                    .subscribe(new CompletableResultObserver() {
                        @Override
                        public void onComplete() {
                            SdkLog.d(TAG, "updateFirmware: updateFirmware.onComplete()");
                            resultObservable.onComplete();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            SdkLog.e(TAG, "updateFirmware: updateFirmware.onError(): " + throwable.getMessage());
                            resultObservable.onError(throwable);
                        }
                    });

        }).retry(3);
    }


    @Override
    public Single<TPSessionUpdate> updatePhoneTrainingPlan(SdkGenericDevice sdkDevice) {

        ConfigCommand command = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_UPDATE);

        return Single.create(emitter ->
        {
            try {
                sendCommand(command, sdkDevice, null, false)
                        .flatMap(resp -> validatePayloads())
                        .subscribe(s ->
                        {
                            SdkLog.d(TAG, "onnext : " + s);

                            doForEachValidatedFrame(command);

                        }, throwable ->
                        {
                            // Errors here are only logged and not forwarded, so the Single emits
                            // only through the completion path.
                            SdkLog.d(TAG, "onError : \n" + throwable.getMessage());


                        }, () ->
                        {
                            SdkLog.d(TAG, "updatePhoneTrainingPlan command completed");
                            ResponseFrame trainingInfoFrame = commandFrameFlow.get(0);
                            TPTrainingInfo trainingInfo = (TPTrainingInfo) trainingInfoFrame.getDataObjects().get(0);
                            TPSessionUpdate tpSessionUpdate = new TPSessionUpdate(trainingInfo.getTrainingID());

                            for (int i = 1; i < commandFrameFlow.size(); i++) {
                                tpSessionUpdate.addUpdate((TPSessionUpdate.Update) commandFrameFlow.get(i).getDataObjects().get(0));
                            }

                            emitter.onSuccess(tpSessionUpdate);

                        });
            } catch (Exception e)
            {
                emitter.onError(e);
                e.printStackTrace();
            }

        });
    }

    /**
     * Turns one ConfigManager validation pass into an Observable of log strings that completes on
     * onValidationFinished and fails on onError. Each decoded payload either updates a
     * device-level field or is stored in the response frame being assembled. Callers chain this
     * after each sendCommand reply, and their completion handlers run once validation finishes.
     */
    public Observable<String> validatePayloads() {

        SdkLog.d(TAG, "LOG : validatePayloads");
        return Observable.create(emitter ->
        {
            ConfigManager.getInstance().validatePayloads(new IBusinessDataValidatorListener() {
                @Override
                public void onError(CustomException returnedError) {
                    SdkLog.e(TAG, "LOG : validatePayloads : onerror");

                    // On failure the partial shared frame is discarded, so the next command does
                    // not start with leftover values.
                    ResponseFrame.resetResponseFrame();
                    returnedError.setDeviceType(DeviceType.OC500);
                    emitter.onError(returnedError);
                }

                @Override
                public void onValidatedFrame() {
                }

                /*
                 * Set le payload si dans une response frame sinon dans le membre respectif non-liee au device
                 */

                @Override
                public void onValidatedPayloads(ConfigPayloadIdentifier identifier, Object object) {
                    SdkLog.d(TAG, "LOG : validatePayloads : onValidatedPayloads : PayloadID: " + identifier.name());

                    ResponseFrame commandFrame = ResponseFrame.getResponseFrameInstance();
                    // A missing frame, or one whose ID is 0, means the reply is not a multi-field
                    // response. Its payloads then set device-level fields, such as battery,
                    // firmware, model and serial, instead of frame fields.
                    if (commandFrame == null || commandFrame.getResponseFrameID() == 0)// means there is no response frame sent
                    {
                        switch (identifier) {
                            case BATTERY_PERCENTAGE:
                                int batteryPercentage = (int) object;
                                emitter.onNext("BATTERY_PERCENT : " + batteryPercentage);
                                setBatteryPercentage(batteryPercentage);
                                break;
                            case FIRMWARE_VERSION:
                                // FIRMWARE_VERSION, MODEL_ID and SERIAL_NUMBER all arrive as hex
                                // strings and are converted to ASCII text before being stored.
                                String firmware = BytesStringUtils.hexStringtoAscii((String) object);
                                emitter.onNext("FIRMWARE_VERSION : " + firmware);
                                setFirmwareVersion(firmware);
                                break;
                            case MODEL_ID:
                                setModelID(BytesStringUtils.hexStringtoAscii((String) object));
                                emitter.onNext("MODEL_NUMBER : " + getModelID());
                                break;
                            case SERIAL_NUMBER:
                                String serial = BytesStringUtils.hexStringtoAscii((String) object);
                                emitter.onNext("SERIAL_NUMBER : " + serial);
                                setSerialNumber(serial);
                                break;

                            // Transfer status, frame ID and software mode outside a response frame
                            // are only logged; none of them updates state here.
                            case TRANSFER_STATUS:
                                SdkLog.d(TAG, "TRANSFER_STATUS : " + object.toString());
                                break;

                            case FRAME_ID:
                                SdkLog.d(TAG, "FRAME_ID : " + object.toString());
                                break;
                            case SOFTWARE_MODE:
                                SdkLog.d(TAG, "SOFTWARE_MODE : " + object.toString());
                                break;

                            default:
                                SdkLog.e(TAG, " command : Unknown payload : " + identifier.name() + " value : " + object.toString());

                        }
                    }
                    else
                    // means we have a response frame in progress.
                    {
                        // Inside a response frame the value is stored under its identifier, so the
                        // frame, not this class, holds it until doForEachValidatedFrame or a
                        // direct read collects it.
                        commandFrame.setValue(object, identifier);
                        SdkLog.d(TAG, identifier.name() + " set." + object);
                    }
                }

                @Override
                public void onEndFrame() {
                }

                @Override
                public void onValidationFinished() {
                    SdkLog.d(TAG, "LOG : validatePayloads : onValidationFinished");
                    // This final onNext gives flatMap and concatMap callers at least one item even
                    // when no device-level payload was emitted, so their onNext handlers that file
                    // frames still run.
                    emitter.onNext("LOG : payloads checked, let's check if there is a next command to be sent.");
                    emitter.onComplete();

                }

                @Override
                public void onDeviceBusyFrame() {
                }
            });
        });
    }


    private Completable sendCRC(SdkGenericDevice sdkDevice, File firmwareFile) {
        // Computes the CRC of the firmware file with FileSuotaOC500OM900.GetCrc, sends it under
        // the CRC payload key and completes after every reply has been validated. An exception
        // from the CRC computation fails the Completable.
        return Completable.create(emitter ->
        {
            try {
                SdkLog.d(TAG, "4.=*=*= Send CRC =*=*=");


                ConfigCommand command = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SEND_CRC);
                HashMap<String, Object> crcPayload = new HashMap<>();
                crcPayload.put(ConfigPayloadIdentifier.CRC.name(), FileSuotaOC500OM900.GetCrc(firmwareFile));

                sendCommand(command, sdkDevice, crcPayload, false)
                        .concatMap(resp ->
                        {
                            SdkLog.d(TAG, "send crc, response frame : " + resp);
                            return validatePayloads();
                        })
                        .subscribe(
                                (response) -> SdkLog.d(TAG, "send crc, validate payloads : onNext : " + response),
                                (throwable -> emitter.onError(throwable)),
                                () ->
                                {
                                    SdkLog.d(TAG, "send crc complete");
                                    emitter.onComplete();
                                }
                        );
            } catch (Exception e)
            {
                emitter.onError(e);
            }
        });
    }


    private Completable sendDFUModeCommand(SdkGenericDevice sdkDevice) {
        // Requests mode 2 with reconnection, since the link drops after a mode change and the
        // following OTA steps need it back.
        return sendModeCommand(sdkDevice, 2, true);
    }

    private Completable sendEraseTrainingPlan(SdkGenericDevice sdkDevice) {

        ConfigCommand command = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.ERASE_TRAINING_PLAN);
        return Completable.create(emitter ->
        {
            try {
                SdkLog.d(TAG, "LOG : 1.a : sending erase cmd.");
                sendCommand(command, sdkDevice, null, false)
                        .take(1)
                        .flatMap(resp -> validatePayloads())
                        .subscribe(s ->
                        {
                            SdkLog.d(TAG, "LOG : 1.b : erase cmd sent.");
                            doForEachValidatedFrame(command);
                        }, throwable ->
                        {
                            SdkLog.d(TAG, "onError : \n" + throwable.getMessage());

                        }, () ->
                        {
                            emitter.onComplete();

                        });
            } catch (Exception e)
            {
                e.printStackTrace();
                emitter.onError(e);
            }

        });
    }

    private Completable sendFirmwareModeCommand(SdkGenericDevice sdkDevice) {
        // Requests mode 3 without reconnecting, so the firmware update ends with the device
        // disconnected.
        return sendModeCommand(sdkDevice, 3, false);
    }

    /**
     * @param willReconnect or will remain in this mode?
     */
    private Completable sendModeCommand(SdkGenericDevice sdkDevice, int mode, boolean willReconnect) {
        // Writes the SOFTWARE_MODE payload, validates the replies, waits 2000 ms and disconnects.
        // With willReconnect it then waits 20000 ms and reconnects. Each reconnect attempt has a
        // 5000 ms timeout that also covers connect's built-in 3000 ms settle delay, so the link
        // must come up within about 2000 ms. Up to four attempts are made because of retry(3).
        return Completable.create((emitter) ->
        {
            SdkLog.d(TAG, "5.=*=*= GO TO SET MODE =*=*=");

            HashMap<String, Object> payloads = new HashMap<>();
            payloads.put(ConfigPayloadIdentifier.SOFTWARE_MODE.name(), mode);
            ConfigCommand selectModeCommand = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SET_SOFTWARE_MODE);
            sendCommand(selectModeCommand, sdkDevice, payloads, false)
                    .concatMap(result -> validatePayloads()).ignoreElements()
                    .andThen(Observable.timer(2000, TimeUnit.MILLISECONDS).ignoreElements())
                    .andThen(disconnect(sdkDevice))
                    .flatMapCompletable(s -> willReconnect ? Observable.timer(20000, TimeUnit.MILLISECONDS).ignoreElements() : Completable.complete())
                    .andThen(willReconnect == true ? connect(sdkDevice, false).timeout(5000, TimeUnit.MILLISECONDS).retry(3) : Completable.complete())
                    .subscribeOn(RxSchedulers.scheduler())
                    .observeOn(RxSchedulers.scheduler())
                    .subscribe(new CompletableResultObserver()
                    {
                        @Override
                        public void onComplete() {
                            SdkLog.d(TAG, "sendModeCommand: selected mode cmd completed mode=" + mode);
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            SdkLog.e(TAG, e.toString());
                            // The error is re-created as a plain Throwable carrying only its
                            // toString text, so subscribers no longer see its original type or a
                            // CustomException's error code.
                            emitter.onError(new Throwable(e.toString()));
                        }

                    });
        });
    }

    /**
     * Sends a WRITE_SESSION frame without a payload and completes when the send completes. The
     * session is used only in the log message, and send errors are only logged.
     */
    private Completable sendWriteSession(SdkGenericDevice sdkDevice, TPSession session) {

        ConfigCommand writeSessionCommand = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.WRITE_SESSION);

        return Completable.create(emitter ->
        {

            try {
                sendCommand(writeSessionCommand, sdkDevice, null, false)
                        .subscribe(s -> {
                        }, throwable -> SdkLog.d(TAG, "LOG : onError : \n" + throwable.getMessage()), () ->
                        {
                            SdkLog.d(TAG, "LOG : sent session title. - " + session.getIndex());
                            emitter.onComplete();
                        });
            } catch (Exception e)
            {
                e.printStackTrace();
                emitter.onError(e);
            }

        });

    }

    /**
     * Sends WRITE_TRAINING_INFO carrying only the plan's TRAINING_ID. setTrainingPlan starts
     * writing weeks after this completes; send errors are only logged.
     */
    private Completable sendTrainingPlanInformation(SdkGenericDevice sdkDevice, TrainingPlan trainingPlan) {

        ConfigCommand writeTrainingInfoCommand = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.WRITE_TRAINING_INFO);
        ConfigCommand writeStringCommand = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.WRITE_STRING);

        return Completable.create(emitter ->
        {

            try {
                HashMap<String, Object> info = new HashMap();
                info.put(ConfigPayloadIdentifier.TRAINING_ID.name(), trainingPlan.getTrainingID());

                sendCommand(writeTrainingInfoCommand, sdkDevice, info, false)
                        .subscribe(s -> {
                        }, throwable -> SdkLog.d(TAG, "onError : \n" + throwable.getMessage())
                                , () ->
                                {
                                    emitter.onComplete();

                                });
            } catch (Exception e)
            {
                e.printStackTrace();
                emitter.onError(e);
            }

        });
    }

    @Override
    public UserSettings getUser() {
        // Returns the cached settings, which are the last ones read from or successfully sent to
        // the device, or the empty default.
        return this.user;
    }

    /**
     * Lets other code supply the mode directly, for example so getSoftwareMode works without a
     * checkMode exchange.
     */
    public void setSoftwareMode(SoftwareMode softwareMode) {
        this.softwareMode = softwareMode;
    }

}
