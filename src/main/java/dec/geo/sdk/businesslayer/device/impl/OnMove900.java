/*
 * Drives one device model over a request/response frame protocol: each public method looks up a
 * ConfigCommand by identifier, sends it with sendCommand, and passes each reply through
 * validatePayloads, which turns the validated payload values into data. Replies are handled in one
 * of two ways. If a ResponseFrame is being built, values are written into it and
 * doForEachValidatedFrame later moves it into commandFrameFlow. Otherwise identity values such as
 * serial number or battery level are stored straight on the device. Results are then read back
 * from commandFrameFlow, productSettingsFrameFlow or the stored values once the RxJava chain
 * completes. Firmware and notification work is handed to helper classes through the same send,
 * validate and record hooks.
 */
package dec.geo.sdk.businesslayer.device.impl;

import android.location.Location;
import android.os.Bundle;

import dec.geo.sdk.businesslayer.config.ConfigManager;
import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigDevice;
import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.config.validator.IBusinessDataValidatorListener;
import dec.geo.sdk.businesslayer.data.DateTime;
import dec.geo.sdk.businesslayer.data.DeviceState;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.factories.ActivityFactory;
import dec.geo.sdk.businesslayer.data.factories.ActivityFactoryOnMove900;
import dec.geo.sdk.businesslayer.data.fwupdate.BackgroundOTA;
import dec.geo.sdk.businesslayer.data.fwupdate.FirmwareStatus;
import dec.geo.sdk.businesslayer.data.notifications.AttributeID;
import dec.geo.sdk.businesslayer.data.notifications.NotificationData;
import dec.geo.sdk.businesslayer.data.notifications.SdkDeviceNotificationManager;
import dec.geo.sdk.businesslayer.data.productsettings.PageConfiguration;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnCoach500;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnMove900;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.businesslayer.data.training.TPPhase;
import dec.geo.sdk.businesslayer.data.training.TPSession;
import dec.geo.sdk.businesslayer.data.training.TPSessionUpdate;
import dec.geo.sdk.businesslayer.data.training.TPTrainingInfo;
import dec.geo.sdk.businesslayer.data.training.TPWeek;
import dec.geo.sdk.businesslayer.data.training.TrainingPlan;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettings;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettingsGeneric;
import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CommandFailedException;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.generic.exceptions.NoSuchMethodForThisDeviceException;
import dec.geo.sdk.hardwarelayer.HardwareConnectionManagerFactory;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.sdklayer.methods.IGetProductSettingsListener;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.date.SimpleDateUtils;
import dec.geo.sdk.utils.location.LocationUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Device model whose replies are collected into the inherited commandFrameFlow and then read by
 * index, for example the first frame for a date-time or training-info reply and the last frame for
 * user settings, so the order in which frames are recorded decides what each method returns.
 */
public class OnMove900 extends BuisinessDevice {

    /**
     * Log tag used by every SdkLog call in this class.
     */
    private static String TAG = "OnMove900";
    /**
     * Product settings kept only after retrieveProductSettings passes its page-count check; it
     * stays null until then and is exposed by getProductSettingsObject.
     */
    private ProductSettingsOnMove900 productSettingsOnMove900;
    /**
     * Current user settings, replaced either by the reply read in retrieveUserSettings or by the
     * object passed to setUserSettings once the device has accepted it.
     */
    private UserSettingsGeneric user;
    /**
     * Timestamp taken when getAllActivities starts, in the int form SimpleDateUtils returns; it is
     * stamped as the end time on every activity that call emits.
     */
    private int timeofGetHeadersCall;

    //----------------------------------------------------------------------------------------------- Frame Flow
    private LinkedList<ResponseFrame> productSettingsFrameFlow = null;

    //----------------------------------------------------------------------------------------------- Constructor
    public OnMove900(SdkDeviceType deviceType) {
        // All device-type setup is left to BuisinessDevice; productSettingsFrameFlow stays null
        // until retrieveProductSettings creates it.
        super(deviceType);
    }
    //----------------------------------------------------------------------------------------------- doForEachValidatedFrame
    private void doForEachValidatedFrame(ConfigCommand command) {
        // Runs after each validated reply: moves the frame built during validatePayloads into the
        // shared frame lists so that later steps in the same chain can read it by position.
        SdkLog.d(TAG, "LOG : doforeachvalidatedframe : " + command.getIdentifier().name());

        // The static ResponseFrame instance is read before it is reset, so this captures exactly
        // the frame that validatePayloads just filled; if it were reset first, the reply would be
        // lost.
        ResponseFrame instance = ResponseFrame.getResponseFrameInstance();
        if (instance != null) {
            commandFrameFlow.add(instance);
            // Reset so the next reply starts a fresh frame instead of adding values to this one.
            ResponseFrame.resetResponseFrame();
        }
        ConfigCommandIdentifier commandIdentifier = command.getIdentifier();

        // Only product-settings replies also go to productSettingsFrameFlow, which
        // retrieveProductSettings creates first; calling this for GET_PRODUCT_SETTINGS before that
        // list exists would fail on the null field.
        switch (commandIdentifier) {
            case GET_PRODUCT_SETTINGS: {
                productSettingsFrameFlow.add(instance);
                break;
            }
            default:
                break;
        }
    }
    //----------------------------------------------------------------------------------------------- sendEraseTrainingPlan
    private Completable sendEraseTrainingPlan(SdkGenericDevice gDevice){

        // Looks up the erase command once, outside the Completable, so every subscription sends
        // the same command object.
        final ConfigCommand eraseTrainingPlan = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.ERASE_TRAINING_PLAN);

