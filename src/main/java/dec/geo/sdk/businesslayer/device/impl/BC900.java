/*
 * Drives a BC900 device over the SDK's command protocol and exposes each operation as an RxJava
 * Completable, Single or Observable. Each operation looks up a protocol command in the device
 * configuration, sends it with the inherited sendCommand, and then runs validatePayloads for each
 * response. Validation either fills the shared ResponseFrame instance, when that frame has a
 * nonzero ID, or stores device facts such as serial number, model, battery and firmware version on
 * the device. The callers then read the shared frame and reset it, so each read has to happen
 * before the reset and before the next response arrives. Product and user settings are cached in
 * fields once a send or retrieve succeeds, and firmware status and update are handed to
 * BackgroundOTA.
 */
package dec.geo.sdk.businesslayer.device.impl;

import android.os.Bundle;

import dec.geo.sdk.businesslayer.IBusinessDisconnectionListener;
import dec.geo.sdk.businesslayer.config.ConfigManager;
import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.config.validator.IBusinessDataValidatorListener;
import dec.geo.sdk.businesslayer.data.DateTime;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.factories.ActivityFactory;
import dec.geo.sdk.businesslayer.data.factories.ActivityfactoryBC900;
import dec.geo.sdk.businesslayer.data.fwupdate.BackgroundOTA;
import dec.geo.sdk.businesslayer.data.fwupdate.FirmwareStatus;
import dec.geo.sdk.businesslayer.data.productsettings.Page;
import dec.geo.sdk.businesslayer.data.productsettings.PageConfiguration;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsBC900;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnCoach500;
import dec.geo.sdk.businesslayer.data.productsettings.SportIndex;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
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
import dec.geo.sdk.utils.logger.SdkLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableObserver;
import androidx.collection.SparseArrayCompat;

public class BC900 extends BuisinessDevice {

    private static final String TAG = BC900.class.getSimpleName();
    /**
     * Cached BC900 settings. It is null until sendProductSettings finishes every send or
     * retrieveProductSettings passes its page-count check. The callback form of
     * retrieveProductSettings hands it out, and so does getProductSettingsObject.
     */
    private ProductSettingsBC900 productSettings;
    /**
     * Cached user settings. retrieveUserSettings sets it from the first data object of the
     * response frame, and setUserSettings sets it from its argument once the device has accepted
     * it. It is null before either of these succeeds.
     */
    private UserSettingsGeneric userSettings;
    /**
     * Set when getAllActivities starts and stamped as the end time on every activity that call
     * emits. It is an instance field, so a second call started before the first finishes
     * overwrites the value the first call will stamp.
     */
    private int timeofGetHeadersCall;


    public BC900(SdkDeviceType deviceType) {
        super(deviceType);
    }


    //region private methods
    private void doForEachValidatedFrame(ConfigCommand command) {
        // Called by BackgroundOTA each time it has validated a frame. It moves the frame that was
        // filled into commandFrameFlow so that getLast can return it later.
        SdkLog.d(TAG,"LOG : doforeachvalidatedframe : "+command.getIdentifier().name());

        ResponseFrame currResponseFrame = ResponseFrame.getResponseFrameInstance();
        // When no frame instance exists, nothing is appended and commandFrameFlow keeps its
        // previous last element.
        if (currResponseFrame != null) {
            commandFrameFlow.add(currResponseFrame);
            // The reset comes after the add, so the next response fills a fresh frame and the
            // stored one is not written over.
            ResponseFrame.resetResponseFrame();
        }
    }

