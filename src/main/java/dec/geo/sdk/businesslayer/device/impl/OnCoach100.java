/*
 * Talks to the OnCoach100 device over the SDK's command layer and turns its replies into device
 * state. Each public operation looks up a protocol command in the device config and sends it
 * through sendCommand, which arms a timeout, resends on timeouts, and validates every response
 * frame through ConfigManager. Decoded payloads are written into this object's fields, the
 * productSettingsValues map, the shared SdkHeaderOnCoach store or the activity map; the operation
 * then reads them back for its RxJava result or callback. Headers must be fetched before
 * activities, because the header end frame is what builds the activity map that getActivity reads.
 * Firmware update chains an OTA command, a timed disconnect and reconnect, and then a SUOTA
 * transfer.
 */
package dec.geo.sdk.businesslayer.device.impl;

import android.media.NotProvisionedException;
import android.os.Bundle;

import dec.geo.sdk.businesslayer.BusinessCommandManagerFactory;
import dec.geo.sdk.businesslayer.IBusinessCommandListener;
import dec.geo.sdk.businesslayer.IBusinessCommandManager;
import dec.geo.sdk.businesslayer.IBusinessDisconnectionListener;
import dec.geo.sdk.businesslayer.TimeoutHandler;
import dec.geo.sdk.businesslayer.config.ConfigManager;
import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.config.validator.BusinessDataValidator;
import dec.geo.sdk.businesslayer.config.validator.IBusinessDataValidatorListener;
import dec.geo.sdk.businesslayer.config.validator.IBusinessResponseFrameValidatorListener;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.ResponseFrameFactory;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasureOnCoach;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnCoach100;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityOnCoach;
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeader;
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeaderOnCoach;
import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.businesslayer.device.fake.IEBusinessCommandManager;
import dec.geo.sdk.businesslayer.device.impl.FwUpdate.SuotaOnCoach500;
import dec.geo.sdk.businesslayer.geonaute.GeonauteBusinessCommandManager;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CommandFailedException;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.generic.exceptions.NoSuchMethodForThisDeviceException;
import dec.geo.sdk.hardwarelayer.HardwareConnectionManagerFactory;
import dec.geo.sdk.hardwarelayer.IHardwareConnectionListener;
import dec.geo.sdk.hardwarelayer.IHardwareConnectionManager;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.sdklayer.methods.IGetProductSettingsListener;
import dec.geo.sdk.sdklayer.methods.ISdkGetHeadersListener;
import dec.geo.sdk.sdklayer.methods.ISendCommandListener;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.date.SimpleDateUtils;
import dec.geo.sdk.utils.logger.CSVUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.io.File;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.SortedMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Device implementation for SdkDeviceType.ONCOACH100. It keeps per-instance caches, such as
 * activities, settings and the custom command manager. It also shares static state with other
 * code: the retry counter, the ResponseFrame singleton and the SdkHeaderOnCoach header store.
 */
public class OnCoach100 extends BuisinessDevice {
    private final int IN_SPORT_MODE = 21;
    /**
     * Number of resends allowed after timeouts before a command reports SDKERROR_TIMEOUT.
     */
    private static final int maxRetryNb = 3;
    /**
     * Static, so one counter is shared by every instance and every command in flight. Each
     * listener resets it to maxRetryNb on error, on a response, or when the retries run out.
     */
    private static int retryNb;
    private static String TAG = "OnCoach100";
    /**
     * Product settings decoded from the device, keyed by payload identifier. getProductSettings
     * returns this same map, so callers see later updates and can change it.
     */
    protected EnumMap<ConfigPayloadIdentifier, Integer> productSettingsValues;
    /**
     * Holds the response frames of a multi-frame command while the callback form of sendCommand
     * runs. It is emptied and replaced at the start of every send.
     */
    private LinkedList<ResponseFrame> commandFrameFlow;
    /**
     * Activities keyed by activity id. A TreeMap keeps them in ascending id order. The whole map
     * is replaced when a header command reaches its end frame.
     */
    private SortedMap<Integer, SdkActivityOnCoach> smDeviceActivities;
    /**
     * stepObjective and display stay null until a settings reply or a payload sets them.
     */
    Integer stepObjective = null;
    Integer display = null;
    /**
     * When non-null, every send and every resend goes through this manager instead of the
     * factory's GeonauteBusinessCommandManager.
     */
    private IEBusinessCommandManager commandManager;
    private boolean isInOtaMode = false;
    private boolean once = false;
    
    private boolean stepSetOTACompleted;

    /**
     * Registers the device type with the base class and creates empty caches.
     */
    public OnCoach100() {
        super(SdkDeviceType.ONCOACH100);
        commandFrameFlow = new LinkedList<ResponseFrame>();
        smDeviceActivities = new TreeMap<>();
        productSettingsValues = new EnumMap<ConfigPayloadIdentifier, Integer>(
                ConfigPayloadIdentifier.class);
        // The header store is static, so building a new instance also clears headers collected by
        // any other instance.
        SdkHeaderOnCoach.initDeviceHeaders();
    }
    /**
     * Gives the shared retry counter its full budget before the first command is sent.
     */
    static
    {
    	retryNb = maxRetryNb;
    }

    /**
     * Returns null for an id that no header end frame or addNewActivity call has put into the map.
     */
    @Override
    public SdkActivity getActivity(int activityId) {
        return smDeviceActivities.get(activityId);
    }

    /**
     * An activity with the same id replaces the one already stored.
     */
    public void addNewActivity(SdkActivityOnCoach newActivity) {
        smDeviceActivities.put(newActivity.getActivityId(), newActivity);
    }

    /**
     * Erases all activities on the device, then disconnects and completes 25 seconds after the
     * disconnection. The Completable completes only through that disconnection callback.
     */
    @Override
    public Completable deleteAllActivities(final SdkGenericDevice gendevice) {
        // This reset runs when the method is called, not when the Completable is subscribed, so
        // stored headers are cleared even if nobody subscribes.
        SdkHeaderOnCoach.initDeviceHeaders();
        // The body runs once per subscription, so each subscriber sends its own delete command.
        return Completable.create(emitter -> {
            try {
                // A null device emits SDKERROR_INVALID_ARGUMENTS and sends nothing.
                if (gendevice != null) {
                    // sendCommand emits each validated frame. concatMap runs validatePayloads on
                    // each one in order, so a frame's payloads are decoded before the next frame
                    // is handled.
                    sendCommand(
                            getConfigDevice().getProtocolCommandById(
                                    ConfigCommandIdentifier.DELETE_ALL_ACTIVITIES),
                            gendevice, null, false)
                            .concatMap(s -> validatePayloads())
                            .subscribe(response -> SdkLog.d(TAG, "OnNext : " + response),
                                    throwable -> emitter.onError(throwable),
                                    () -> {
                                        // The emitter completes only when this listener sees the
                                        // disconnection. If the disconnect never reports back, the
                                        // Completable never completes.
                                        IBusinessDisconnectionListener disconnectionListener = new IBusinessDisconnectionListener() {
                                            @Override
                                            public void onDisconnected(String s) {
                                                // completes 25 seconds after the disconnection
                                                Observable.timer(25, TimeUnit.SECONDS)
                                                        .subscribe(aLong -> emitter.onComplete());
                                            }
                                        };

                                        // The disconnect is issued only after the command stream
                                        // completes, which means the end frame arrived or a
                                        // single-frame reply was validated.
                                        HardwareConnectionManagerFactory.getInstance(
                                                getDeviceIdentifier()).disconnect(
                                                gendevice.getPhysicalDeviceDescription(),
                                                disconnectionListener);
                                    });
                } else {
                    // Reports the failure to the subscriber as a typed CommandFailedException
                    // before logging it.
                    emitter.onError(new CommandFailedException(
                            SdkError.SDKERROR_INVALID_ARGUMENTS,
                            DeviceType.OC100));
                    SdkLog.e(TAG,
                            "#deleteAllActivities : The gendevice passed in arguments is null!");
                }
            } catch (Exception exception) {
                // Catches exceptions thrown while building or sending the command, such as a
                // missing config entry, and emits them as errors.
                exception.printStackTrace();
                emitter.onError(exception);
            }
        });
    }