        return Completable.create(emitter -> {

            try {
                SdkLog.d(TAG, "LOG : 1.a : sending erase cmd.");

                // Takes only the first reply to the erase command, validates it and records its
                // frame; the Completable finishes when validation completes, so setTrainingPlan
                // chains later writes after it.
                sendCommand(eraseTrainingPlan, gDevice, null, false).take(1)
                        .concatMap(s -> validatePayloads())
                        .subscribe(o -> {

                            SdkLog.d(TAG, "LOG : 1.b : erase cmd sent.");
                            doForEachValidatedFrame(eraseTrainingPlan);

                        }, throwable -> {

                            SdkLog.d(TAG, "onError : \n" + throwable.getMessage());

                        }, () -> {

                            emitter.onComplete();
                        });

            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        });
    }

    private Completable sendTrainingPlanInformation(SdkGenericDevice gDevice, TrainingPlan plan){

        // writeString is looked up here but this step sends only the WRITE_TRAINING_INFO frame.
        final ConfigCommand writeTrainingInfo = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.WRITE_TRAINING_INFO);
        final ConfigCommand writeString = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.WRITE_STRING);
        return Completable.create(emitter -> {
            try {

                HashMap<String, Object> hmValues = new HashMap<>();
                // The frame carries only the plan's training id, keyed by the TRAINING_ID payload
                // name that the command's config expects.
                hmValues.put(ConfigPayloadIdentifier.TRAINING_ID.name(), plan.getTrainingID());
                // The reply is not passed through validatePayloads; completion of the send alone
                // ends this step and lets setTrainingPlan go on.
                sendCommand(writeTrainingInfo, gDevice, hmValues, false).subscribe(value -> {

                }, throwable -> {

                    SdkLog.d(TAG, "onError : \n" + throwable.getMessage());

                }, () -> {

                    SdkLog.d(TAG, "LOG : 2.a write WRITE_TRAINING_INFO frame sent!");
                    emitter.onComplete();
                });

            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }

        });
    }

    //----------------------------------------------------------------------------------------------- deleteAllActivities
    @Override
    public Completable deleteAllActivities(SdkGenericDevice gDevice) {
        return Completable.create(emitter -> {

                // Asks the device to delete every stored activity, validates the single reply,
                // then disconnects.
                final ConfigCommand deleteAllActivities = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.DELETE_ALL_ACTIVITIES);

                // take(1) keeps only the first reply, so the chain completes after one validated
                // frame instead of waiting for more.
                sendCommand(deleteAllActivities, gDevice, null, false).take(1)
                        .concatMap(value -> {
                            return validatePayloads();
                        }).subscribe(value -> {

                            doForEachValidatedFrame(deleteAllActivities);

                        }, error -> {

                            emitter.onError(error);

                        }, () -> {

                            // Completion is signalled only inside the disconnect callback, so
                            // subscribers see onComplete after the device has been disconnected,
                            // not merely after the delete was acknowledged.
                            HardwareConnectionManagerFactory.getInstance(getDeviceIdentifier()).disconnect(gDevice.getPhysicalDeviceDescription(), value -> {
                                //All activities deleted!
                                emitter.onComplete();
                            });
                        });
        });
    }

    /**
     * Streams every activity stored on the device: each reply frame goes to an
     * ActivityFactoryOnMove900, and the activities it built are emitted only after the whole
     * transfer has finished.
     */
    @Override
    public Observable<SdkActivity> getAllActivities(SdkGenericDevice gDevice, Date fromDate, ActivityFactory.OnProgressListener progressListner)  throws NoSuchMethodForThisDeviceException {
        return Observable.create(emitter -> {

            SdkLog.d(TAG, "get all activities");

            final ActivityFactory activityFactory = new ActivityFactoryOnMove900(progressListner);

            // Captured once before sending, so every activity from this call gets the same end
            // time even if the transfer takes a long time.
            timeofGetHeadersCall = SimpleDateUtils.getCurrentTimeInt();

            final ConfigCommand getAllActivities = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_ALL_ACTIVITIES);

            // concatMapCompletable handles replies strictly one at a time: each reply is validated
            // and its frame is processed before the next reply is looked at, which keeps frame
            // order intact for the factory.
            sendCommand(getAllActivities, gDevice, null, false).concatMapCompletable(value -> {

                return validatePayloads().flatMapCompletable(s -> {

                    // The frame is taken and then reset straight away, so the next reply builds a
                    // new frame instead of adding to this one.
                    ResponseFrame receivedFrame = ResponseFrame.getResponseFrameInstance();
                    ResponseFrame.resetResponseFrame();

                    //the object returned here may be null!
                    if (receivedFrame != null) {
                        // The factory returns a Completable, so the work it does on a frame must
                        // finish before the chain moves on to the next reply.
                        return activityFactory.processFrame(receivedFrame);
                    } else {
                        return Completable.complete();
                    }
                });

            }).subscribe(() -> {

                //on complete
                HashMap<Integer, SdkActivity> activitys = activityFactory.getActivities();

                // Activities come from a HashMap keyed by id, so their order of emission follows
                // the map, not the order in which they were recorded.
                for (Integer id : activitys.keySet()) {
                    SdkActivity activity = activitys.get(id);
                    activity.setEndOfActivityTime(timeofGetHeadersCall);
                    // toCSV is called on each activity before it is emitted; its return value is
                    // not used here.
                    activity.toCSV();
                    emitter.onNext(activity);
                }

                emitter.onComplete();

            }, error -> {

                SdkLog.d(TAG, "onError : \n" + error.getMessage());
                // Only CustomException errors are tagged with this device type and prefixed with
                // the method name; any other error is passed on unchanged.
                if(error instanceof CustomException){
                    CustomException ce = (CustomException)error;
                    ce.setDeviceType(DeviceType.OM900);
                    ce.setDescription("getAllActivities error : " + ce.getDescription());
                }
                emitter.onError(error);
            });
        });
    }

    @Override
    public Integer[] getAllSupportedLanguages() {

        // Returns twelve language codes taken from the ProductSettingsOnCoach500 constants;
        // callers get them in this fixed order.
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
                ProductSettingsOnCoach500.LANGUAGE_DUTCH_10,
                ProductSettingsOnCoach500.LANGUAGE_CHINESE_TRADITIONAL_11
        };
    }

    //----------------------------------------------------------------------------------------------- getBatteryLevel
    @Override
    public Single<Integer> getBatteryLevel(SdkGenericDevice gDevice)  throws NoSuchMethodForThisDeviceException {

        return Single.create(emitter -> {

                SdkLog.d(TAG, "retrieveBatteryLevel");

                // The command comes from the gDevice's business device config rather than this
                // instance's getConfigDevice().
                final ConfigCommand cmdRetrieveBatteryLvl = gDevice.bDevice.getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_BATTERY_MEMORY);

                // Sent with the flag set to true, as the other identity queries (firmware version,
                // model number, serial number) also do; only the first reply is validated.
                sendCommand(cmdRetrieveBatteryLvl, gDevice, null, true).take(1)
                        .flatMap(s -> validatePayloads())
                        .subscribe(o -> {

                            SdkLog.d(TAG, "retrieveBatteryLevel OnNext : " + o);
                            // validatePayloads stores BATTERY_PERCENTAGE through
                            // setBatteryPercentage, and the completion handler then returns it
                            // through getBatteryLevel().
                            doForEachValidatedFrame(cmdRetrieveBatteryLvl);

                        }, error -> {

                            SdkLog.e(TAG, "retrieveBatteryLevel onError : " + error.getMessage());
                            error.printStackTrace();
                            emitter.onError(error);

                        }, () -> emitter.onSuccess(getBatteryLevel()));
        });
    }

    //----------------------------------------------------------------------------------------------- getDeviceState
    @Override
    public Single<DeviceState> getDeviceState(SdkGenericDevice gDevice) throws NoSuchMethodForThisDeviceException{
        // No change from the base class; this device reads its state the same way as
        // BuisinessDevice.
        return super.getDeviceState(gDevice);
    }
    //----------------------------------------------------------------------------------------------- getDateTime
    @Override
    public Single<DateTime> getDateTime(SdkGenericDevice gDevice) {

        final ConfigCommand cmdGetDateTime = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_DATE_TIME);

        return Single.create(emitter -> {
            try {
                    sendCommand(cmdGetDateTime, gDevice, null, true).flatMap(s -> validatePayloads()).subscribe(o -> {

                        doForEachValidatedFrame(cmdGetDateTime);

                    }, error -> {

                        SdkLog.d(TAG, "getDateTime onError : \n" + error.getMessage());
                        emitter.onError(error);

                    }, () -> {

                        SdkLog.d(TAG, "getDateTime command completed");
                        // The result is the first data object of the first frame in
                        // commandFrameFlow, cast to DateTime; a frame holding any other type there
                        // would throw a ClassCastException inside the completion handler.
                        emitter.onSuccess((DateTime) commandFrameFlow.get(0).getDataObjects().get(0));
                    });

            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        });
    }

    //----------------------------------------------------------------------------------------------- getFirmwareStatus
    @Override
    public Single<FirmwareStatus> getFirmwareStatus(SdkGenericDevice gDevice, File newFwFile, int fwNumberOfBytes) {

        // BackgroundOTA is given three hooks: a sender bound to this gDevice, the validatePayloads
        // stream, and an operator that reads the last recorded frame and records newly validated
        // ones, so its frames go through the same lists as this class's own commands.
        BackgroundOTA bgota = new BackgroundOTA(getConfigDevice(),
                (configCommand, hmObjects) -> sendCommand(configCommand, gDevice, hmObjects, false),
                ()->validatePayloads(),
                new BackgroundOTA.ResponseFrameOperator(){

                    @Override
                    public ResponseFrame getLast() {
                        return commandFrameFlow.getLast();
                    }

                    @Override
                    public void validated(ConfigCommand command) {
                        doForEachValidatedFrame(command);
                    }
                });

        // A new BackgroundOTA is built on every call, so this query shares no helper state with
        // any update that is running.
        return bgota.getFirmwareStatus(gDevice, newFwFile, fwNumberOfBytes);
    }

    //----------------------------------------------------------------------------------------------- getFirmwareVersion
    @Override
    public Single<String> getFirmwareVersion(SdkGenericDevice gDevice)  throws NoSuchMethodForThisDeviceException{

        return Single.create(emitter -> {

                final ConfigCommand cmdRetrieveFwVersion = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_FIRMWARE_VERSION);

                // The version is not read from a frame; validatePayloads decodes FIRMWARE_VERSION
                // and stores it with setFirmwareVersion, and completion returns that stored value.
                sendCommand(cmdRetrieveFwVersion, gDevice, null, true)
                        .take(1)
                        .flatMap(s -> validatePayloads())
                        .subscribe(o -> {

                            SdkLog.d(TAG, "retrieveFirmwareVersion onnext : " + o);

                        }, error -> {

                            SdkLog.d(TAG, "retrieveFirmwareVersion onError : \n" + error.getMessage());
                            error.printStackTrace();
                            emitter.onError(error);

                        }, () -> {

                            SdkLog.d(TAG, "retrieveFirmwareVersion command completed");
                            // getFirmwareVersion() with no argument returns the value stored
                            // during validation, not the Single built by this method.
                            emitter.onSuccess(getFirmwareVersion());
                        });
        });


    }

    //----------------------------------------------------------------------------------------------- getModelNumber
    @Override
    public Single<String> getModelNumber(SdkGenericDevice gDevice)  throws NoSuchMethodForThisDeviceException{
        return Single.create(emitter -> {

                // Like the firmware query, the result comes from setModelID, which
                // validatePayloads calls when it decodes the MODEL_ID payload.
                final ConfigCommand cmdRetrieveModelNumber = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_MODEL_NUMBER);

                sendCommand(cmdRetrieveModelNumber, gDevice, null, true).
                        take(1).
                        flatMap(s -> validatePayloads()).
                        subscribe(value -> {

                            SdkLog.d(TAG, "onNext");

                        }, error -> {

                            SdkLog.e(TAG, "onError : " + error.getMessage());
                            emitter.onError(error);

                        }, () -> {

                            SdkLog.d(TAG, "onSuccess");
                            // Returns whatever getModelID holds when validation completes; if no
                            // MODEL_ID payload was validated, that is whatever value was stored
                            // before.
                            emitter.onSuccess(getModelID());
                        });

        });
    }

    //----------------------------------------------------------------------------------------------- getSerialNumber
    @Override
    public Single<String> getSerialNumber(SdkGenericDevice gDevice)  throws NoSuchMethodForThisDeviceException{

        return Single.create(emitter -> {

                SdkLog.d(TAG, "retrieveSerialNumber");

                // Uses the gDevice's business device config, in the same way as getBatteryLevel.
                final ConfigCommand cmdRetrieveSerialNumber = gDevice.bDevice.getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_SERIAL_NUMBER);

                sendCommand(cmdRetrieveSerialNumber, gDevice, null, true)
                        .take(1)
                        .flatMap(s -> validatePayloads())
                        .subscribe(s -> {

                            SdkLog.d(TAG, "onNext : " + s);

                        }, error -> {

                            SdkLog.e(TAG, "retrieveSerialNumber onError : " + error.getMessage());
                            error.printStackTrace();
                            emitter.onError(error);

                        }, () -> {

                            SdkLog.d(TAG, "onSuccess");
                            // validatePayloads has already decoded the SERIAL_NUMBER payload and
                            // stored it with setSerialNumber, so this returns the decoded text.
                            emitter.onSuccess(getSerialNumber());
                        });
        });

    }

    //----------------------------------------------------------------------------------------------- isInOTAMode
    @Override
    public Single<Boolean> isInOTAMode(SdkGenericDevice gDevice) {
        // This device never reports OTA mode; the answer is fixed and the device is not asked.
        return Single.just(false);
    }


    //----------------------------------------------------------------------------------------------- retrieveProductSettings
    @Override
    public void retrieveProductSettings(SdkGenericDevice gDevice, IGetProductSettingsListener listener)  throws NoSuchMethodForThisDeviceException{
        SdkLog.d(TAG, "retrieveProductSettings");

        // A new list on every call, so frames from an earlier retrieval cannot mix with this one;
        // doForEachValidatedFrame relies on this list already existing.
        productSettingsFrameFlow = new LinkedList<ResponseFrame>();

        // Before sending, the payload map of the PRODUCT_SETTINGS response frame is handed to
        // ProductSettingsOnCoach500 through a static setter, so it is shared by every caller of
        // that class.
        final ConfigCommand cmdGetProductSettings = gDevice.bDevice.getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_PRODUCT_SETTINGS);

        //response payload map of the product settings frame.
        ProductSettingsOnCoach500.setHmResponsePayloads(cmdGetProductSettings.getResponse().getHmResponseFrames().get(ConfigResponseFrameIdentifier.PRODUCT_SETTINGS).getHmResponsePayloads());


        // Every reply is handled in turn: it is validated, then recorded, and the newest
        // product-settings frame is passed down the chain.
        sendCommand(cmdGetProductSettings, gDevice, null, false)
                .concatMap(s -> validatePayloads())
                .concatMap(s -> {
                    doForEachValidatedFrame(cmdGetProductSettings);
                    // Takes the last element because doForEachValidatedFrame has just added the
                    // frame for this reply to the end of the list.
                    return Observable.just(productSettingsFrameFlow.getLast());
                })
                .groupBy(value -> value.getFrameType())
                .concatMapSingle(group -> group.collect(
                        () -> {
                            // Each group starts from the same object: the first data object of the
                            // first recorded frame, which is the settings frame itself, so page
                            // configurations from every group are added to one shared settings
                            // object.
                            return (ProductSettingsOnMove900) productSettingsFrameFlow.getFirst().getDataObjects().get(0);
                        },
                        (acc, value) -> {
                            // Only PAGE_CONFIGURATION frames add anything; the settings frame and
                            // any other frame type leave the object as it is.
                            if (value.getFrameType() == ConfigResponseFrameIdentifier.PAGE_CONFIGURATION) {
                                PageConfiguration p = (PageConfiguration) value.getDataObjects().get(0);
                                SdkLog.d(TAG, "page=" + p);
                                acc.addNewSportPageConfiguration(p);
                            }
                        }))
                .subscribe(ProductSettingsOnCoach500::resetDuplicateCheck, error -> {

            SdkLog.d(TAG, "LOG : onError : \n" + error.getMessage());
            // CustomException errors are tagged and passed on; any other error is wrapped as
            // SDKERROR_SEND_WRITE_COMMAND so the listener always receives a CustomException.
            if (error instanceof CustomException) {
                ((CustomException) error).setDeviceType(DeviceType.OM900);
                ((CustomException) error).setDescription("retrieveProductSettings :: " + ((CustomException) error).getDescription());
                listener.onError(((CustomException) error));
            } else {
                listener.onError(new CustomException(SdkError.SDKERROR_SEND_WRITE_COMMAND, DeviceType.OM900, "retrieveProductSettings onError :" + error.getMessage(), error.getStackTrace()));
            }
        }, () -> {

            SdkLog.d(TAG, "LOG : retrieveProductSettings command completed");
            // Reads the same shared settings object that the group collectors filled, instead of
            // the values the groups emitted.
            ProductSettingsOnMove900 productSettings = (ProductSettingsOnMove900) productSettingsFrameFlow.getFirst().getDataObjects().get(0);
            // Accepts exactly 14 page configurations or none; for example 14 pages are stored and
            // returned through onFinish, while 13 pages, or a null list, go to onError with
            // SDKERROR_INVALID_PAGE_CONFIGURATION_SIZE.
            if (productSettings.getPageConfigs() != null && (productSettings.getPageConfigs().size() == 14 || productSettings.getPageConfigs().size() == 0)) {
                productSettingsOnMove900 = productSettings;
                listener.onFinish(productSettings);
            } else {
                listener.onError(new CustomException(SdkError.SDKERROR_INVALID_PAGE_CONFIGURATION_SIZE, DeviceType.OM900, "retrieveProductSettings productSettings.getPageConfigs() != null or (productSettings.getPageConfigs() is equal to 14 and productSettings.getPageConfigs() is empty productSettings.getPageConfigs().size() \n " +
                        " productSettings.getPageConfigs().size() = " + (productSettings.getPageConfigs() == null ? "null" : String.valueOf(productSettings.getPageConfigs().size())), null));
            }
        });
    }

    //----------------------------------------------------------------------------------------------- retrieveUserSettings
    @Override
    public Completable retrieveUserSettings(SdkGenericDevice gDevice) {
        return Completable.create(emitter -> {

            // One reply is expected: its frame is recorded, and the user settings are read from it
            // once validation completes.
            final ConfigCommand retrieveUserSettings = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_USER_SETTINGS);

                sendCommand(retrieveUserSettings, gDevice, null, false)
                        .take(1)
                        .concatMap(s -> validatePayloads())
                        .subscribe(value -> {

                            doForEachValidatedFrame(retrieveUserSettings);

                        }, error -> {

                            SdkLog.e(TAG, "retrieveUserSettings OnError : "+error.getMessage());
                            if (error instanceof CustomException) {
                                CustomException ce = (CustomException) error;
                                ce.setDeviceType(DeviceType.OM900);
                                ce.setDescription(" retrieveUserSettings :: " + ce.getDescription());
                            }
                            emitter.onError(error);

                        }, () -> {

                            // The newest recorded frame is the one for this reply, because
                            // doForEachValidatedFrame adds to the end of commandFrameFlow.
                            user = (UserSettingsGeneric) commandFrameFlow.getLast().getDataObjects().get(0);
                            emitter.onComplete();
                        });
        });
    }

    //----------------------------------------------------------------------------------------------- sendDateTime
    @Override
    public Completable sendDateTime(SdkGenericDevice gDevice, long positionTimestamp) {

        final ConfigCommand sendDateTime = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SET_DATE_TIME);
        // The date-time payload map is built outside the Completable from the given timestamp and
        // the device identifier, so every subscription sends the same values.
        HashMap<String, Object> hashMap = SimpleDateUtils.getDateTimeHMFromMillis(gDevice.bDevice.getDeviceIdentifier(),positionTimestamp);

        return Completable.create(emitter -> {

                try {

                    // Only the first reply is validated and recorded; completing that validation
                    // completes the Completable.
                    sendCommand(sendDateTime, gDevice, hashMap, false)
                            .take(1)
                            .concatMap(s -> validatePayloads())
                            .subscribe(o -> {

                                doForEachValidatedFrame(sendDateTime);

                            }, error -> {

                                error.printStackTrace();
                                SdkLog.e(TAG, "sendDateTime onError : " + error.getMessage());
                                emitter.onError(error);

                            }, () -> {

                                emitter.onComplete();
                            });

                    } catch (Exception e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }
        });
    }

    //----------------------------------------------------------------------------------------------- sendLocation
    @Override
    public Completable sendLocation(SdkGenericDevice gDevice, long positionTimestamp, Location newLoc) {
        final ConfigCommand sendLocation = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SEND_LOCATION);
        // Starts from the date-time fields of the timestamp; the location fields are then added to
        // the same map.
        HashMap<String, Object> hashMap = SimpleDateUtils.getLocationDateTimeHMFromMillis(positionTimestamp);
        // putAll replaces values on key collisions, so a location field with the same name as a
        // date-time field wins.
        hashMap.putAll(LocationUtils.getLocationDetails(newLoc));

        // Returns the command stream directly: the first reply is validated, the emitted strings
        // are dropped, and only completion or error reaches the caller; no frame is recorded.
        return sendCommand(sendLocation, gDevice, hashMap, false).take(1).concatMap(s -> validatePayloads()).ignoreElements();
    }

    //----------------------------------------------------------------------------------------------- sendNotification
    @Override
    public Observable<AttributeID> sendNotification(SdkGenericDevice gDevice, NotificationData data) {

        // The manager gets a sender bound to this gDevice, the validatePayloads stream, and a hook
        // that records each validated frame, so notification frames go into commandFrameFlow like
        // any other reply.
        SdkDeviceNotificationManager manager = new SdkDeviceNotificationManager(getConfigDevice(),
                (configCommand, hmObjects) -> sendCommand(configCommand, gDevice, hmObjects, false),
                () -> validatePayloads(),
                (configCommand) -> {
                    doForEachValidatedFrame(configCommand);
                });

        // The returned stream comes straight from the manager; this class adds no steps of its
        // own.
        return manager.sendNotification(gDevice, data);
    }

    //----------------------------------------------------------------------------------------------- sendProductSettings
    @Override
    public Observable<String> sendProductSettings(SdkGenericDevice gDevice, ProductSettings newProductSettings, ProductSettingsType productSettingsType) throws NoSuchMethodForThisDeviceException {

        SdkLog.d(TAG, "sendProductSettings");

        // The cast assumes the caller passed settings for this model; a different ProductSettings
        // subtype throws ClassCastException before anything is sent.
        final ProductSettingsOnMove900 pso = (ProductSettingsOnMove900)newProductSettings;

        // Settings with duplicate values are rejected before any frame is sent.
        if(pso.hasDuplicateValue() == false) {

            ConfigDevice configDevice = gDevice.bDevice.getConfigDevice();
            final ConfigCommand sendProductSettingsCmd = configDevice.getProtocolCommandById(ConfigCommandIdentifier.SEND_PRODUCT_SETTINGS);
            final ConfigCommand sendSportPageCmd = configDevice.getProtocolCommandById(ConfigCommandIdentifier.SEND_PAGE_CONFIGURATION);

            return Observable.create(emitter -> {

                        // ignoreElements turns the settings send into a Completable, so the page
                        // frames can only start after it completes.
                        Completable productSettingsFrame = sendCommand(sendProductSettingsCmd, gDevice, pso.getHmValues(), false).ignoreElements();
                        // Only HEAVY sends the sport page configurations as well; any other type
                        // sends the main settings frame alone.
                        boolean heavyProductSettings = productSettingsType == ProductSettingsType.HEAVY;

                        // Single.just carries the HEAVY flag past the first send, so the choice
                        // between sending pages and finishing is made only after the settings
                        // frame has completed.
                        productSettingsFrame.andThen(Single.just(heavyProductSettings))
                                .flatMapCompletable(isHeavy -> {

                                    if (isHeavy == true) {

                                        // concatMap sends one SEND_PAGE_CONFIGURATION frame per
                                        // page in list order and starts each send only after the
                                        // previous one completes; for example 14 pages give 14
                                        // frames after the settings frame.
                                        return Observable.fromIterable(pso.getPageConfigs())
                                                .concatMap(pageConfiguration -> sendCommand(sendSportPageCmd, gDevice, pageConfiguration.getHmValues(), false))
                                                .ignoreElements();

                                    } else {
                                        return Completable.complete();
                                    }

                                }).subscribe(() ->

                        {
                            emitter.onComplete();

                        }, throwable -> {
                            emitter.onError(throwable);
                        });

                    }

            );
        }else{
            SdkLog.e(TAG, "duplicate in product settings");
            // The error is returned as an Observable instead of thrown, so the caller sees it
            // through onError like every other failure.
            return Observable.error(new CustomException(SdkError.SDKERROR_DUPLICATE_VALUES_IN_PRODUCT_SETTINGS, DeviceType.OM900, " duplicate in product settings ",null));
        }
    }
    //----------------------------------------------------------------------------------------------- setTrainingPlan
    @Override
    public Completable setTrainingPlan(SdkGenericDevice gDevice, TrainingPlan plan) {

        // Holds every write stream for the plan in the order the device must receive them; it is
        // created once per call to setTrainingPlan.
        final List<Observable<?>> listOfObservables = new ArrayList<>();

        final ConfigCommand writeWeek = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.WRITE_WEEK);
        final ConfigCommand writeSession = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.WRITE_SESSION);
        final ConfigCommand writePhase = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.WRITE_PHASE);
        final ConfigCommand writeString = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.WRITE_STRING);
        return Completable.create(emitter -> {
            try {

                // The plan is erased first and the training info written second; only after both
                // complete are the week, session, title and phase frames built and sent.
                sendEraseTrainingPlan(gDevice).andThen(sendTrainingPlanInformation(gDevice, plan)).subscribe(() -> {

                    // The order is nested: each week frame comes before its sessions, and each
                    // session frame is followed by its title strings and then its phases. For
                    // example one week with two sessions, each with one title and three phases,
                    // gives 1 + 2 × (1 + 1 + 3) = 11 frames.
                    for (TPWeek week : plan.getWeekArr().values()) {
                        listOfObservables.add(sendCommand(writeWeek, gDevice, week.getHmValuesForWeekIndex(), false));

                        for (TPSession session : week.getSessionsMap().values()) {

                            listOfObservables.add(sendCommand(writeSession, gDevice, session.getHmValuesForSession(), false));

                            // The title is sent as a list of WRITE_STRING frames, one per map,
                            // before the session's phases.
                            List<HashMap<String, Object>> titleList = session.getHmValuesForTitleList();
                            for (HashMap<String, Object> hm : titleList) {
                                listOfObservables.add(sendCommand(writeString, gDevice, hm, false));
                            }

                            for (TPPhase phase : session.getPhasesMap().values()) {
                                listOfObservables.add(sendCommand(writePhase, gDevice, phase.getHmValuesForPhase(), false));
                            }
                        }
                    }
                    // concat subscribes to the streams one at a time in list order, so frames
                    // reach the device in the nested order built above.
                    Observable.concat(listOfObservables).subscribe(o -> {

                        SdkLog.d(TAG, "LOG : on next (concat)");

                    }, error -> {

                        SdkLog.d(TAG, "LOG : onError : setTrainingPlan \n" + error.getMessage());
                        error.printStackTrace();

                    }, () -> {

                        SdkLog.d(TAG, "LOG : Completed concat");
                        emitter.onComplete();
                    });

                });
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        });
    }
    //----------------------------------------------------------------------------------------------- setUserSettings
    @Override
    public Completable setUserSettings(SdkGenericDevice gDevice, UserSettings newUser) {
        return Completable.create(emitter -> {
                // The device must accept the new settings before they replace the stored user
                // object.
                final ConfigCommand sendUserSettings = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SEND_USER_SETTINGS);
                sendCommand(sendUserSettings, gDevice, newUser.getHmValues(), false)
                        .take(1)
                        .concatMap(response -> validatePayloads())
                        .subscribe(o -> {

                            doForEachValidatedFrame(sendUserSettings);

                        }, error -> {

                            SdkLog.e(TAG, "setUserSettings onError : "+error.getMessage());
                            error.printStackTrace();
                            if (error instanceof CustomException) {
                                CustomException ce = (CustomException) error;
                                ce.setDeviceType(DeviceType.OM900);
                                ce.setDescription(" setUserSettings :: " + ce.getDescription());
                            }
                            emitter.onError(error);

                        }, () -> {

                            // The given settings become the stored user only on success; after an
                            // error the previous user object is kept.
                            user = (UserSettingsGeneric) newUser;
                            SdkLog.d(TAG, "setUserSettings onSuccess");
                            emitter.onComplete();
                        });
        });
    }

    //----------------------------------------------------------------------------------------------- updateDeviceTrainingPlan
    @Override
    public Completable updateDeviceTrainingPlan(SdkGenericDevice gDevice, TPSessionUpdate sessionUpdate) {

        // The three commands are looked up before the Completable is created, so every
        // subscription uses the same command objects.
        final ConfigCommand SetUpdate = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SET_UPDATE);
        final ConfigCommand GetTrainingInfo = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_TRAINING_INFO);
        final ConfigCommand EndSignal = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.END_SIGNAL);

        return Completable.create(emitter -> {
            try {
                    // First reads the training info from the device so that updates are sent only
                    // to the plan they belong to.
                    sendCommand(GetTrainingInfo, gDevice, null, false)
                            .concatMap(value -> {
                                return validatePayloads();
                            })
                            .subscribe(ret -> {

                                SdkLog.d(TAG, "onnext : " + ret);
                                doForEachValidatedFrame(GetTrainingInfo);

                            }, error -> {

                                SdkLog.d(TAG, "onError : \n" + error.getMessage());

                            }, () -> {

                                SdkLog.d(TAG, "get training info frame command completed");

                                // The training info is taken from the first frame recorded in
                                // commandFrameFlow.
                                TPTrainingInfo trainingInfo = (TPTrainingInfo) commandFrameFlow.get(0).getDataObjects().get(0);

                                // Training ids are compared ignoring case; for example "ab12" and
                                // "AB12" match.
                                if (trainingInfo.getTrainingID().equalsIgnoreCase(sessionUpdate.getTrainingID())) {

                                    final List<Observable<?>> myObservables = new ArrayList<>();

                                    // One SET_UPDATE frame per update, in the order getUpdates
                                    // returns them.
                                    for (TPSessionUpdate.Update update : sessionUpdate.getUpdates()) {
                                        myObservables.add(sendCommand(SetUpdate, gDevice, update.getHmValues(), false));
                                    }
                                    // The END_SIGNAL frame is always added last, so three updates
                                    // give four frames in all.
                                    myObservables.add(sendCommand(EndSignal, gDevice, TrainingPlan.getHmValuesForEndFrame(), false));

                                    Observable.concat(myObservables).subscribe(o -> {

                                        SdkLog.d(TAG, "LOG : on next (concat)");

                                    }, error -> {

                                        SdkLog.d(TAG, "LOG : onError : updateDeviceTrainingPlan \n" + error.getMessage());
                                        error.printStackTrace();

                                    }, () -> {

                                        SdkLog.d(TAG, "LOG : Completed concat");
                                        emitter.onComplete();
                                    });
                                } else {

                                    // If the ids differ, nothing is sent and the Completable fails
                                    // with SDKERROR_TRAINING_ID_NOT_FOUND.
                                    emitter.onError(new CommandFailedException(SdkError.SDKERROR_TRAINING_ID_NOT_FOUND, DeviceType.OM900));
                                }
                            });
            } catch (Exception e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });
    }

    //----------------------------------------------------------------------------------------------- updateFirmware
    @Override
    public Observable<Integer> updateFirmware(SdkGenericDevice gDevice, File newFwFile, int fwNumberOfBytes, Bundle metadata) {

        // Built with the same three hooks as in getFirmwareStatus, so update frames are sent,
        // validated and recorded the same way.
        BackgroundOTA bgota = new BackgroundOTA(
                getConfigDevice(),
                (configCommand, hmObjects) -> sendCommand(configCommand, gDevice, hmObjects, false),
                ()->validatePayloads(),
                new BackgroundOTA.ResponseFrameOperator() {
                    @Override
                    public ResponseFrame getLast() {
                        return commandFrameFlow.getLast();
                    }

                    @Override
                    public void validated(ConfigCommand command) {
                        doForEachValidatedFrame(command);
                    }
                });

        // Returns the helper's progress stream as it is; this class adds no steps of its own.
        return bgota.updateFirmware(gDevice, newFwFile, fwNumberOfBytes, metadata);
    }

    //----------------------------------------------------------------------------------------------- updatePhoneTrainingPlan
    @Override
    public Single<TPSessionUpdate> updatePhoneTrainingPlan(SdkGenericDevice gDevice) {

        // Reads the updates the device has recorded so the phone copy of the plan can be brought
        // up to date.
        final ConfigCommand GetUpdate = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_UPDATE);

        return Single.create(emitter -> {
            try {
                    // Every reply is validated and recorded, and the result is built only after
                    // the whole reply stream completes.
                    sendCommand(GetUpdate, gDevice, null, false).flatMap(s -> validatePayloads()).subscribe(ret -> {

                        SdkLog.d(TAG, "onnext : " + ret);
                        doForEachValidatedFrame(GetUpdate);

                    }, error -> {

                        SdkLog.d(TAG, "onError : \n" + error.getMessage());

                    }, () -> {

                        SdkLog.d(TAG, "updatePhoneTrainingPlan command completed");

                        // first frame holds the training info, the following ones the session updates
                        TPTrainingInfo trainingInfo = (TPTrainingInfo) commandFrameFlow.get(0).getDataObjects().get(0);

                        // The result carries the training id from the first frame.
                        TPSessionUpdate update = new TPSessionUpdate(trainingInfo.getTrainingID());
                        // Starts at index 1 because index 0 holds the training info; for example
                        // four recorded frames give three updates, taken from indices 1 to 3.
                        for (int i = 1; i < commandFrameFlow.size(); i++) {
                            update.addUpdate((TPSessionUpdate.Update) commandFrameFlow.get(i).getDataObjects().get(0));
                        }

                        emitter.onSuccess(update);
                    });


            } catch (Exception e) {
                emitter.onError(e);
                e.printStackTrace();
            }
        });

    }

    //----------------------------------------------------------------------------------------------- validatePayloads
    public Observable<String> validatePayloads() {
        // Shared validator: the helper classes and every command chain in this class call it after
        // each reply to turn validated payloads into stored data.
        SdkLog.d(TAG, "LOG : validatePayloads");
        return Observable.create(subscriber -> {
            // The listener's callbacks are turned into stream events: validated values are stored,
            // the end of validation emits one string and then completes, and any failure ends the
            // stream with an error.
            ConfigManager.getInstance().validatePayloads(new IBusinessDataValidatorListener() {
                @Override
                public void onError(CustomException serr) {
                    SdkLog.e(TAG, "LOG : validatePayloads : onerror");
                    // The half-built frame is thrown away on error, so the next command does not
                    // start from values left by the failed reply.
                    ResponseFrame.resetResponseFrame();
                    serr.setDeviceType(DeviceType.OM900);
                    subscriber.onError(serr);
                }

                @Override
                public void onValidatedPayloads(ConfigPayloadIdentifier index, Object value) {
                    SdkLog.d(TAG, "LOG : validatePayloads : onValidatedPayloads");

                    // If a frame is being built, every validated value goes into it under its
                    // payload identifier; the switch below is used only when no frame exists.
                    ResponseFrame instance = ResponseFrame.getResponseFrameInstance();

                    if (instance != null) {
                        instance.setValue(value, index);
                        SdkLog.d(TAG,index.name() + " set." + value);
                    } else {
                        // Without a frame, only the identity and battery payloads are stored;
                        // FRAME_ID and TRANSFER_STATUS are just logged, and anything else is
                        // logged as an error without failing the stream.
                        switch (index) {

                            case SERIAL_NUMBER: {
                                // The value arrives as a hex string and is decoded with
                                // BytesStringUtils.hexStringtoAscii before it is stored and
                                // emitted.
                                String newVal = BytesStringUtils.hexStringtoAscii((String) value);
                                subscriber.onNext("SERIAL_NUMBER : " + newVal);
                                setSerialNumber(newVal);
                                break;
                            }
                            case MODEL_ID: {

                                setModelID(BytesStringUtils.hexStringtoAscii((String) value));
                                subscriber.onNext("MODEL_NUMBER : " + getModelID());
                                break;
                            }
                            case FIRMWARE_VERSION: {
                                String newVal = BytesStringUtils.hexStringtoAscii((String) value);
                                setFirmwareVersion(newVal);
                                subscriber.onNext("FIRMWARE_VERSION : " + newVal);
                                break;
                            }
                            case BATTERY_PERCENTAGE: {

                                // The battery value arrives as an Integer, unlike the hex strings
                                // of the identity payloads, so it is stored without decoding.
                                int n = (Integer) value;
                                subscriber.onNext("BATTERY_PERCENT : " + n);
                                setBatteryPercentage(n);
                                break;
                            }
                            case FRAME_ID: {
                                SdkLog.d(TAG,"FRAME_ID : " + value.toString());
                                break;
                            }

                            case TRANSFER_STATUS: {
                                SdkLog.d(TAG,"TRANSFER_STATUS : " + value.toString());
                                break;
                            }

                            default: {
                                SdkLog.e(TAG, "Unknown payload : " + index.name() + " value : " + value.toString());
                                break;
                            }
                        }
                    }
                }

                @Override
                public void onValidationFinished() {
                    SdkLog.d(TAG, "LOG : validatePayloads : onValidationFinished");
                    // This single emission is what the callers' flatMap, concatMap and subscribe
                    // handlers react to before completion, so a chain moves on once per validated
                    // reply even when nothing was stored.
                    subscriber.onNext("LOG : payloads checked, let's check if there is a next command to be sent.");
                    subscriber.onComplete();
                }

                @Override
                public void onEndFrame() {
                    //unused...
                }

                @Override
                public void onDeviceBusyFrame() {
                    //unused ...
                }

                @Override
                public void onValidatedFrame() {
                    //unused ...
                }
            });
        });
    }

    //----------------------------------------------------------------------------------------------- getters
    public ProductSettingsOnMove900 getProductSettingsObject(){
        // Null until a call to retrieveProductSettings has passed its page-count check.
        return productSettingsOnMove900;
    }

    @Override
    public UserSettings getUser() {
        // Returns the user set by retrieveUserSettings or setUserSettings, or null if neither has
        // completed.
        return user;
    }


}