    /**
     * Turns ConfigManager's validation callbacks into an Observable<String>. The strings are only
     * log text, and completion is the real signal. Each sendCommand response is validated by
     * subscribing to a new instance of this.
     */
    private Observable<String> validatePayloads() {
        SdkLog.d(TAG,"LOG : validatePayloads");
        return Observable.create(emitter -> ConfigManager.getInstance().validatePayloads(new IBusinessDataValidatorListener() {
            @Override
            public void onError(CustomException e) {
                SdkLog.e(TAG,"LOG : validatePayloads : onerror");
                // The partly filled frame is dropped on error so that the next command does not
                // read stale values. The exception is tagged as BC900 before it is passed on.
                ResponseFrame.resetResponseFrame();
                e.setDeviceType(DeviceType.BC900);
                emitter.onError(e);
            }

            @Override
            public void onValidatedPayloads(ConfigPayloadIdentifier identifier, Object value) {
                SdkLog.d(TAG,"LOG : validatePayloads : onValidatedPayloads");
                ResponseFrame currResponseFrame = ResponseFrame.getResponseFrameInstance();
                // This is the routing rule. A frame with a nonzero ID collects the payload through
                // setValue. Otherwise the payload is taken as a device fact and handled by the
                // switch below. For example, FIRMWARE_VERSION with no active frame is converted
                // from hex to ASCII and stored with setFirmwareVersion.
                if (currResponseFrame != null && currResponseFrame.getResponseFrameID() != 0) {
                    currResponseFrame.setValue(value, identifier);
                    SdkLog.d(TAG, identifier.name() + " set." + value);
                } else {
                    switch (identifier) {
                        case SERIAL_NUMBER:
                            // The device sends these text fields as hex strings, so they are
                            // converted to ASCII before they are stored.
                            String serialNumber = BytesStringUtils.hexStringtoAscii((String) value);
                            emitter.onNext("SERIAL_NUMBER : " + serialNumber);
                            setSerialNumber(serialNumber);
                            break;
                        case MODEL_ID:
                            String modelID = BytesStringUtils.hexStringtoAscii((String) value);
                            // The ASCII text is parsed as a decimal integer. Integer.parseInt
                            // throws NumberFormatException when the text is not one.
                            setModelID(Integer.parseInt(modelID));
                            emitter.onNext("MODEL_NUMBER : " + modelID);
                            break;
                        case BATTERY_PERCENTAGE:
                            // The value is cast straight to int, so it must arrive as a boxed
                            // Integer.
                            int percentage = (int) value;
                            emitter.onNext("BATTERY_PERCENT : " + percentage);
                            setBatteryPercentage(percentage);
                            break;
                        case FIRMWARE_VERSION:
                            String version = BytesStringUtils.hexStringtoAscii((String) value);
                            emitter.onNext("FIRMWARE_VERSION : " + version);
                            setFirmwareVersion(version);
                            break;

                        default:

                            // Any other identifier without an active frame is only logged, and its
                            // value is discarded.
                            SdkLog.e(TAG," command : Unknown payload : "+identifier.name()+" value : "+value.toString());
                            break;
                    }
                }
            }

            @Override
            public void onValidationFinished() {
                SdkLog.d(TAG,"LOG : validatePayloads : onValidationFinished");
                // This final item means every validation pass emits at least one onNext.
                // getAllActivities and retrieveProductSettings rely on that, because they read the
                // shared frame once per item.
                emitter.onNext("LOG : payloads checked, let's check if there is a next command to be sent.");
                emitter.onComplete();
            }

            // Frame-level events are ignored. Only payload, finish and error callbacks drive this
            // Observable.
            @Override
            public void onValidatedFrame() {
            }

            @Override
            public void onDeviceBusyFrame() {
            }

            @Override
            public void onEndFrame() {
            }
        }));
    }