    /**
     * Disconnects from the device after 15 seconds, then reconnects to it
     * 20 seconds after the disconnection.
     */
    private Completable disconnectConnect(final SdkGenericDevice gendevice) {
        // The Completable ends only through onConnected or onError of the reconnect listener, or
        // the catch block below. Other connection events only log.
        SdkLog.d(TAG, "disconnectConnect ongoing.");
        return Completable.create(emitter -> {
            try {
                // The physical description is captured once, so the reconnect targets the same
                // device that was disconnected.
                final SdkPhysicalDevice physicalDevice = gendevice.getPhysicalDeviceDescription();
                // Each schedule uses a new java.util.Timer, so the task runs on that timer's own
                // background thread, not on the subscriber's thread.
                TimerTask disconnectTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Looked up at run time, after the 15-second delay, through the device
                        // identifier.
                        final IHardwareConnectionManager hwConnectionManager =
                                HardwareConnectionManagerFactory.getInstance(getDeviceIdentifier());
                        IBusinessDisconnectionListener disconnectionListener = new IBusinessDisconnectionListener() {
                            @Override
                            public void onDisconnected(String s) {
                                SdkLog.d(TAG, "onDisconnected");
                                // Scheduled only from inside the disconnection callback, so the
                                // 20-second delay counts from the disconnection, not from the
                                // start.
                                TimerTask reconnectTask = new TimerTask() {
                                    @Override
                                    public void run() {
                                        IHardwareConnectionListener connectionListener = new IHardwareConnectionListener() {
                                            @Override
                                            public void onAlreadyConnected(SdkPhysicalDevice device) {
                                                SdkLog.d(TAG, "onAlreadyConnected");
                                            }

                                            @Override
                                            public void onConnected(SdkPhysicalDevice device) {
                                                SdkLog.d(TAG, "onConnected disconnect connect");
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
                                            public void onError(CustomException error) {
                                                SdkLog.e(TAG, error.getErrorCode());
                                                // Only the error type is carried over, and it is
                                                // tagged as an OC100 failure.
                                                emitter.onError(new CommandFailedException(error.getErrorType(),
                                                        DeviceType.OC100));
                                            }
                                        };
                                        SdkLog.d(TAG, "onDisconnected");
                                        hwConnectionManager.connectDevice(physicalDevice, connectionListener, false);
                                    }
                                };
                                // 20000 ms, which is 20 seconds after the disconnection was
                                // reported.
                                new Timer().schedule(reconnectTask, 20000L);
                            }
                        };
                        if (once) {
                            hwConnectionManager.disconnect(physicalDevice, disconnectionListener);
                        } else {
                            once = true;
                            hwConnectionManager.disconnect(physicalDevice, disconnectionListener);
                        }
                    }
                };
                // 15000 ms after subscription; the disconnect task runs on this timer's thread.
                new Timer().schedule(disconnectTask, 15000L);
            } catch (Exception exception) {
                exception.printStackTrace();
                emitter.onError(exception);
            }
        });
    }

    /**
     * Send the OTA command to the device
     */
    private Completable sendOTACommand(final SdkGenericDevice gendevice) {
        return Completable.create(emitter -> {
            try {
                ISendCommandListener otaListener = new ISendCommandListener() {
                    @Override
                    public void onError(CustomException error) {
                        SdkLog.e(TAG, error.getErrorCode());
                        emitter.onError(new CommandFailedException(error.getErrorType(), DeviceType.OC100));
                    }

                    @Override
                    public void onFinish(String response) {
                        emitter.onComplete();
                    }
                };
                // Payload values are keyed by the enum constant's name, not by the enum itself.
                // This is how the command manager receives dataToSend throughout this class.
                final HashMap<String, Object> dataToSend = new HashMap<String, Object>();
                // 0x4F5441, "OTA" in ASCII
                dataToSend.put(ConfigPayloadIdentifier.OTA.name(), 5198913);
                sendCommand(getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SEND_OTA_COMMAND),
                        gendevice, otaListener, dataToSend, false);
            } catch (Exception exception) {
                SdkLog.e(TAG, exception.getMessage());
                exception.printStackTrace();
                emitter.onError(exception);
            }
        });
    }

    /**
     * Runs ConfigManager's payload validation on the frame it is currently holding and applies
     * each decoded value. It emits one status string and completes when validation finishes. It is
     * meant to be used after each frame emitted by the Observable form of sendCommand.
     */
    private Observable<String> validatePayloads() {
        SdkLog.d(TAG, "LOG : validatePayloads");
        return Observable.create(emitter -> {
            ConfigManager.getInstance().validatePayloads(new IBusinessDataValidatorListener() {
                @Override
                public void onError(CustomException error) {
                    SdkLog.e(TAG, "LOG : validatePayloads : onerror");
                    // Clears the shared response frame so a failed parse does not leak into the
                    // next command.
                    ResponseFrame.resetResponseFrame();
                    error.setDeviceType(DeviceType.OC100);
                    error.setDescription("validatePayloads :: " + error.getDescription());
                    // Skips the error if the subscriber has already gone; this keeps RxJava from
                    // routing it to the global error handler.
                    if (!emitter.isDisposed()) {
                        emitter.onError(error);
                    }
                }

                @Override
                public void onValidatedPayloads(ConfigPayloadIdentifier vIdentifier, Object value) {
                    SdkLog.d(TAG, "LOG : validatePayloads : onValidatedPayloads");
                    ResponseFrame responseFrameInstance = ResponseFrame.getResponseFrameInstance();
                    // While a response frame with a non-zero id exists, every payload goes into
                    // that frame and none of the cases below run. The switch only handles replies
                    // that built no such frame.
                    if (responseFrameInstance != null && responseFrameInstance.getResponseFrameID() != 0) {
                        responseFrameInstance.setValue(value, vIdentifier);
                        SdkLog.d(TAG, vIdentifier.name() + " set." + value);
                    } else {
                        switch (vIdentifier) {
                            case SERIAL_NUMBER:
                                // The payload arrives as hex text and is converted to its ASCII
                                // characters before it is stored.
                                String serialNumber = BytesStringUtils.hexStringtoAscii((String) value);
                                SdkLog.d(TAG, "SERIAL_NUMBER : " + serialNumber);
                                setSerialNumber(serialNumber);
                                break;
                            case MEMORY_PERCENTAGE:
                                SdkLog.d(TAG, "MEMORY_PERCENTAGE : " + value.toString());
                                break;
                            case BATTERY_PERCENTAGE:
                                SdkLog.d(TAG, "BATTERY_PERCENTAGE : " + value.toString());
                                setBatteryPercentage((Integer) value);
                                break;
                            case MODEL_ID:
                                SdkLog.d(TAG, "MODEL_ID : " + value.toString());
                                Integer modelId = (Integer) value;
                                setModelID(modelId);
                                // Besides the field and the settings map, the value is mirrored
                                // into the first data object of the current response frame. That
                                // object must be a ProductSettingsOnCoach100, or the cast throws.
                                getProductSettings().put(vIdentifier, modelId);
                                ((ProductSettingsOnCoach100) ResponseFrame.getResponseFrameInstance()
                                        .getDataObjects().get(0)).setModelID(modelId);
                                break;
                            case FIRMWARE_VERSION:
                                SdkLog.d(TAG, "FIRMWARE_VERSION : " + value.toString());
                                Integer firmwareVersion = (Integer) value;
                                setFirmwareVersion(firmwareVersion);
                                getProductSettings().put(vIdentifier, firmwareVersion);
                                ((ProductSettingsOnCoach100) ResponseFrame.getResponseFrameInstance()
                                        .getDataObjects().get(0)).setFirmwareVersion(firmwareVersion);
                                break;
                            case STEP_OBJECTIVE:
                                SdkLog.d(TAG, "STEP_OBJECTIVE : " + value.toString());
                                Integer objective = (Integer) value;
                                setStepObjective(objective);
                                getProductSettings().put(vIdentifier, objective);
                                ((ProductSettingsOnCoach100) ResponseFrame.getResponseFrameInstance()
                                        .getDataObjects().get(0)).setStepObjective(objective);
                                break;
                            case DISPLAY:
                                SdkLog.d(TAG, "DISPLAY : " + value.toString());
                                Integer displayValue = (Integer) value;
                                setDisplay(displayValue);
                                getProductSettings().put(vIdentifier, displayValue);
                                ((ProductSettingsOnCoach100) ResponseFrame.getResponseFrameInstance()
                                        .getDataObjects().get(0)).setDisplay(displayValue);
                                break;
                            // Unlike DISPLAY, this case updates only the field and the settings
                            // map, not the response frame's data object.
                            case SPORT_MODE:
                                SdkLog.d(TAG, "SPORT_MODE : " + value.toString());
                                Integer sportMode = (Integer) value;
                                setDisplay(sportMode);
                                getProductSettings().put(vIdentifier, sportMode);
                                break;
                            case HEADER_TOTAL_STEPS:
                                SdkLog.d(TAG, "HEADER_TOTAL_STEPS : " + value.toString());
                                SdkHeaderOnCoach.getInstance().setTotalSteps((Integer) value);
                                break;
                            case SPORT_MODE_DURATION:
                                // The raw value is multiplied by 10 before it is stored. For
                                // example, a raw 6 is stored as 60.
                                Integer sportModeDuration = (Integer) value * 10;
                                SdkLog.d(TAG, "SPORT_MODE_DURATION : " + sportModeDuration.toString());
                                SdkHeaderOnCoach.getInstance().setSportModeDuration(sportModeDuration);
                                break;
                            case NUMBER_OF_RECORDS:
                                SdkLog.d(TAG, "NUMBER_OF_RECORDS : " + value.toString());
                                SdkHeaderOnCoach.getInstance().setNumberOfRecords((Integer) value);
                                break;
                            case YEAR:
                                // The device sends the year as an offset from 2000, so a raw value
                                // n is stored as n + 2000.
                                Integer year = (Integer) value + 2000;
                                SdkLog.d(TAG, "YEAR : " + year.toString());
                                SdkHeaderOnCoach.getInstance().setYear(year);
                                break;
                            case MONTH:
                                SdkLog.d(TAG, "MONTH : " + value.toString());
                                SdkHeaderOnCoach.getInstance().setMonth((Integer) value);
                                break;
                            case DAY:
                                SdkLog.d(TAG, "DAY : " + value.toString());
                                SdkHeaderOnCoach.getInstance().setDay((Integer) value);
                                break;
                            case HOUR:
                                SdkLog.d(TAG, "HOUR : " + value.toString());
                                SdkHeaderOnCoach.getInstance().setHour((Integer) value);
                                break;
                            case MINUTES:
                                SdkLog.d(TAG, "MINUTES : " + value.toString());
                                SdkHeaderOnCoach.getInstance().setMinutes((Integer) value);
                                break;
                            case ACTIVITY_ID:
                                SdkLog.d(TAG, "ACTIVITY_ID : " + value.toString());
                                SdkHeaderOnCoach.getInstance().setActivityId((Integer) value);
                                break;
                            // Measure payloads are ignored on this path. Only the callback form of
                            // sendCommand feeds them into an activity.
                            case STOP_WATCH:
                            case STOP_WATCH_2:
                            case TOTAL_STEPS:
                            case TOTAL_STEPS_2:
                            case FLAGS:
                            case FLAGS_2:
                            case DATA_ID:
                                break;
                            case RESERVED:
                                SdkLog.d(TAG, "RESERVED : " + value.toString());
                                break;
                            case TRANSFER_STATUS:
                                SdkLog.d(TAG, "Transfer status (if 13, that's fine) : " + value.toString());
                                break;
                            // Unhandled identifiers are logged and otherwise ignored; they do not
                            // fail validation.
                            default:
                                SdkLog.e(TAG, "Unknown payload : " + value.toString());
                                break;
                        }
                    }
                }

                @Override
                public void onValidationFinished() {
                    // Emits exactly one item and then completes, which lets the outer concatMap
                    // move on to the next frame.
                    SdkLog.d(TAG, "LOG : validatePayloads : onValidationFinished");
                    emitter.onNext("LOG : payloads checked, let's check if there is a next command to be sent.");
                    emitter.onComplete();
                }

                @Override
                public void onDeviceBusyFrame() {
                }

                @Override
                public void onEndFrame() {
                }

                @Override
                public void onValidatedFrame() {
                }
            });
        });
    }

    /**
     * Sends GET_BATTERY_MEMORY through the callback path. That path decodes BATTERY_PERCENTAGE
     * into the base class, and the stored level is read back once the command finishes.
     */
    @Override
    public Single<Integer> getBatteryLevel(final SdkGenericDevice gendevice) {
        return Single.create(emitter -> {
            SdkLog.d(TAG, "retrieveBatteryLevel");
            // The command is taken from the passed device's own config, not from this instance's
            // config.
            final ConfigCommand command = gendevice.bDevice
                    .getConfigDevice()
                    .getProtocolCommandById(ConfigCommandIdentifier.GET_BATTERY_MEMORY);
            try {
                sendCommand(command, gendevice, new ISendCommandListener() {

                    @Override
                    public void onError(CustomException error) {
                        emitter.onError(new CommandFailedException(error
                                .getErrorType(), DeviceType.OC100));
                    }

                    @Override
                    public void onFinish(String response) {
                        // Returns the cached level that the payload switch set during validation,
                        // not a value parsed from the response string.
                        emitter.onSuccess(getBatteryLevel());
                    }
                }, null, false);
            } catch (Exception exception) {
                emitter.onError(exception);
            }
        });
    }

    /**
     * Sends the product settings command again on every call, then returns the firmware version
     * cached by that exchange.
     */
    @Override
    public Single<String> getFirmwareVersion(
            final SdkGenericDevice gendevice) {
        return Single.create(emitter -> {
            retrieveProductSettings(gendevice).subscribe(
                    () -> emitter.onSuccess(getFirmwareVersion()),
                    throwable -> emitter.onError(throwable));
        });
    }

    /**
     * Like getFirmwareVersion, this re-reads all product settings and then returns the cached
     * model id.
     */
    @Override
    public Single<String> getModelNumber(final SdkGenericDevice gendevice) {
        return Single.create(emitter -> {
            retrieveProductSettings(gendevice).subscribe(
                    () -> emitter.onSuccess(getModelID()),
                    throwable -> emitter.onError(throwable));
        });
    }

    /**
     * Returns 0 both when no activities exist and when the header store is not provisioned. The
     * exception is only printed.
     */
    public int getNumberOfActivities() {
        int result = 0;
        try {
            result = SdkHeaderOnCoach.getNbOfActivities();
        } catch (NotProvisionedException exception) {
            exception.printStackTrace();
        }
        return result;
    }

    /**
     * Get the Serial Number of the device
     */
    @Override
    public Single<String> getSerialNumber(final SdkGenericDevice gendevice) {
        return Single.create(emitter -> {
            BuisinessDevice bDevice = gendevice.bDevice;
            final ConfigCommand command = bDevice.getConfigDevice()
                    .getProtocolCommandById(ConfigCommandIdentifier.GET_SERIAL_NUMBER);
            // take(1) keeps only the first validated frame. Its payloads are decoded by
            // validatePayloads, which sets the serial number before onComplete reads it.
            sendCommand(command, gendevice, null, true)
                    .take(1).concatMap(s -> validatePayloads())
                    .subscribe(
                            response -> SdkLog.d(TAG, "retrieveSerialNumber - onNext : " + response),
                            throwable -> {
                                SdkLog.e(TAG, "retrieveSerialNumber - onError : " + throwable.getMessage());
                                emitter.onError(throwable);
                            },
                            () -> {
                                SdkLog.d(TAG, "retrieveSerialNumber - onSuccess");
                                emitter.onSuccess(getSerialNumber());
                            });
        });
    }

    /**
     * Checks whether the connection exposes the serial number command, without sending anything to
     * the device. Errors from that lookup are passed through unchanged.
     */
    @Override
    public Single<Boolean> isInOTAMode(final SdkGenericDevice gendevice) {
        return Single.create(emitter -> {
            ConfigCommand getSerialCommand = getConfigDevice()
                    .getProtocolCommandById(ConfigCommandIdentifier.GET_SERIAL_NUMBER);

            // the serial number command is missing while the device is in OTA mode
            HardwareConnectionManagerFactory.getInstance(getDeviceIdentifier())
                    .isCommandExists(gendevice.getPhysicalDeviceDescription(), getSerialCommand)
                    .subscribe(aBoolean -> emitter.onSuccess(!aBoolean),
                            throwable -> emitter.onError(throwable));
        });
    }

    /**
     * Send the "request headers" order to the oc100
     */
    @Override
    public void retrieveHeaders(SdkGenericDevice gendevice,
                                final ISdkGetHeadersListener sdkRetrieveHeadersCallback,
                                Date lastSynchronizationDate) {
        // Cleaning last data from previous use
        SdkHeaderOnCoach.initDeviceHeaders();

        // In the callback path, GET_HEADERS can chain GET_NEXT_HEADER through the config's
        // next-command link. Each header frame adds to the shared header store, and the end frame
        // rebuilds the activity map.
        ConfigCommand command = getConfigDevice().getProtocolCommandById(
                ConfigCommandIdentifier.GET_HEADERS);
        sendCommand(command, gendevice, new ISendCommandListener() {

            @Override
            public void onError(CustomException error) {
                sdkRetrieveHeadersCallback.onError(error);
            }

            @Override
            public void onFinish(String response) {
                LinkedList<SdkHeader> onCoachHeaders = new LinkedList<SdkHeader>();
                // The headers come from the static store, not from the response string. Their
                // order follows HashMap iteration, not activity id.
                HashMap<Integer, SdkHeaderOnCoach> oc100Headers = SdkHeaderOnCoach
                        .getHeaders();
                // An empty store gives an empty list, never null.
                if (oc100Headers.size() > 0)
                    onCoachHeaders.addAll(oc100Headers.values());
                sdkRetrieveHeadersCallback.onFinish(onCoachHeaders);
            }
        }, null, false);
    }

    /**
     * Send the "get product settings" order to the oc100
     */
    @Override
    public Completable retrieveProductSettings(final SdkGenericDevice gendevice) {
        return Completable.create(emitter -> {
            try {
                sendCommand(gendevice.bDevice.getConfigDevice()
                        .getProtocolCommandById(ConfigCommandIdentifier.GET_PRODUCT_SETTINGS),
                        gendevice, null, false)
                        .concatMap(s -> validatePayloads())
                        .subscribe(
                                response -> SdkLog.d(TAG, "retrieveProductSettings - onnext"),
                                throwable -> {
                                    // Only a CustomException is tagged with the device type and
                                    // description; any other throwable is passed on unchanged.
                                    if (throwable instanceof CustomException) {
                                        CustomException error = (CustomException) throwable;
                                        error.setDeviceType(DeviceType.OC100);
                                        error.setDescription(" retrieveProductSettings :: " + error.getDescription());
                                    }
                                    emitter.onError(throwable);
                                },
                                () -> {
                                    // The values are read from the first data object of the shared
                                    // response frame, which must still hold the product settings
                                    // that this reply created.
                                    ProductSettingsOnCoach100 productSettingsOnCoach100 = (ProductSettingsOnCoach100) ResponseFrame.getResponseFrameInstance().getDataObjects().get(0);

                                    setModelID(productSettingsOnCoach100.getModelID());
                                    getProductSettings().put(ConfigPayloadIdentifier.MODEL_ID, productSettingsOnCoach100.getModelID());
                                    setFirmwareVersion(productSettingsOnCoach100.getFirmwareVersion());
                                    getProductSettings().put(ConfigPayloadIdentifier.FIRMWARE_VERSION, productSettingsOnCoach100.getFirmwareVersion());
                                    setStepObjective(productSettingsOnCoach100.getStepObjective());
                                    getProductSettings().put(ConfigPayloadIdentifier.STEP_OBJECTIVE, productSettingsOnCoach100.getStepObjective());
                                    setDisplay(productSettingsOnCoach100.getDisplay());
                                    getProductSettings().put(ConfigPayloadIdentifier.DISPLAY, productSettingsOnCoach100.getDisplay());
                                    emitter.onComplete();
                                });
            } catch (Exception exception) {
                exception.printStackTrace();
                emitter.onError(exception);
            }
        });
    }

    /**
     * Send the "get product settings" order to the oc100
     *
     * @param gendevice
     * @param sdkRetrieveSettingsCallback
     */
    @Override
    public void retrieveProductSettings(final SdkGenericDevice gendevice,
                                        final IGetProductSettingsListener sdkRetrieveSettingsCallback) {

        ConfigCommand command = gendevice.bDevice.getConfigDevice()
                .getProtocolCommandById(ConfigCommandIdentifier.GET_PRODUCT_SETTINGS);

        sendCommand(command, gendevice, new ISendCommandListener() {

            @Override
            public void onError(CustomException error) {
                error.setDeviceType(DeviceType.OC100);
                error.setDescription("retrieveProductSettings :: " + error.getDescription());
                sdkRetrieveSettingsCallback.onError(error);
            }

            @Override
            public void onFinish(String response) {

                // The same four values are copied as in the Completable version. Keep the two
                // versions in step when a setting is added.
                ProductSettingsOnCoach100 productSettingsOnCoach100 = (ProductSettingsOnCoach100) ResponseFrame.getResponseFrameInstance().getDataObjects().get(0);

                setModelID(productSettingsOnCoach100.getModelID());
                getProductSettings().put(ConfigPayloadIdentifier.MODEL_ID, productSettingsOnCoach100.getModelID());
                setFirmwareVersion(productSettingsOnCoach100.getFirmwareVersion());
                getProductSettings().put(ConfigPayloadIdentifier.FIRMWARE_VERSION, productSettingsOnCoach100.getFirmwareVersion());
                setStepObjective(productSettingsOnCoach100.getStepObjective());
                getProductSettings().put(ConfigPayloadIdentifier.STEP_OBJECTIVE, productSettingsOnCoach100.getStepObjective());
                setDisplay(productSettingsOnCoach100.getDisplay());
                getProductSettings().put(ConfigPayloadIdentifier.DISPLAY, productSettingsOnCoach100.getDisplay());
                sdkRetrieveSettingsCallback.onFinish(productSettingsOnCoach100);
            }
        }, null, false);
    }

    /**
     * Send the "send date time" order to the oc100 in order to let the oc100
     * know the current date time hour (HH:mm)
     *
     * @deprecated
     * @param gendevice
     * @param callback
     * @param latestSportDate
     */
    @Deprecated
    public void sendDateTime(SdkGenericDevice gendevice,
                             final ISendCommandListener callback, long latestSportDate) {
        sendCommand(
                getConfigDevice().getProtocolCommandById(
                        ConfigCommandIdentifier.SET_DATE_TIME),
                gendevice,
                callback,
                SimpleDateUtils.getDateTimeHMFromMillis(gendevice
                        .bDevice.getDeviceIdentifier(), latestSportDate),
                false);
    }

    @Override
    public Completable sendDateTime(final SdkGenericDevice gendevice,
                                    long latestSportDate) {
        // The command and the payload values are built when the method is called, outside
        // Completable.create. Errors from building them are therefore thrown to the caller, not
        // emitted.
        final ConfigCommand command = getConfigDevice().getProtocolCommandById(
                ConfigCommandIdentifier.SET_DATE_TIME);
        final HashMap<String, Object> hmValues = SimpleDateUtils
                .getDateTimeHMFromMillis(gendevice.bDevice
                        .getDeviceIdentifier(), latestSportDate);

        return Completable.create(emitter -> {
            try {
                sendCommand(command, gendevice, new ISendCommandListener() {
                    @Override
                    public void onError(CustomException error) {
                        // Only the error type of the failure is kept; the description is dropped.
                        emitter.onError(new CommandFailedException(error.getErrorType(), DeviceType.OC100));
                    }

                    @Override
                    public void onFinish(String response) {
                        emitter.onComplete();
                    }
                }, hmValues, false);
            } catch (Exception exception) {
                exception.printStackTrace();
                emitter.onError(exception);
            }
        });
    }

    /**
     * Writes the given settings to the device and emits the finish message once before completing.
     * The settings object must be a ProductSettingsOnCoach100; the cast fails inside create and is
     * emitted as an error.
     */
    @Override
    public Observable<String> sendProductSettings(final SdkGenericDevice gendevice,
                                                         ProductSettings realProductSettings, ProductSettingsType productSettingsType) {
        final ProductSettings productSettings = realProductSettings;
        final ConfigCommand command = gendevice
                .bDevice
                .getConfigDevice()
                .getProtocolCommandById(
                        ConfigCommandIdentifier.SEND_PRODUCT_SETTINGS);

        return Observable.create(emitter -> {
            try {
                sendCommand(command, gendevice, new ISendCommandListener() {

                    @Override
                    public void onError(CustomException error) {
                        error.setDeviceType(DeviceType.OC100);
                        error.setDescription("sendProductSettings :: " + error.getDescription());
                        emitter.onError(error);
                    }

                    @Override
                    public void onFinish(String response) {
                        // The item is the status text from the send listener, not a frame from the
                        // device.
                        emitter.onNext(response);
                        emitter.onComplete();
                    }

                }, ((ProductSettingsOnCoach100) productSettings)
                        .getHmValues(), false);
            } catch (Exception exception) {
                emitter.onError(exception);
            }
        });
    }

    /**
     * Completes when the user settings command finishes. Values decoded on the way are applied by
     * the payload switch in the callback form of sendCommand.
     */
    @Override
    public Completable retrieveUserSettings(final SdkGenericDevice gendevice) {
        return Completable.create(emitter -> {
            sendCommand(
                    gendevice.bDevice
                            .getConfigDevice()
                            .getProtocolCommandById(
                                    ConfigCommandIdentifier.GET_USER_SETTINGS),
                    gendevice, new ISendCommandListener() {

                        @Override
                        public void onError(CustomException error) {
                            error.setDeviceType(DeviceType.OC100);
                            error.setDescription("retrieveUserSettings :: " + error.getDescription());
                            emitter.onError(error);
                        }

                        @Override
                        public void onFinish(String response) {
                            emitter.onComplete();
                        }
                    }, null, false);
        });
    }

    /**
     * sendCommand
     *
     * @param sentCommand
     * @param genDevice
     * @param dataToSend
     * @param isGenericCharacteristic
     * @return the validated response frames
     */
    public Observable<String> sendCommand(
            final ConfigCommand sentCommand,
            final SdkGenericDevice genDevice,
            final HashMap<String, Object> dataToSend,
            final boolean isGenericCharacteristic,
            IBusinessCommandManager... managers) {
        // Runs on subscription. It arms the command timeout, sends through the custom or factory
        // manager, and emits each validated frame as its raw string. The stream completes after a
        // single-frame reply, immediately when no reply is awaited, or on the end frame of a
        // multi-frame reply.
        return Observable.create(emitter -> {
            final ConfigManager configManager = ConfigManager.getInstance();
            commandFrameFlow.clear();
            commandFrameFlow = new LinkedList<ResponseFrame>();
            // The timeout comes from the command's response description. Every handler below
            // reuses this one value.
            Long timeout = (sentCommand != null) ?
                    sentCommand.getResponse().getTimeout() : null;

            final IBusinessCommandListener listener =
            new IBusinessCommandListener() {

                @Override
                public void onError(CustomException error) {
                    // Any error gives the shared counter back its full budget, so the next command
                    // gets all of its retries.
                    retryNb = maxRetryNb;
                    TimeoutHandler.killTimer("error");
                    error.setDeviceType(DeviceType.OC100);
                    error.setDescription("sendCommand :: " + error.getDescription());
                    emitter.onError(error);
                }
                
                @Override
                public void onTimeOut() {
                    // Starting from 3, each timeout decrements the counter and resends: 3 to 2, 2
                    // to 1, 1 to 0. The fourth timeout finds 0 and emits SDKERROR_TIMEOUT. That
                    // makes four attempts in all.
                    if (retryNb == 0) {
                    	SdkLog.e(TAG, "LOG : timeout + sentCommand : " + sentCommand.getIdentifier().name());

                        retryNb = maxRetryNb;
                        TimeoutHandler.killTimer("timeout");
                        emitter.onError(new CustomException(SdkError.SDKERROR_TIMEOUT, DeviceType.OC100,
                                "timeout", null));
                    } else {
                        retryNb--;
                        // The timeout is re-armed before the resend, so the new attempt has a full
                        // window of its own.
                        TimeoutHandler.setListener(timeout, this);
                        // The resend picks its manager by the same rule as the first send.
                        if (commandManager == null)
                            ((GeonauteBusinessCommandManager) BusinessCommandManagerFactory.
                                    getInstance(getDeviceIdentifier()))
                                    .send(sentCommand, genDevice, this, dataToSend,
                                            isGenericCharacteristic);
                        else
                            commandManager.send(sentCommand, genDevice, this, dataToSend,
                                    isGenericCharacteristic);
                    }
                }
                
                @Override
                public void onFinished(final String responseFrame) {
                    // Any reply resets the retry budget and stops the timer before the frame is
                    // parsed.
                    retryNb = maxRetryNb;
                    TimeoutHandler.killTimer("finished");
                    IBusinessResponseFrameValidatorListener responseFrameListener =
                            new IBusinessResponseFrameValidatorListener() {

                                @Override
                                public void onDeviceBusyFrame() {
                                    // A busy frame ends the stream with SDKERROR_DEVICE_IS_BUSY;
                                    // the command is not retried.
                                    SdkLog.e(TAG, "busy frame");
                                    emitter.onError(
                                            new CommandFailedException(
                                                    SdkError.SDKERROR_DEVICE_IS_BUSY,
                                                    DeviceType.OC100));
                                }

                                @Override
                                public void onEndFrame() {
                                    emitter.onComplete();
                                }

                                @Override
                                public void onError(CustomException error) {
                                    ResponseFrame.resetResponseFrame();
                                    error.setDeviceType(DeviceType.OC100);
                                    error.setDescription("sendCommand :: " + error.getDescription());
                                    emitter.onError(error);
                                }

                                @Override
                                public void onValidatedFrame() {
                                    SdkLog.d(
                                            TAG,
                                            " Frame validated for "
                                                    + sentCommand
                                                    .getIdentifier()
                                                    .name()
                                                    + ", frame "
                                                    + ":" + " " + responseFrame);
                                    emitter.onNext(responseFrame);
                                    SdkLog.d(TAG, " Frame validated, "
                                            + "calling on next.");
                                    // For a single-frame reply the stream completes here.
                                    // Otherwise the response-frame timer is armed to wait for the
                                    // next frame, and the end frame completes the stream.
                                    if (!sentCommand
                                            .getResponse()
                                            .getMultipleResponseFrame()) {
                                        SdkLog.d(TAG, " Frame validated, "
                                                + "calling on completed.");
                                        emitter.onComplete();
                                    } else {
                                        try {
                                            TimeoutHandler.setResponseFrameListener(
                                                    timeout, this);
                                            
                                        } catch (IllegalStateException e) 
                                        {
                                            e.printStackTrace();
                                            // If arming the timer for the next frame fails, the
                                            // stream ends with that IllegalStateException.
                                            emitter.onError( e );
                                        }
                                    }
                                }
                            };

                    // Commands that expect no reply complete without creating or validating a
                    // response frame.
                    if (!sentCommand
                            .getResponse()
                            .getWaitForResponse()) {
                        emitter.onComplete();
                    } else {
                        // The shared response frame is created before validation, so the validator
                        // and the later validatePayloads call both work on this reply.
                        ResponseFrameFactory.createResponseFrame(
                                responseFrame, sentCommand);
                        configManager.validateDataFrame(
                                responseFrame,
                                sentCommand
                                        .getResponse(),
                                responseFrameListener);
                    }
                }

                @Override
                public void onProgress(int i) {
                }
            };

            // The timer is armed before the send, so a reply that arrives immediately can stop it.
            TimeoutHandler.setListener(timeout, listener);
            if (commandManager == null)
                ((GeonauteBusinessCommandManager) BusinessCommandManagerFactory.
                        getInstance(getDeviceIdentifier()))
                        .send(sentCommand, genDevice, listener, dataToSend,
                                isGenericCharacteristic);
            else
                commandManager.send(sentCommand, genDevice, listener, dataToSend,
                        isGenericCharacteristic);
        });

    }


    /**
     * sendCommand
     *
     * @param sentCommand
     * @param genDevice
     * @param sdkSendCommandListener
     * @param dataToSend
     * @param isGenericCharacteristic
     * @param managers
     */
    public void sendCommand(final ConfigCommand sentCommand,
                            final SdkGenericDevice genDevice,
                            final ISendCommandListener sdkSendCommandListener,
                            final HashMap<String, Object> dataToSend,
                            final boolean isGenericCharacteristic,
                            GeonauteBusinessCommandManager... managers) {
        if (sdkSendCommandListener != null) {
            final ConfigManager configManager = ConfigManager.getInstance();
            commandFrameFlow.clear();
            commandFrameFlow = new LinkedList<ResponseFrame>();
            Long timeout = (sentCommand != null) ? sentCommand.getResponse().getTimeout() : null;
            // One listener handles both stages. A validated frame triggers payload validation with
            // the same listener, and payload results, end frames and errors arrive back here.
            final IBusinessDataValidatorListener busiDataValidListeneer =
                    new IBusinessDataValidatorListener() {

                        @Override
                        public void onValidatedFrame() {
                            // Payload validation starts only after the frame itself has passed
                            // validation.
                            configManager.validatePayloads(this);
                        }

                        @Override
                        public void onValidatedPayloads(
                                ConfigPayloadIdentifier vIdentifier,
                                Object value) {

                            // When a response frame instance exists, the value is stored in it and
                            // the switch is skipped. Unlike validatePayloads, this path does not
                            // check the frame id.
                            ResponseFrame responseFrameInstance = ResponseFrame.getResponseFrameInstance();
                            if (responseFrameInstance != null) {
                                responseFrameInstance.setValue(value, vIdentifier);
                                return;
                            }

                            switch (vIdentifier) {
                                case RESERVED:
                                    SdkLog.d(TAG, "RESERVED : "
                                            + value.toString());
                                    break;
                                case DATA_ID:
                                    break;
                                case ACTIVITY_ID:
                                    SdkLog.d(TAG, "ACTIVITY_ID : "
                                            + value.toString());

                                    SdkHeaderOnCoach.getInstance().setActivityId(
                                            (Integer) value);

                                    break;
                                case MINUTES:
                                    SdkLog.d(TAG, "MINUTES : "
                                            + value.toString());
                                    SdkHeaderOnCoach.getInstance().setMinutes(
                                            (Integer) value);
                                    break;
                                case HOUR:
                                    SdkLog.d(TAG, "HOUR : "
                                            + value.toString());
                                    SdkHeaderOnCoach.getInstance().setHour(
                                            (Integer) value);
                                    break;
                                case DAY:
                                    SdkLog.d(TAG, "DAY : "
                                            + value.toString());
                                    SdkHeaderOnCoach.getInstance().setDay(
                                            (Integer) value);
                                    break;
                                case MONTH:
                                    SdkLog.d(TAG, "MONTH : "
                                            + value.toString());
                                    SdkHeaderOnCoach.getInstance().setMonth(
                                            (Integer) value);
                                    break;
                                case YEAR:
                                    Integer year = (Integer) value + 2000;
                                    SdkLog.d(TAG, "YEAR : "
                                            + year.toString());
                                    SdkHeaderOnCoach.getInstance().setYear(
                                            year);
                                    break;
                                case NUMBER_OF_RECORDS:
                                    SdkLog.d(TAG, "NUMBER_OF_RECORDS : "
                                            + value.toString());
                                    SdkHeaderOnCoach.getInstance().setNumberOfRecords(
                                            (Integer) value);
                                    break;
                                case SPORT_MODE_DURATION:
                                    Integer sportModeDuration = (Integer) value * 10;
                                    SdkLog.d(TAG, "SPORT_MODE_DURATION : "
                                            + sportModeDuration.toString());
                                    SdkHeaderOnCoach.getInstance().setSportModeDuration(
                                            sportModeDuration);
                                    break;
                                case HEADER_TOTAL_STEPS:
                                    SdkLog.d(TAG, "HEADER_TOTAL_STEPS : "
                                            + value.toString());
                                    SdkHeaderOnCoach.getInstance().setTotalSteps(
                                            (Integer) value);
                                    break;
                                case TOTAL_STEPS_2:
                                case TOTAL_STEPS:
                                case FLAGS_2:
                                case FLAGS:
                                case STOP_WATCH_2:
                                case STOP_WATCH:
                                    // Measure payloads belong to a GET_ACTIVITY reply. The
                                    // activity id comes from dataToSend under the enum name, and
                                    // the activity must already be in the map built from the
                                    // headers.
                                    Integer activityId = (Integer) dataToSend
                                            .get(ConfigPayloadIdentifier.ACTIVITY_ID
                                                    .name());
                                    SdkActivityOnCoach activity = smDeviceActivities
                                            .get(activityId);
                                    if (!activity.isAllMeasuresAlreadySet()) {
                                        // setVal gathers payloads into a measure and returns true
                                        // once one is complete. That measure is then added to the
                                        // activity together with the frame being validated.
                                        if (SdkActivityMeasureOnCoach.setVal(
                                                vIdentifier, (Integer) value)) {
                                            SdkLog.d(TAG,
                                                    "!!adding measure to activity!! ("
                                                            + vIdentifier.name() + ").");
                                            activity.processMeasure(
                                                    SdkActivityMeasureOnCoach
                                                            .getMeasureToProcess(),
                                                    BusinessDataValidator
                                                            .getCurrentFrame());
                                        }
                                    }

                                    break;
                                case SPORT_MODE:
                                    SdkLog.d(TAG, "DISPLAY : "
                                            + value.toString());
                                    setDisplay((Integer) value);
                                    getProductSettings().put(
                                            vIdentifier,
                                            (Integer) value);
                                    break;
                                case DISPLAY:
                                    SdkLog.d(TAG, "DISPLAY : "
                                            + value.toString());
                                    setDisplay((Integer) value);
                                    getProductSettings().put(
                                            vIdentifier,
                                            (Integer) value);
                                    break;
                                case MODEL_ID:
                                    SdkLog.d(TAG, "MODEL_ID : "
                                            + value.toString());
                                    setModelID((Integer) value);
                                    getProductSettings().put(
                                            vIdentifier,
                                            (Integer) value);
                                    break;
                                case STEP_OBJECTIVE:
                                    SdkLog.d(TAG, "STEP_OBJECTIVE : "
                                            + value.toString());
                                    setStepObjective((Integer) value);
                                    getProductSettings().put(
                                            vIdentifier,
                                            (Integer) value);
                                    break;
                                case FIRMWARE_VERSION:
                                    SdkLog.d(TAG, "FIRMWARE_VERSION : "
                                            + value.toString());
                                    setFirmwareVersion((Integer) value);
                                    getProductSettings().put(
                                            vIdentifier,
                                            (Integer) value);
                                    break;
                                case BATTERY_PERCENTAGE:
                                    SdkLog.d(TAG, "BATTERY_PERCENTAGE : "
                                            + value.toString());
                                    setBatteryPercentage((Integer) value);
                                    break;
                                case MEMORY_PERCENTAGE:
                                    SdkLog.d(TAG, "MEMORY_PERCENTAGE : "
                                            + value.toString());
                                    break;
                                case SERIAL_NUMBER:
                                    String serialNumber = BytesStringUtils.hexStringtoAscii((String) value);
                                    SdkLog.d(TAG, "SERIAL_NUMBER : "
                                            + serialNumber);
                                    setSerialNumber(serialNumber);
                                    break;
                                case TRANSFER_STATUS:
                                    SdkLog.d(TAG, "Transfer status (if 13, that's fine) : "
                                            + value.toString());
                                    // For DELETE_ALL_ACTIVITIES, the transfer status payload
                                    // finishes the command right away. For other commands this
                                    // payload is only logged.
                                    switch (sentCommand.getIdentifier()) {
                                        case DELETE_ALL_ACTIVITIES:
                                            sdkSendCommandListener.onFinish("erase all activities ok");
                                            break;
                                    }
                                    break;
                                default:
                                    SdkLog.e(TAG, "Unknown payload : " + value.toString());
                                    break;
                            }

                        }

                        @Override
                        public void onDeviceBusyFrame() {
                            SdkLog.e(TAG, "busy frame");
                            sdkSendCommandListener. onError(
                                            new CustomException(
                                                    SdkError.SDKERROR_DEVICE_IS_BUSY,
                                                    DeviceType.OC100,
                                                    "sendCommand - busy frame",
                                                    null));
                        }

                        @Override
                        public void onEndFrame() {
                            // Header commands replace the whole activity map with one built from
                            // the collected headers, which drops any activity added with
                            // addNewActivity. GET_ACTIVITY marks its activity complete and clears
                            // the measure accumulator, so a later getActivity is served from the
                            // cache.
                            switch (sentCommand.getIdentifier()) {
                                case GET_HEADERS:
                                case GET_NEXT_HEADER:
                                case RE_GET_LAST_HEADER:
                                    smDeviceActivities = SdkHeaderOnCoach.generateActivitiesFromHeaders();
                                    break;
                                case GET_ACTIVITY:
                                    Integer activityId = (Integer) dataToSend
                                            .get(ConfigPayloadIdentifier.ACTIVITY_ID.name());
                                    SdkActivityOnCoach activity = smDeviceActivities.get(activityId);
                                    activity.setAllMeasuresAlreadySet(true);
                                    SdkActivityMeasureOnCoach.reset();
                                    break;
                                default:
                                    break;
                            }
                            // The listener is told the command finished after every end frame,
                            // whatever the command was.
                            sdkSendCommandListener.onFinish("Command ended gracefully! (end frame received)");
                        }

                        @Override
                        public void onError(CustomException error) {
                            // Clears the shared response frame so the next command starts without
                            // a partial parse.
                            ResponseFrame.resetResponseFrame();
                            error.setDeviceType(DeviceType.OC100);
                            error.setDescription(" :: validate payload :: " + error.getDescription());
                            sdkSendCommandListener.onError(error);
                        }

                        @Override
                        public void onValidationFinished() {
                            SdkLog.d(TAG, "6. VALIDATION FINISHED =======================================");
                            ConfigCommandIdentifier commandIdentifier = sentCommand
                                    .getNextCommand();
                            ResponseFrame responseFrame = ResponseFrame.getResponseFrameInstance();
                            switch (commandIdentifier) {
                                case NO_COMMAND:
                                    // With no follow-up, a single-frame reply finishes the command
                                    // here. A multi-frame reply keeps its frame and waits, and its
                                    // end frame finishes the command through onEndFrame.
                                    if (!sentCommand.getResponse()
                                            .getMultipleResponseFrame()) {
                                        sdkSendCommandListener
                                                .onFinish("sendCommand ended gracefully!");
                                        ResponseFrame
                                                .resetResponseFrame();
                                    } else {
                                        if (responseFrame != null) {
                                            commandFrameFlow.add(responseFrame);
                                            ResponseFrame
                                                    .resetResponseFrame();
                                        }
                                    }
                                    break;

                                default:
                                    // Before a follow-up command is sent, the current frame is
                                    // saved and the shared instance is cleared, so the follow-up's
                                    // reply builds a fresh one.
                                    if (responseFrame != null) {
                                        commandFrameFlow.add(responseFrame);
                                        ResponseFrame
                                                .resetResponseFrame();
                                    }
                                    ConfigCommand command = genDevice.bDevice
                                            .getConfigDevice()
                                            .getProtocolCommandById(commandIdentifier);
                                    command.getRequest();
                                    // The follow-up reuses the same listener but sends no payload
                                    // values, so the chain ends in the caller's listener.
                                    sendCommand(command, genDevice, sdkSendCommandListener,
                                            null, isGenericCharacteristic);
                                    break;
                            }
                        }
                    };

            IBusinessCommandListener listener = new IBusinessCommandListener() {

                @Override
                public void onError(CustomException error) {
                    retryNb = maxRetryNb;
                    TimeoutHandler.killTimer("error");
                    error.setDeviceType(DeviceType.OC100);
                    sdkSendCommandListener.onError(error);
                }

                @Override
                public void onTimeOut() {
                    // Same budget as the Observable path: four timeouts in a row report
                    // SDKERROR_TIMEOUT, and the counter is then restored to 3.
                    if (retryNb == 0) {
                        retryNb = maxRetryNb;
                        sdkSendCommandListener.onError(new CustomException(SdkError.SDKERROR_TIMEOUT,
                                DeviceType.OC100, "sendCommand timeout", null));
                        TimeoutHandler.killTimer("timeout");
                    } else {
                        retryNb--;
                        // The timer is stopped before the resend; the recursive sendCommand arms a
                        // fresh one.
                        TimeoutHandler.killTimer("timeout");
                        ConfigCommand retryCmd;
                        switch (sentCommand.getIdentifier()){
                            // For GET_ACTIVITY the code looks up the activity's header and reports
                            // SDKERROR_EMPTY_ACTIVITY when none is found. No resend is issued in
                            // this branch.
                            case GET_ACTIVITY:
                                SdkHeaderOnCoach sdkHeaderOnCoach = SdkHeaderOnCoach.getHeaders().get(dataToSend.get(ConfigPayloadIdentifier.ACTIVITY_ID));
                                if (sdkHeaderOnCoach == null) {
                                    onError(new CustomException(SdkError.SDKERROR_EMPTY_ACTIVITY,
                                            DeviceType.OC100, "sendCommand - onTimeOut GET_ACTIVITY" +
                                            " - SdkHeaderOnCoach == null", null));
                                }
                                break;
                            default:
                                // Other commands are resent as the retry command from the config,
                                // with the same payload values, on the device-specific
                                // characteristic.
                                retryCmd = sentCommand.getRetryCommand(genDevice);
                                sendCommand(retryCmd, genDevice, sdkSendCommandListener,
                                        dataToSend, false);
                                break;
                        }

                    }
                }

                @Override
                public void onFinished(String responseFrame) {
                    retryNb = maxRetryNb;
                    TimeoutHandler.killTimer("finished");
                    // The shared response frame is created before validation starts. The raw frame
                    // is also handed to the CSV logger.
                    ResponseFrameFactory.createResponseFrame(responseFrame, sentCommand);

                    CSVUtils.trame = responseFrame;

                    configManager.validateDataFrame(responseFrame,
                            sentCommand.getResponse(), busiDataValidListeneer);
                    // keep waiting for the next frames unless the end frame was received
                    if (sentCommand.getResponse().getMultipleResponseFrame()
                            && !responseFrame.equals("ff ff ff ff ff ff ff ff " +
                            "ff ff ff ff ff ff ff ff ff ff ff ff")) {
                        // For a multi-frame reply that has not yet sent its end frame, the timer
                        // is re-armed for the next frame. A failure to arm it is reported as
                        // SDKERROR_MULTIPLE_RESPONSE_FRAME_TIMEOUT.
                        try {
                            TimeoutHandler.setListener(timeout, this);
                        } catch (IllegalStateException exception) {
                            exception.printStackTrace();
                            onError(new CustomException(SdkError.SDKERROR_MULTIPLE_RESPONSE_FRAME_TIMEOUT,
                                    DeviceType.OC100, exception.getMessage(), null));

                        }
                    }
                }

                @Override
                public void onProgress(int i) {

                }
            };

            // The timer is armed before the send, so an immediate reply finds a timer to stop.
            TimeoutHandler.setListener(timeout, listener);
            if (commandManager == null)
                ((GeonauteBusinessCommandManager) BusinessCommandManagerFactory
                        .getInstance(getDeviceIdentifier())).
                        send(sentCommand, genDevice, listener, dataToSend, isGenericCharacteristic);
            else
                commandManager.send(sentCommand, genDevice, listener, dataToSend, isGenericCharacteristic);
        } else {
            SdkLog.e(TAG, " null listener for sendCommand method");
        }
    }

    /**
     * Besides the field, the value is also written into the current header singleton.
     */
    public void setStepObjective(Integer stepObjective) {
        this.stepObjective = stepObjective;
        SdkHeaderOnCoach.getInstance().setStepObjective(stepObjective);
    }

    public Integer getStepObjective() {
        return stepObjective;
    }

    /**
     * Applies to every send and resend made after this call, in both forms of sendCommand.
     */
    @Override
    public void setCustomBusinessCommandManager(IEBusinessCommandManager commandManager) {
        this.commandManager = commandManager;
    }


    /**
     * Update the firmware.
     *
     * @param gendevice
     * @param fwFile
     * @return On "onNext", the associated integer is the progress.
     * The value 5 is emitted once the device is in OTA mode and reconnected,
     * then the progress of the file transfer follows.
     */
    public Observable<Integer> updateFirmware(final SdkGenericDevice gendevice, final File fwFile) {
        // Checks OTA mode first. Then it optionally sends the OTA command, disconnects and
        // reconnects, emits 5, and forwards the progress and termination of the SUOTA transfer.
        return Observable.create(emitter -> {
            try {
                // The SUOTA transfer goes through a shared singleton instance.
                final SuotaOnCoach500 suotaManager 	= SuotaOnCoach500.getInstance();
                //Set the OC100 in OtA Mode
                isInOTAMode(gendevice).subscribe(aBoolean -> {
                    // When the device already reports OTA mode, the OTA command is skipped and
                    // only the disconnect and reconnect are done.
                    if (aBoolean) {
                        SdkLog.d(TAG, "inOTA already - no need to send again the OTA command.");
                        disconnectConnect(gendevice)
                                .subscribe(() -> {
                                    emitter.onNext(5);
                                    suotaManager.updateFirmware(gendevice, fwFile)
                                            .subscribe(progress -> emitter.onNext(progress),
                                                    throwable -> emitter.onError(throwable),
                                                    () -> emitter.onComplete());
                                }, throwable -> {
                                    throwable.printStackTrace();
                                    // Any failure while reconnecting is reported as
                                    // SDKERROR_RECONNECT_DURING_FW_UPDATE_FAILED, and the original
                                    // cause is only printed.
                                    emitter.onError(new CommandFailedException(
                                            SdkError.SDKERROR_RECONNECT_DURING_FW_UPDATE_FAILED,
                                            DeviceType.OC100));
                                });
                    } else {
                        SdkLog.e(TAG, "not in OTA yet");
                        // andThen subscribes disconnectConnect only after the OTA command
                        // completes, so the 15-second disconnect delay starts after the device has
                        // acknowledged the command.
                        sendOTACommand(gendevice)
                                // reconnect to the device once it has switched to OTA mode
                                .andThen(disconnectConnect(gendevice))
                                .subscribe(() -> {
                                    emitter.onNext(5);
                                    suotaManager.updateFirmware(gendevice, fwFile)
                                            .subscribe(progress -> emitter.onNext(progress),
                                                    throwable -> emitter.onError(throwable),
                                                    () -> emitter.onComplete());
                                }, throwable -> {
                                    throwable.printStackTrace();
                                    // The error type from the OTA command or the reconnect is
                                    // carried over, tagged as OC100.
                                    emitter.onError(new CommandFailedException(
                                            ((CommandFailedException) throwable)
                                                    .getErrorType(),
                                            DeviceType.OC100));
                                });

                    }
                }, throwable -> {
                    // A failure to find out whether the device is in OTA mode is reported as
                    // SDKERROR_DEVICE_NOT_IN_OTA_MODE.
                    throwable.printStackTrace();
                    emitter.onError(new CommandFailedException(
                            SdkError.SDKERROR_DEVICE_NOT_IN_OTA_MODE, DeviceType.OC100));
                });
            } catch (Exception exception) {
                exception.printStackTrace();
                emitter.onError(new CommandFailedException(
                        SdkError.SDKERROR_DEVICE_NOT_IN_OTA_MODE, DeviceType.OC100));
            }
        });
    }

    /**
     * The payload switches call this for both DISPLAY and SPORT_MODE values, so whichever arrives
     * last wins.
     */
    public void setDisplay(Integer intValue) {
        display = intValue;
    }

    public Integer getDisplay() {
        return display;
    }

    /**
     * Returns the live map, not a copy.
     */
    public EnumMap<ConfigPayloadIdentifier, Integer> getProductSettings() {
        return productSettingsValues;
    }


    /**
     * Single version of the header fetch. Any command failure is replaced by
     * SDKERROR_GENERATE_HEADERS_ERROR, and the original error is dropped.
     */
    public Single<LinkedList<SdkHeader>> retrieveHeaders(final SdkGenericDevice gendevice) {
        return Single.create(emitter -> {
            // Clears the shared header store on each subscription so old headers are not returned
            // with the new ones.
            SdkHeaderOnCoach.initDeviceHeaders();

            ConfigCommand command = getConfigDevice().getProtocolCommandById(
                    ConfigCommandIdentifier.GET_HEADERS);
            sendCommand(command, gendevice, new ISendCommandListener() {
                @Override
                public void onError(CustomException error) {
                    emitter.onError(new CommandFailedException(
                            SdkError.SDKERROR_GENERATE_HEADERS_ERROR,
                            DeviceType.OC100));
                }

                @Override
                public void onFinish(String response) {
                    LinkedList<SdkHeader> onCoachHeaders = new LinkedList<SdkHeader>();
                    HashMap<Integer, SdkHeaderOnCoach> oc100Headers = SdkHeaderOnCoach
                            .getHeaders();
                    if (oc100Headers.size() > 0)
                        onCoachHeaders.addAll(oc100Headers.values());
                    emitter.onSuccess(onCoachHeaders);
                }
            }, null, false);
        });
    }

    /**
     * The SUOTA type and the bundle are ignored; the update always takes the OnCoach100 path.
     */
    @Override
    public Observable<Integer> updateFirmware(SdkGenericDevice gendevice, File fwFile,
                                            int suotaFirmwareType, Bundle data)
            throws NoSuchMethodForThisDeviceException {
        return updateFirmware(gendevice, fwFile);
    }

    /**
     * Returns a fully measured activity, downloading its records only when they are not yet
     * cached. The activity must already be in the map, which a header fetch provides.
     */
    public Single<SdkActivity> getActivity(final SdkGenericDevice gendevice, final int activityId) {
        return Single.create(emitter -> {
            // Prepares the CSV logger for this activity before any frame can arrive.
            CSVUtils.initActivity(activityId);
            final ISendCommandListener getActivityListener = new ISendCommandListener() {
                @Override
                public void onError(CustomException error) {
                    // Every failure, including the checks below, reaches the subscriber as
                    // SDKERROR_GENERATE_ACTIVITIES_ERROR. The specific CustomException passed in
                    // is not forwarded.
                    emitter.onError(new CommandFailedException(
                            SdkError.SDKERROR_GENERATE_ACTIVITIES_ERROR,
                            DeviceType.OC100));
                }

                @Override
                public void onFinish(String response) {
                    emitter.onSuccess(getActivity(activityId));
                }
            };

            SdkActivityOnCoach sdkActivity = (SdkActivityOnCoach) getActivity(activityId);
            // An id missing from the map fails without contacting the device.
            if (sdkActivity == null) {
                getActivityListener.onError(new CustomException(
                        SdkError.SDKERROR_NO_ACTIVITY_ID_AVAILABLE, DeviceType.OC100,
                        "getActivity - SdkActivityOnCoach == null", null));
            } else {
                // An activity whose header reports zero records also fails without sending a
                // request.
                if (sdkActivity.getActivityNumberOfRecords() == 0) {
                    getActivityListener.onError(new CustomException(
                            SdkError.SDKERROR_EMPTY_ACTIVITY, DeviceType.OC100,
                            "getActivity - not measure to be reported yet" +
                                    " // getActivityNumberOfRecords().intValue() == 0", null));
                } else {
                    if (!sdkActivity.isAllMeasuresAlreadySet()) {
                        // The activity id travels under its enum name. The measure payload cases
                        // and onEndFrame read it back with the same key.
                        final HashMap<String, Object> dataToSend = new HashMap<String, Object>();
                        dataToSend.put(
                                ConfigPayloadIdentifier.ACTIVITY_ID.name(),
                                activityId);
                        // The end frame of this command marks the activity complete, so a second
                        // call for the same id takes the cached branch.
                        sendCommand( gendevice.bDevice.getConfigDevice()
                                        .getProtocolCommandById(
                                                ConfigCommandIdentifier.GET_ACTIVITY),
                                gendevice, getActivityListener,
                                dataToSend,
                                false);
                    } else {//no need to re-process an already set activity
                        SdkLog.d(TAG,
                                "Activity already fully set. No request sent to geonaute device.");
                        // The cached activity is returned through the same listener, so both
                        // branches finish the same way.
                        getActivityListener.onFinish("Activity already fully set. " +
                                "No request sent to geonaute device.");
                    }
                }
            }
        });
    }

}