    //endregion
    @Override
    public Completable deleteAllActivities(SdkGenericDevice device) {
        // Only the first response is validated. When validation completes, the device is
        // disconnected, and the Completable finishes only when the disconnect callback fires.
        // Errors reach the caller without a disconnect.
        return Completable.create(completableEmitter -> sendCommand(getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.DELETE_ALL_ACTIVITIES), device, null, false)
                .take(1)
                .flatMap(s -> validatePayloads())
                .subscribe(s -> SdkLog.d(TAG, "OnNext : " + s), completableEmitter::onError, () -> {

                    // Completion is tied to the disconnect, so subscribers see onComplete only
                    // after the link for this physical address has dropped.
                    IBusinessDisconnectionListener disconnectionListener= new IBusinessDisconnectionListener() {
                        @Override
                        public void onDisconnected(String physicalAddress) {
                            completableEmitter.onComplete();
                        }
                    };

                    HardwareConnectionManagerFactory
                            .getInstance(getDeviceIdentifier())
                            .disconnect(device.getPhysicalDeviceDescription(),disconnectionListener);
                })
        );

    }

    @Override
    public Observable<SdkActivity> getAllActivities(SdkGenericDevice device, Date sinceDate, ActivityFactory.OnProgressListener onProgressListener) throws NoSuchMethodForThisDeviceException {

        return Observable.create(emitter -> {

            SdkLog.d(TAG, "get all activities");
            // A new factory is created for each call, so activity frames from separate calls never
            // mix.
            final ActivityFactory activityFactory = new ActivityfactoryBC900(onProgressListener);
            timeofGetHeadersCall = SimpleDateUtils.getCurrentTimeInt();
            // concatMapCompletable handles responses one at a time, in arrival order. Each
            // response is fully validated and its frame processed before the next response is
            // looked at, which keeps the shared frame from being filled by two responses at once.
            sendCommand(getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_ALL_ACTIVITIES), device, null, false)
                    .concatMapCompletable(s -> validatePayloads().flatMapCompletable(s1 -> {
                        ResponseFrame responseFrame = ResponseFrame.getResponseFrameInstance();
                        // The frame is taken and the singleton cleared before processing, so the
                        // next validation pass starts with an empty frame. A null frame just
                        // completes.
                        ResponseFrame.resetResponseFrame();
                        if (responseFrame != null) {
                            return activityFactory.processFrame(responseFrame);
                        } else {
                            return Completable.complete();
                        }
                    })).subscribe(() -> {
                    // This runs once every response has been processed. The activities come from a
                    // HashMap, so they are emitted in no guaranteed ID order.
                    HashMap<Integer, SdkActivity> activityList = activityFactory.getActivities();
                    SdkActivity resultActivity;
                    for (Integer activityID : activityList.keySet()) {
                        resultActivity = activityList.get(activityID);
                        // Every activity gets the same end time, the moment this call started, not
                        // a time read from the device.
                        resultActivity.setEndOfActivityTime(timeofGetHeadersCall);
                        // toCSV is called on each activity before it is emitted, and its return
                        // value is not used.
                        resultActivity.toCSV();
                        emitter.onNext(resultActivity);
                    }
                    emitter.onComplete();
                }, e -> {
                    SdkLog.d(TAG, "onError : \n" + e.getMessage());
                    // Only CustomException is tagged with the device type and given a description
                    // prefix. Any other throwable reaches the emitter unchanged.
                    if (e instanceof CustomException) {
                        CustomException customException = (CustomException) e;
                        customException.setDeviceType(DeviceType.BC900);
                        customException.setDescription("getAllActivities error : " + customException.getDescription());
                    }
                    emitter.onError(e);
                });
        });

    }

    @Override
    public Integer[] getAllSupportedLanguages() {
        // A new array of twelve language codes is returned on each call, using the constants
        // defined on ProductSettingsOnCoach500. No device command is sent.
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
                ProductSettingsOnCoach500.LANGUAGE_DUTCH_16,
                ProductSettingsOnCoach500.LANGUAGE_CHINESE_TRADITIONAL_17}
                ;
    }

    @Override
    public Single<Integer> getBatteryLevel(SdkGenericDevice sdkGenericDevice) {

        // The command is looked up from sdkGenericDevice.bDevice's configuration, not this
        // device's, and only the first response is validated. The answer is the inherited
        // getBatteryLevel(), read after validation has stored BATTERY_PERCENTAGE through
        // setBatteryPercentage.
        return Single.create(singleEmitter -> sendCommand(sdkGenericDevice.bDevice.getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_BATTERY_MEMORY), sdkGenericDevice, null, true)
                .take(1)
                .flatMap(s -> validatePayloads())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onComplete() {
                        singleEmitter.onSuccess(getBatteryLevel());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        singleEmitter.onError(e);
                    }

                    @Override
                    public void onNext(String s) {
                        SdkLog.d(TAG, "retrieveBatteryLevel: log -- " + s);

                    }
                }));
    }

    @Override
    public Single<DateTime> getDateTime(SdkGenericDevice sdkGenericDevice) {

        // There is no take(1) here, so onComplete waits until sendCommand completes and every
        // validation pass it started has finished.
        return Single.create(singleEmitter -> sendCommand(getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_DATE_TIME), sdkGenericDevice, null, true)
                .flatMap(s -> validatePayloads())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onComplete() {

                        // This expects validation to have left a frame whose first data object is
                        // a DateTime. The frame is read first and reset second, so the next
                        // command starts clean.
                        DateTime dateTime = (DateTime) (ResponseFrame.getResponseFrameInstance().getDataObjects().get(0));
                        SdkLog.d(TAG, "time is " + dateTime.toString());
                        ResponseFrame.resetResponseFrame();
                        singleEmitter.onSuccess(dateTime);
                    }

                    @Override
                    public void onError(Throwable e) {
                        singleEmitter.onError(e);
                    }

                    @Override
                    public void onNext(String s) {
                        SdkLog.d(TAG, "sendDateTime: next log -- " + s);
                    }
                }));
    }

    @Override
    public Single<FirmwareStatus> getFirmwareStatus(SdkGenericDevice sdkGenericDevice, File versionsFile, int currentApiVersion) {
        // Hands the OTA flow three hooks. The first sends a command with a data map through this
        // device, and the second validates payloads. The third exposes the latest stored frame and
        // stores newly validated frames through doForEachValidatedFrame.
        return new BackgroundOTA(
                getConfigDevice(), (command, dataMap) -> {
            return sendCommand(command, sdkGenericDevice, dataMap, false);
        },
                () -> validatePayloads(),
                new BackgroundOTA.ResponseFrameOperator() {
                    @Override
                    public ResponseFrame getLast() {
                        return commandFrameFlow.getLast();
                    }

                    @Override
                    public void validated(ConfigCommand command) {
                        doForEachValidatedFrame(command);
                    }
                })
                .getFirmwareStatus(sdkGenericDevice, versionsFile, currentApiVersion);
    }

    @Override
    public Single<String> getFirmwareVersion(SdkGenericDevice sdkGenericDevice) {

        return Single.create(singleEmitter -> sendCommand(getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_FIRMWARE_VERSION), sdkGenericDevice, null, true)
                .flatMap(s -> validatePayloads())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onComplete() {
                        // Answers with the inherited firmware version, which the FIRMWARE_VERSION
                        // case of validatePayloads has just set.
                        singleEmitter.onSuccess(getFirmwareVersion());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        SdkLog.e(TAG, "retrieveModelNumber: onError=" + e.getMessage());
                        singleEmitter.onError(e);
                    }

                    @Override
                    public void onNext(String s) {
                        SdkLog.d(TAG, "retrieveFirmwareVersion: next log -- " + s);
                    }
                }));
    }

    @Override
    public Single<String> getModelNumber(SdkGenericDevice sdkGenericDevice) {

        return Single.create(singleEmitter -> sendCommand(getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_MODEL_NUMBER), sdkGenericDevice, null, true)
                .flatMap(s -> validatePayloads())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onComplete() {
                        // Answers with the inherited getModelID(), which the MODEL_ID case of
                        // validatePayloads sets from the parsed ASCII model number.
                        singleEmitter.onSuccess(getModelID());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        SdkLog.e(TAG, "retrieveModelNumber: onError=" + e.getMessage());
                        singleEmitter.onError(e);
                    }

                    @Override
                    public void onNext(String s) {
                        SdkLog.d(TAG, "retrieveModelNumber: next log -- " + s);
                    }

                }));
    }

    @Override
    public Single<String> getSerialNumber(SdkGenericDevice sdkGenericDevice) {

        // Like getBatteryLevel, this uses the configuration of sdkGenericDevice.bDevice and
        // validates only the first response. The serial number is stored by the SERIAL_NUMBER case
        // before onComplete reads it.
        return Single.create(singleEmitter ->
                sendCommand(sdkGenericDevice.bDevice.getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_SERIAL_NUMBER), sdkGenericDevice, null, true)
                        .take(1)
                        .flatMap(s -> validatePayloads())

                        .subscribe(new DisposableObserver<String>() {
                            @Override
                            public void onComplete() {
                                singleEmitter.onSuccess(getSerialNumber());
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                singleEmitter.onError(e);
                            }

                            @Override
                            public void onNext(String s) {
                                SdkLog.d(TAG, "retrieveSerialNumber: log -- " + s);
                            }
                        }));
    }

    @Override
    public Single<Boolean> isInOTAMode(SdkGenericDevice device) {
        // The answer is always false, and no command is sent to the device.
        return Single.just(false);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void retrieveProductSettings(SdkGenericDevice device, final IGetProductSettingsListener sdkRetrieveSettingsCallback) throws NoSuchMethodForThisDeviceException {
        // Bridges the Rx form to the listener API. On success the listener gets the cached
        // productSettings that the Rx form has just stored. Any error is wrapped in a
        // CustomException with SDKERROR_GET_SETTINGS, and the original stack trace is kept.
        retrieveProductSettings(device).subscribe(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                sdkRetrieveSettingsCallback.onFinish(productSettings);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                SdkLog.e(TAG, "retrieveProductSettings(callback) onError : " + e.getMessage());
                sdkRetrieveSettingsCallback.onError(new CustomException(SdkError.SDKERROR_GET_SETTINGS, DeviceType.BC900, "retrieveProductSettings(callback) onError" + e.getMessage(), e.getStackTrace()));
            }
        });

    }

    @Override
    public Completable retrieveUserSettings(SdkGenericDevice sdkGenericDevice) {
        // Only the first response is validated. concatMap keeps validation passes in order, and
        // the settings are read from the frame only after validation completes.
        return Completable.create(completableEmitter -> sendCommand(getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_USER_SETTINGS), sdkGenericDevice, null, false)
                .take(1)
                .concatMap(s -> validatePayloads())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onComplete() {

                        ResponseFrame responseFrame = ResponseFrame.getResponseFrameInstance();
                        // The first data object of the shared frame must be a UserSettingsGeneric.
                        // It is cached before the frame is reset.
                        BC900.this.userSettings = (UserSettingsGeneric) (responseFrame.getDataObjects().get(0));
                        ResponseFrame.resetResponseFrame();
                        completableEmitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        completableEmitter.onError(e);
                    }

                    @Override
                    public void onNext(String s) {
                        SdkLog.d(TAG, "retrieveUserSettings: next log -- " + s);
                    }
                }));
    }

    @Override
    public Completable sendDateTime(SdkGenericDevice sdkGenericDevice, long dateTimeInMillis) {
        // The millisecond timestamp is converted to the command's data map using this device's
        // identifier. There is no take(1), so completion waits for sendCommand to complete and all
        // of its validation passes to finish.
        return Completable.create(completableEmitter -> sendCommand(getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SET_DATE_TIME), sdkGenericDevice, SimpleDateUtils.getDateTimeHMFromMillis(sdkGenericDevice.bDevice.getDeviceIdentifier(), dateTimeInMillis), false)
                .flatMap(s -> validatePayloads())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onComplete() {
                        completableEmitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        completableEmitter.onError(e);
                    }

                    @Override
                    public void onNext(String s) {
                        SdkLog.d(TAG, "sendDateTime: log -- " + s);
                    }
                }));
    }

    @Override
    public Observable<String> sendProductSettings(SdkGenericDevice device, ProductSettings productSettings, ProductSettingsType settingsType) {
        // Sends the product settings first. ignoreElements waits for that command to complete and
        // drops its responses. Page commands follow only when the type is HEAVY and a page
        // configuration is present.
        return Observable.create(emitter -> {
            ConfigCommand productCommand = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SEND_PRODUCT_SETTINGS);
            ConfigCommand pageCommand = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SEND_PAGE_CONFIGURATION);

            // The argument must be a ProductSettingsBC900, or this cast throws ClassCastException
            // inside the emitter.
            ProductSettingsBC900 bc900ProductSettings = (ProductSettingsBC900) productSettings;
            sendCommand(productCommand, device, bc900ProductSettings.getHmValues(), false)
                    .ignoreElements()
                    .andThen(Single.just(settingsType == ProductSettingsType.HEAVY))
                    .flatMapCompletable(isHeavy -> {
                        if (isHeavy) {
                            return Single.just(((ProductSettingsBC900) productSettings).getPageConfiguration() != null).flatMapCompletable(shouldSendPageConfiguration -> {
                                if (shouldSendPageConfiguration) {
                                    SparseArrayCompat<Page> pages = bc900ProductSettings.getPages();
                                    List<Integer> sportIds = new ArrayList<>();
                                    List<Page> pagesList = new ArrayList<>();
                                    // SparseArrayCompat keeps its keys in ascending order. Copying
                                    // keys and values into two parallel lists by index keeps each
                                    // sport ID lined up with its page for the zip below.
                                    for (int i = 0; i < pages.size(); ++i) {
                                        sportIds.add(pages.keyAt(i));
                                        pagesList.add(pages.valueAt(i));
                                    }
                                    // For example, pages {2: pA, 5: pB} give sportIds [2, 5] and
                                    // pagesList [pA, pB]. The zip produces two PageConfigurations,
                                    // one for sport 2 and one for sport 5, and concatMap sends
                                    // them one after another. Any failure stops the sends that are
                                    // left.
                                    return Observable.fromIterable(sportIds).zipWith(pagesList, (sportId, page) -> {

                                        PageConfiguration pageConfiguration = new PageConfiguration();
                                        pageConfiguration.setSportIndex(SportIndex.getSportIndexById(sportId));
                                        // Each page goes into slot 1 of its configuration, the
                                        // same slot retrieveProductSettings reads back.
                                        pageConfiguration.setPage(1, page);
                                        return pageConfiguration;
                                    }).concatMap(pageConfiguration -> sendCommand(pageCommand, device, pageConfiguration.getHmValues(), false)).ignoreElements();
                                } else {
                                    return Completable.complete();
                                }
                            });
                        } else {
                            return Completable.complete();
                        }
                    }).subscribe(() -> {
                // The cache is replaced only after the product command and every page command have
                // completed. A failure leaves the previous cached settings in place.
                this.productSettings = bc900ProductSettings;
                SdkLog.d(TAG, "sendProductSettings: onCompleted");
                emitter.onComplete();
            }, e -> {
                SdkLog.e(TAG, "sendProductSettings: onError::" + e.getMessage(), new Exception(e));
                e.printStackTrace();
                if (e instanceof CustomException) {
                    CustomException customException = (CustomException) e;
                    customException.setDeviceType(DeviceType.BC900);
                    // The device type is tagged, and the description is replaced with this
                    // method's name followed by the exception message.
                    customException.setDescription("sendProductSettings :: " + e.getMessage());
                }
                emitter.onError(e);
            });
        });
    }

    @Override
    public Completable setUserSettings(SdkGenericDevice device, UserSettings userSettings) {
        // Only the first response is validated. The argument is cached as UserSettingsGeneric
        // after the device accepts it, so a different UserSettings type throws ClassCastException
        // in onComplete.
        return Completable.create(completableEmitter -> sendCommand(getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SEND_USER_SETTINGS), device, userSettings.getHmValues(), false)
                .take(1)
                .concatMap(s -> validatePayloads())
                .subscribe(new DisposableObserver<String>() {
                    @Override
                    public void onComplete() {
                        BC900.this.userSettings = (UserSettingsGeneric) userSettings;
                        SdkLog.d(TAG, "setUserSettings onCompleted");
                        completableEmitter.onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        SdkLog.e(TAG, "setUserSettings onError : " + e.getMessage());
                        e.printStackTrace();
                        completableEmitter.onError(e);
                    }

                    @Override
                    public void onNext(String s) {
                        SdkLog.d(TAG, "setUserSettings: next log -- " + s);
                    }
                }));
    }


    @Override
    public Observable<Integer> updateFirmware(SdkGenericDevice sdkGenericDevice, File versionsFile, final int currentApiVersion, final Bundle otaRequest) {

        // Uses the same BackgroundOTA wiring as getFirmwareStatus and returns its progress
        // Observable of integers.
        return new BackgroundOTA(
                getConfigDevice(), (command, dataMap) -> {
            return sendCommand(command, sdkGenericDevice, dataMap, false);
        },
                () -> validatePayloads(),
                new BackgroundOTA.ResponseFrameOperator() {
                    @Override
                    public ResponseFrame getLast() {
                        return commandFrameFlow.getLast();
                    }

                    @Override
                    public void validated(ConfigCommand command) {
                        doForEachValidatedFrame(command);
                    }
                })
                .updateFirmware(sdkGenericDevice, versionsFile, currentApiVersion, otaRequest);


    }

    @Override
    public Completable retrieveProductSettings(SdkGenericDevice sdkGenericDevice) {

        return Completable.create(completableEmitter -> {
            // A list is created for each call to collect every response frame, in order. Its first
            // frame carries the ProductSettingsBC900 that later page frames are merged into.
            final LinkedList<ResponseFrame> multiRspFrames = new LinkedList<>();
            ConfigCommand command = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_PRODUCT_SETTINGS);

            // Before the command is sent, the response payload definitions for the
            // PRODUCT_SETTINGS frame are copied from this command into a class-level setting on
            // ProductSettingsOnCoach500. Because it is class-level, it affects every user of that
            // class.
            ProductSettingsOnCoach500.setHmResponsePayloads(command.getResponse().getHmResponseFrames().get(ConfigResponseFrameIdentifier.PRODUCT_SETTINGS).getHmResponsePayloads());
            sendCommand(command,sdkGenericDevice,null,false)
                    .concatMap(command2 -> validatePayloads())
                    .concatMap(s -> {
                        // Each item from a validation pass stores the current frame and clears the
                        // singleton. That is why validatePayloads must emit at least one item per
                        // response.
                        ResponseFrame cmdFrame = ResponseFrame.getResponseFrameInstance();
                        multiRspFrames.add(cmdFrame);
                        ResponseFrame.resetResponseFrame();
                        return Observable.just(cmdFrame);
                    }).groupBy(responseFrame -> responseFrame.getFrameType())
                    .concatMapSingle(frameObservable -> frameObservable.collect(() -> (ProductSettingsBC900) multiRspFrames.getFirst().getDataObjects().get(0), (prdSettings,frame) -> {
                        if (frame.getFrameType()==ConfigResponseFrameIdentifier.PAGE_CONFIGURATION) {
                                PageConfiguration pageConfiguration = (PageConfiguration) frame.getDataObjects().get(0);
                                SdkLog.d(TAG, "page="+ pageConfiguration);
                                // Only slot 1 of each received page configuration is kept, which
                                // matches the single slot sendProductSettings writes.
                                prdSettings.addPage(pageConfiguration.getSportIndex().getSportID(), pageConfiguration.getPages().get(1));


                            }
                        }))
                    .subscribe( o -> {
                                SdkLog.d(TAG, "retrieveProductSettings: " + o);
                            }, e -> {
                                SdkLog.e(TAG, "retrieveProductSettings(rx) onError : " + e.getMessage());
                                e.printStackTrace();
                                completableEmitter.onError(e);
                            },
                            ()-> {
                                SdkLog.d(TAG, "LOG : retrieveProductSettings command completed");
                                // The first frame's settings already hold every page added during
                                // collect, so reading it again gives the merged result.
                                ProductSettingsBC900 productSettings = (ProductSettingsBC900) multiRspFrames.getFirst().getDataObjects().get(0);

                                // a page configuration must hold either 5 pages or none
                                if (productSettings.getPageConfiguration() != null && (productSettings.getPageConfiguration().getPages().size() != 5 && productSettings.getPageConfiguration().getPages().size() != 0)) {
                                    // For example, three pages fail with
                                    // SDKERROR_INVALID_PAGE_CONFIGURATION_SIZE and leave the cache
                                    // untouched. A null page configuration, five pages or no pages
                                    // all pass.
                                    completableEmitter.onError(new CommandFailedException(SdkError.SDKERROR_INVALID_PAGE_CONFIGURATION_SIZE, DeviceType.BC900, "productSettings.getPageConfiguration().getPages().size() =" + productSettings.getPageConfiguration().getPages().size()));

                                } else {

                                    // The cache is replaced only after the page-count check
                                    // passes.
                                    BC900.this.productSettings = productSettings;
                                    completableEmitter.onComplete();
                                }

                            });
        });
    }

    /**
     * Returns the cached settings without contacting the device. It returns null until a send or
     * retrieve has succeeded.
     */
    public ProductSettingsBC900 getProductSettingsObject() {
        return productSettings;
    }

    /**
     * Returns the cached user settings without contacting the device. It returns null until
     * retrieveUserSettings or setUserSettings has completed.
     */
    @Override
    public UserSettings getUser() {
        return userSettings;
    }
}
