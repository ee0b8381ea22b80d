/*
 * Base class for a connected device's business layer. It caches identity and status values that
 * other code pushes in: firmware, model, battery, serial, revisions, manufacturer, password and
 * config. It also runs request and response exchanges with the device. sendCommand wraps one
 * protocol command in an Observable: each subscription clears the frame list, arms a timer through
 * TimeoutHandler and hands the command to the injected manager or the factory one. Every returned
 * buffer is then built into a response frame and checked by ConfigManager before it is emitted.
 * Nearly every other operation is a default that throws, so a concrete device overrides each one
 * it supports.
 */
package dec.geo.sdk.businesslayer.device;

import android.location.Location;
import android.os.Bundle;
import android.util.Pair;

import dec.geo.sdk.businesslayer.BusinessCommandManagerFactory;
import dec.geo.sdk.businesslayer.IBusinessCommandListener;
import dec.geo.sdk.businesslayer.TimeoutHandler;
import dec.geo.sdk.businesslayer.config.ConfigManager;
import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigDevice;
import dec.geo.sdk.businesslayer.config.validator.IBusinessResponseFrameValidatorListener;
import dec.geo.sdk.businesslayer.data.DateTime;
import dec.geo.sdk.businesslayer.data.DeviceState;
import dec.geo.sdk.businesslayer.data.beacon.BeaconInfo;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.ResponseFrameFactory;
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
import dec.geo.sdk.businesslayer.data.training.TPSessionUpdate;
import dec.geo.sdk.businesslayer.data.training.TrainingPlan;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettings;
import dec.geo.sdk.businesslayer.data.verifit.IDOWatchFaceInfo;
import dec.geo.sdk.businesslayer.device.fake.IEBusinessCommandManager;
import dec.geo.sdk.businesslayer.geonaute.GeonauteBusinessCommandManager;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CommandFailedException;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.generic.exceptions.NoSuchMethodForThisDeviceException;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.sdklayer.methods.IGetProductSettingsListener;
import dec.geo.sdk.sdklayer.methods.ISdkGetHeadersListener;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * generic device that we can send command to
 */

public abstract class BuisinessDevice implements IBuisinessCommandControl {

    /**
     * Log tag passed to SdkLog by both send methods.
     */
    private static final String TAG = "BuisinessDevice";

    /**
     * Number of resends allowed after timeouts before sendCommand fails; retryNb starts here and
     * is set back to it whenever an exchange finishes or errors.
     */
    public static final int MAX_RETRY_NB = 3;

    /**
     * Passed through to sendProductSettings so a device can choose how much of the product
     * settings to send; this class gives the two values no meaning itself.
     */
    public enum ProductSettingsType {
        LIGHT, HEAVY
    }

    /**
     * Static, so it is shared by every BuisinessDevice instance and holds the type of the last
     * device constructed. Each device keeps its own type in deviceIdentifier, which
     * getDeviceIdentifier() and the manager factory lookup use.
     */
    private static SdkDeviceType identifier;

    /**
     * Set once per instance; it is the key for BusinessCommandManagerFactory.getInstance and the
     * name placed in every NoSuchMethodForThisDeviceException this class throws.
     */
    private final SdkDeviceType deviceIdentifier;

    /**
     * Construction writes the static field as a side effect, so any reader of getSdkDeviceType()
     * depends on which device was constructed most recently.
     */
    public BuisinessDevice(SdkDeviceType identifier) {
        this.deviceIdentifier = identifier;
        setDeviceIdentifier(identifier);
    }

    /**
     * Public and static: it replaces the shared type for every reader of getSdkDeviceType(), but
     * leaves each instance's deviceIdentifier unchanged.
     */
    public static void setDeviceIdentifier(SdkDeviceType idt) {
        identifier = idt;
    }

    public static SdkDeviceType getSdkDeviceType() {
        return identifier;
    }

    /**
     * Cached text, null until a setFirmwareVersion overload runs; protected so subclasses can also
     * write it directly.
     */
    protected String firmwareVersion = null;
    /**
     * Null until set; getModelID() returns it as text.
     */
    protected Integer modelID = null;


    /**
     * Written only by setBatteryPercentage and read by getBatteryLevel(); the Single overload in
     * this class throws and does not touch it.
     */
    private Integer batteryLevel = null;
    private String serialNumber = null;
    /**
     * Resends left for the current exchange. onTimeOut lowers it by one, and onFinished and
     * onError put it back to MAX_RETRY_NB. It is an instance field, so every sendCommand
     * subscription on the same device reads and writes the same count.
     */
    private int retryNb = MAX_RETRY_NB;
    /**
     * sendCommand clears this list on every subscription and nothing in this class adds to it; it
     * is protected so subclasses can reach it.
     */
    protected final LinkedList<ResponseFrame> commandFrameFlow = new LinkedList<>();

    /**
     * When non-null, it receives the first send and every resend in sendCommand in place of the
     * factory's manager; sendCustomCommand always uses the factory's manager.
     */
    private IEBusinessCommandManager customCommandManager = null;
    private Integer memoryPercentage = null;
    private String hardwareRevision = null;
    private String softwareRevision = null;
    private String manufacturerName = null;
    /**
     * Held as a plain string; getPassword returns it unchanged.
     */
    private String password = null;

    /**
     * contains the configuration or profile of device.
     */
    private ConfigDevice configDevice;

    /**
     * Always returns true, so the result carries no status; the other boolean setters below follow
     * the same rule.
     */
    public boolean setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
        return true;
    }

    /**
     * Sets the firmware version from its numeric form.
     *
     * @param firmwareVersion firmware version
     * @return true
     */
    public boolean setFirmwareVersion(Integer firmwareVersion) {
        // String.valueOf on a null Integer gives the text "null", so this stores "null" rather
        // than a null reference.
        this.firmwareVersion = String.valueOf(firmwareVersion);
        return true;
    }

    public void setModelID(Integer modelID) {
        this.modelID = modelID;
    }

    /**
     * Parses decimal text. For example, "12" stores 12, while "12a", an empty string, null or a
     * value beyond int range all raise NumberFormatException and store 0 instead.
     */
    public void setModelID(String modelID) {
        try {
            this.modelID = Integer.parseInt(modelID);
        } catch (NumberFormatException e) {
            this.modelID = 0;
        }
    }

    /**
     * Null until setConfigDevice runs; sendCustomCommand dereferences it without a check.
     */
    public ConfigDevice getConfigDevice() {
        return configDevice;
    }

    public SdkDeviceType getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public String getPassword() {
        return password;
    }

    public void setBatteryPercentage(Integer batteryPercentage) {
        this.batteryLevel = batteryPercentage;
    }


    public void setConfigDevice(ConfigDevice configDevice) {
        this.configDevice = configDevice;
    }

    /**
     * sendCommand reads this field at subscription time and again at every resend, so changing it
     * during an exchange redirects the later resends; passing null goes back to the factory's
     * manager.
     */
    public void setCustomBusinessCommandManager(IEBusinessCommandManager cmdManager) {
        this.customCommandManager = cmdManager;
    }

    public boolean setHardwareRevision(String hardwareRevision) {
        this.hardwareRevision = hardwareRevision;
        return true;
    }

    public boolean setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
        return true;
    }

    public boolean setPassword(String password) {
        this.password = password;
        return true;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public boolean setSoftwareRevision(String softwareRevision) {
        this.softwareRevision = softwareRevision;
        return true;
    }

    /**
     * sends the command and lets {@link ResponseFrameFactory} create the generic response frame,
     * which is emitted once validated through {@link IBusinessResponseFrameValidatorListener}.
     */
    public Observable<String> sendCommand(final ConfigCommand sentCommand, final SdkGenericDevice genDevice, HashMap<String, Object> hmDataToSend, boolean isGenericCharacteristic, Object... params) {

        // Nothing is sent until subscription. Each new subscription clears the frame list again,
        // arms a fresh timer and sends the command again.
        return Observable.create(subscriber -> {

            // Captured here so onFinished can hand each buffer to the validator.
            final ConfigManager confManager = ConfigManager.getInstance();

            // clear list to listen new event
            commandFrameFlow.clear();

            // Read once and reused for the first timer, for every resend and for the wait between
            // frames of a multi-frame reply; getResponse() must be non-null at this point.
            final Long timeout = sentCommand.getResponse().getTimeout();

            // Receives the transport callbacks for this exchange; the same instance is passed to
            // every resend, so replies to a resend also arrive here.
            IBusinessCommandListener onResponseFrameReceivedListener = new IBusinessCommandListener() {

                @Override
                public void onTimeOut() {
                    // A resend happens only while retries remain and the response is not flagged
                    // stop-if-timeout. With MAX_RETRY_NB at 3, there can be up to three resends
                    // (four sends in all), and the fourth timeout finds retryNb at 0 and fails. A
                    // stop-if-timeout command fails on its first timeout.
                    if (retryNb != 0 && (sentCommand.getResponse() == null || !sentCommand.getResponse().isStopIfTimeout())) {

                        retryNb--;
                        // The timer is re-armed before the resend, so a device that stays silent
                        // times out again and reaches this branch once more.
                        TimeoutHandler.setListener(timeout, this);

                        if (customCommandManager != null) {
                            customCommandManager.send(sentCommand, genDevice, this, hmDataToSend, isGenericCharacteristic);
                        } else {
                            ((GeonauteBusinessCommandManager) BusinessCommandManagerFactory.getInstance(getDeviceIdentifier())).send(sentCommand, genDevice, this, hmDataToSend, isGenericCharacteristic);
                        }
                    }
                    else {
                        SdkLog.e( TAG, "LOG : timeout + sentCommand : " + sentCommand.getIdentifier().name());
                        // The timeout error is tagged with DeviceType.GEN whatever the device is;
                        // the counter is not reset in this branch.
                        subscriber.onError(new CustomException(SdkError.SDKERROR_TIMEOUT, DeviceType.GEN, "sentCommand timeout", null));
                    }
                }

                @Override
                public void onFinished(final String buffer) {
                    // The first buffer resets the retry count and stops the timer before any
                    // parsing, so a late timer cannot trigger a resend while the frame is being
                    // checked.
                    retryNb = MAX_RETRY_NB;
                    TimeoutHandler.killTimer("finished");
                    try {
                        // The return value is not used here. Only a NullPointerException becomes
                        // SDKERROR_CREATE_RESPONSE_FRAME_FAILED; any other exception propagates to
                        // whoever invoked onFinished.
                        ResponseFrameFactory.createResponseFrame(buffer, sentCommand, params);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        subscriber.onError(new CustomException(SdkError.SDKERROR_CREATE_RESPONSE_FRAME_FAILED, DeviceType.GEN, "sentCommand createResponseFrame  NullPointerException : " + e.getMessage(), e.getStackTrace()));
                        // Stops here so a buffer that could not be built is never validated or
                        // emitted.
                        return;
                    }


                    // Maps the validator's verdict for this one buffer onto events of the
                    // subscriber.
                    IBusinessResponseFrameValidatorListener onDataValidatedListener = new IBusinessResponseFrameValidatorListener() {

                        @Override
                        public void onValidatedFrame() {

                            SdkLog.d( TAG, " Frame validated for " + (sentCommand != null ? sentCommand.getIdentifier().name() : "unknown") + ", frame : " + buffer);
                            // The raw buffer string is emitted, not a parsed frame, so subscribers
                            // parse it themselves.
                            subscriber.onNext(buffer);
                            // A single-response command completes after its first valid frame. A
                            // multi-frame command keeps the stream open and waits the same timeout
                            // for the next frame, ending later through onEndFrame or an error.
                            if (!sentCommand.getResponse().getMultipleResponseFrame()) {

                                SdkLog.d( TAG, " Frame validated, calling on completed.");
                                subscriber.onComplete();

                            } else {
                                try {
                                    // Any IllegalStateException thrown while arming the next wait
                                    // is reported as a frame-creation failure, so the stream ends
                                    // instead of hanging.
                                    TimeoutHandler.setResponseFrameListener(timeout, this);
                                } catch (IllegalStateException e) {
                                    e.printStackTrace();
                                    subscriber.onError(new CustomException(SdkError.SDKERROR_CREATE_RESPONSE_FRAME_FAILED, DeviceType.GEN, "sentCommand :: onValidatedFrame :: setResponseFrameListener :: NullPointerException : " + e.getMessage(), e.getStackTrace()));
                                }
                            }
                        }

                        @Override
                        public void onDeviceBusyFrame() {

                            SdkLog.e( TAG, "busy frame");
                            // A busy reply ends the stream with an error at once; no resend is
                            // tried for it.
                            subscriber.onError(new CustomException(SdkError.SDKERROR_DEVICE_IS_BUSY, DeviceType.GEN, " busy frame :: ", null));
                        }

                        @Override
                        public void onEndFrame() {

                            // The device's end marker completes a multi-frame stream normally.
                            subscriber.onComplete();
                        }

                        @Override
                        public void onError(CustomException e) {

                            switch (e.getErrorType()) {

                                case SDKERROR_VALIDATOR_DATA:
                                    // Invalid data first clears the static ResponseFrame state and
                                    // then fails the stream.
                                    ResponseFrame.resetResponseFrame();
                                    subscriber.onError(e);
                                    break;

                                case SDKERROR_TIMEOUT:
                                    // For responses flagged timeoutIsComplete, a timeout reported
                                    // by the validator counts as a normal end of the stream rather
                                    // than a failure.
                                    if (sentCommand.getResponse().isTimeoutIsComplete()) {
                                        subscriber.onComplete();
                                    } else {
                                        subscriber.onError(e);
                                    }
                                    break;

                                default:
                                    subscriber.onError(e);
                            }
                        }
                    };


                    // The buffer, the response description and the listener above go to
                    // ConfigManager; the outcome arrives only through one of the listener's
                    // callbacks.
                    confManager.validateDataFrame(buffer, sentCommand.getResponse(), onDataValidatedListener);
                }

                @Override
                public void onProgress(int percentage) {

                }

                @Override
                public void onError(CustomException e) {
                    // A transport error puts the retry count back, stops the timer and forwards
                    // the exception unchanged, with no resend.
                    retryNb = MAX_RETRY_NB;
                    TimeoutHandler.killTimer("error");
                    subscriber.onError(e);
                }

            };

            // The timer is armed before sending, so the exchange is timed even if the send itself
            // never calls back.
            TimeoutHandler.setListener(timeout, onResponseFrameReceivedListener);


            // Without a custom manager, the factory's instance for this device type is cast to
            // GeonauteBusinessCommandManager, which throws ClassCastException if the factory
            // returns another type.
            if (customCommandManager != null) {


                customCommandManager.send(sentCommand, genDevice, onResponseFrameReceivedListener, hmDataToSend, isGenericCharacteristic);

            } else {

                ((GeonauteBusinessCommandManager)BusinessCommandManagerFactory.getInstance(getDeviceIdentifier())).send(sentCommand, genDevice, onResponseFrameReceivedListener, hmDataToSend, isGenericCharacteristic);

            }


        });


    }


    /**
     * Sends raw hex through the protocol's CUSTOM_COMMAND entry and emits each reply buffer as it
     * arrives. Unlike sendCommand, it has no timer, no retry, no validation and no completion call
     * here; it uses only onNext and onError.
     */
    public Observable<String> sendCustomCommand(final SdkGenericDevice genDevice, final String dataToSend) {

        return Observable.create(subscriber -> {

            SdkLog.d(TAG, "sendCustomCommand command=" + dataToSend);

            ConfigManager.getInstance();

            IBusinessCommandListener onResponseFrameReceivedListener = new IBusinessCommandListener() {

                @Override
                public void onTimeOut() {

                }

                @Override
                public void onFinished(final String buffer) {

                    SdkLog.d(TAG, "Custom command: responseFrame=" + buffer);

                    subscriber.onNext(buffer);

                }

                @Override
                public void onProgress(int percentage) {

                }

                @Override
                public void onError(CustomException e) {
                    // Errors are rewrapped as CommandFailedException, keeping the error type and
                    // device type from the original exception.
                    subscriber.onError(new CommandFailedException(e.getErrorType(), e.getDeviceType()));
                }

            };

            // Needs configDevice set beforehand and a CUSTOM_COMMAND entry in its protocol.
            final ConfigCommand sentCommand = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.CUSTOM_COMMAND);

            // Spaces are removed first, so "0A 1B" becomes "0A1B" before hexStringToByteArray. The
            // resulting bytes go where sendCommand passes its data map, with the
            // generic-characteristic flag set to false.
            String dataToSendNoSpace = dataToSend.replace(" ", "");
            ((GeonauteBusinessCommandManager) BusinessCommandManagerFactory.getInstance(getDeviceIdentifier())).send(sentCommand, genDevice, onResponseFrameReceivedListener, BytesStringUtils.hexStringToByteArray(dataToSendNoSpace), false);

        });

    }

    /**
     * =======================================================================
     * methods custom by the different devices
     * =======================================================================
     */

    @Deprecated
    public void retrieveHeaders(SdkGenericDevice genericDevice, ISdkGetHeadersListener sdkGetHeadersListener, Date timeCursor) throws NoSuchMethodForThisDeviceException {
        // Deprecated default; like most defaults below, it throws with this device's type name and
        // an operation label, so a caller learns which device lacks which operation.
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "retrieveHeaders");
    }

    /**
     * Listener form of retrieveProductSettings; the Completable overload further down throws with
     * the same label.
     */
    public void retrieveProductSettings(SdkGenericDevice device, IGetProductSettingsListener iGetProductSettingsListener) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "retrieveProductSetting");
    }

    /**
     * Each default here throws before returning anything, so no Completable, Single or Observable
     * is ever produced unless a subclass overrides the method.
     */
    public Completable deleteAllActivities(SdkGenericDevice device) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "deleteAllActivities");
    }

    /**
     * Watch-face defaults (delete, list, current name, set, upload) all throw until a device
     * overrides them.
     */
    public Completable deleteWatchFace(String watchFaceId) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "deleteWatchFace");
    }

    /**
     * Music defaults: entering and leaving music mode, the event publisher and the track info all
     * throw until overridden.
     */
    public Completable enterMusicMode(boolean isMusicSupported) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "enterMusicMode");
    }

    public Completable exitMusicMode() throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "exitMusicMode");
    }

    @Override
    @Deprecated
    public SdkActivity getActivity(int activityNumber) throws NoSuchMethodForThisDeviceException {
        // Deprecated synchronous form; the async form below throws with the same "getActivity"
        // label.
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "getActivity");
    }

    @Deprecated
    public Single<SdkActivity> getActivityAsync(final SdkGenericDevice device, int activityNumber) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "getActivity");
    }

    /**
     * Alarm defaults: getAlarms and setAlarms both throw until a device overrides them.
     */
    public Single<List<WatchAlarm>> getAlarms() throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "getAlarms");
    }

    /**
     * The progress listener is not used in the base class, which throws before any transfer
     * starts.
     */
    public Observable<SdkActivity> getAllActivities(SdkGenericDevice device, Date timeCursor, ActivityFactory.OnProgressListener listener) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "getAllActivities");
    }

    public Single<FirmwareStatus> getFirmwareStatus(final SdkGenericDevice device, File f, final int type) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "getFirmwareStatus");
    }

    public Single<IDOWatchFaceInfo> getAllWatchFace() throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "getAllWatchFace");
    }

    public Single<String> getCurrentWatchFaceName() throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "getCurrentWatchFaceName");
    }


    /**
     * Defaults for state, beacon, clock and battery queries; each throws rather than returning an
     * empty or failed Single.
     */
    public Single<DeviceState> getDeviceState(SdkGenericDevice device) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "getDeviceState");
    }

    /**
     * The beacon identity the device advertises; devices that answer GET_BEACON_INFO override it.
     */
    public Single<BeaconInfo> getBeaconInfo(SdkGenericDevice device) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "getBeaconInfo");
    }

    public Single<DateTime> getDateTime(SdkGenericDevice device) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "getDateTime");
    }

    /**
     * Device query form; it throws here and does not fill the cached batteryLevel that the
     * no-argument getter returns.
     */
    public Single<Integer> getBatteryLevel(final SdkGenericDevice device) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "getBatteryLevel");
    }

    /**
     * Returns the cached value, which is null until setBatteryPercentage runs.
     */
    public Integer getBatteryLevel() {
        return batteryLevel;
    }



    /**
     * Each query form here throws, while the matching no-argument getter returns only the cached
     * field set through its setter.
     */
    public Single<String> getFirmwareVersion(final SdkGenericDevice device) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "getFirmwareVersion");
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public Single<String> getHardwareRevision(final SdkGenericDevice device) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "getHardwareRevision");
    }

    public String getHardwareRevision() {
        return hardwareRevision;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    /**
     * Returns "null" while unset and "0" after unparsable text was given to setModelID(String).
     */
    public String getModelID() {
        return String.valueOf(modelID);
    }

    public Single<String> getManufacturerName(final SdkGenericDevice device) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "getManufacturerName");
    }

    public Single<String> getModelNumber(final SdkGenericDevice device) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "getModelNumber");
    }

    public PublishSubject<SdkMusicControlEvent> getMusicEventPublisher() throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "getMusicEventPublisher");
    }





















    /**
     * Scale defaults throw CustomException carrying SDKERROR_NO_SUCH_METHOD_FOR_THIS_DEVICE and
     * DeviceType.SCA, with a fixed message instead of this device's type name.
     */
    public Observable<Pair<ScaleWeightData, ScaleWeightAppendData>> finishScaleWeightMeasurement(SdkGenericDevice device, int cursor) throws CustomException {
        throw new CustomException(SdkError.SDKERROR_NO_SUCH_METHOD_FOR_THIS_DEVICE, DeviceType.SCA, "finishScaleWeightMeasurement failed  ", null);
    }



    /**
     * Same scale-style error as above, with no device name in the message.
     */
    public Single<ScaleProfileData> getScaleProfileData() throws CustomException {
        throw new CustomException(SdkError.SDKERROR_NO_SUCH_METHOD_FOR_THIS_DEVICE, DeviceType.SCA, "failed to get scale profile data ", null);
    }

    /**
     * Unlike its scale neighbours, this one throws NoSuchMethodForThisDeviceException with this
     * device's type name.
     */
    public Single<ArrayList> getScaleWeightsData() throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "getScaleWeightsData");
    }


    public String getSerialNumber() {
        return serialNumber;
    }

    public String getSoftwareRevision() {
        return softwareRevision;
    }

    public Single<String> getSerialNumber(final SdkGenericDevice device) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "getSerialNumber");
    }

    public Single<String> getSoftwareRevision(final SdkGenericDevice device) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "getSoftwareRevision");
    }

    /**
     * Throws rather than returning a null or empty UserSettings.
     */
    public UserSettings getUser() throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "getUser");
    }

    /**
     * The only operation default here that neither throws nor returns a cached value: a device
     * without language support reports an empty array.
     */
    public Integer[] getAllSupportedLanguages() {
        return new Integer[0];
    }




    /**
     * Scale pairing default: throws the SCA-tagged CustomException.
     */
    public Single<List<ScaleProfile>> initScalePairing(SdkGenericDevice device) throws CustomException {
        throw new CustomException(SdkError.SDKERROR_NO_SUCH_METHOD_FOR_THIS_DEVICE, DeviceType.SCA, "initScalePairing", null);
    }



    /**
     * Defaults for OTA-mode and weather-status queries; both throw with this device's type name.
     */
    public Single<Boolean> isInOTAMode(final SdkGenericDevice device) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "isInOTAMode");
    }

    public Single<Boolean> isWeatherEnabled() throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "setWeatherEnabled");
    }

    /**
     * Retrieval defaults for user and product settings throw before any request is made.
     */
    public Completable retrieveUserSettings(SdkGenericDevice device) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "retrieveUserSettings");
    }

    public Completable retrieveProductSettings(SdkGenericDevice device) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "retrieveProductSetting");
    }

    /**
     * Scale profile selection default; throws the SCA-tagged CustomException.
     */
    public Completable selectProfile(SdkGenericDevice device, int userId, String deviceId) throws CustomException {
        throw new CustomException(SdkError.SDKERROR_NO_SUCH_METHOD_FOR_THIS_DEVICE, DeviceType.SCA, "selectProfile failed  ", null);
    }

    /**
     * Clock defaults: sendDateTime and setTime throw NoSuchMethodForThisDeviceException, while
     * sendTime throws a GEN-tagged CustomException.
     */
    public Completable sendDateTime(final SdkGenericDevice device, long epochTime) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "sendDateTime");
    }

    /**
     * Disconnect default throws a GEN-tagged CustomException rather than
     * NoSuchMethodForThisDeviceException.
     */
    public Completable sendDisconnect(SdkGenericDevice device) throws CustomException {
        throw new CustomException(SdkError.SDKERROR_NO_SUCH_METHOD_FOR_THIS_DEVICE, DeviceType.GEN, "send Disconnect failed  ", null);
    }

    /**
     * Location, notification and product-settings sends all throw with this device's type name
     * until overridden.
     */
    public Completable sendLocation(SdkGenericDevice device, long serverTimestamp, Location location) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "sendLocation");
    }

    public Observable<AttributeID> sendNotification(SdkGenericDevice device, NotificationData notifData) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "sendNotification");
    }

    public Observable<String> sendProductSettings(SdkGenericDevice device, ProductSettings productSettings, ProductSettingsType productSettingsType) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "sendProductSettings");
    }

    /**
     * Scale defaults for profile data and weighing time throw the SCA-tagged CustomException.
     */
    public Completable sendProfileData(final SdkGenericDevice device, int profileId, int sex, int age, int height) throws CustomException {
        throw new CustomException(SdkError.SDKERROR_NO_SUCH_METHOD_FOR_THIS_DEVICE, DeviceType.SCA, "sendProfileData failed  ", null);
    }

    public Completable sendTime(SdkGenericDevice device, Calendar calendar) throws CustomException {
        throw new CustomException(SdkError.SDKERROR_NO_SUCH_METHOD_FOR_THIS_DEVICE, DeviceType.GEN, "sendTime failed  ", null);
    }

    public Completable sendTimeWeighing(SdkGenericDevice device, Calendar calendar) throws CustomException {
        throw new CustomException(SdkError.SDKERROR_NO_SUCH_METHOD_FOR_THIS_DEVICE, DeviceType.SCA, "sendTimeWeighing failed  ", null);
    }

    public Completable setAlarms(List<WatchAlarm> alarms) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "setAlarms");
    }

    public Completable setMusicControlInfo(String artist, String album) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "setMusicControlInfo");
    }

    public Completable setTime(final SdkGenericDevice device, Calendar calendar) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "setTime");
    }

    /**
     * Training-plan defaults, in both directions, throw with this device's type name.
     */
    public Completable setTrainingPlan(SdkGenericDevice device, TrainingPlan plan) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "setTrainingPlan");
    }

    /**
     * Default for writing user settings; throws before anything is sent.
     */
    public Completable setUserSettings(SdkGenericDevice device, UserSettings user) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "setUserSettings");
    }

    public Completable setWatchFace(String watchFaceId) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "setWatchFace");
    }

    /**
     * Weather defaults: enabling weather and sending weather info both throw until overridden.
     */
    public Completable setWeatherEnabled(boolean enabled) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "setWeatherEnabled");
    }

    public Completable setWeatherInfo(SdkWeather sdkWeather) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "setWeatherInfo");
    }

    /**
     * Starting a scale measurement throws the SCA-tagged CustomException;
     * finishScaleWeightMeasurement above follows the same rule.
     */
    public Completable startScaleWeightMeasurement(final SdkGenericDevice device, String scaleUserId, Calendar calendar) throws CustomException {
        throw new CustomException(SdkError.SDKERROR_NO_SUCH_METHOD_FOR_THIS_DEVICE, DeviceType.SCA, "startScaleWeightMeasurement failed  ", null);
    }

    public Completable updateDeviceTrainingPlan(SdkGenericDevice genericDevice, TPSessionUpdate tpSessionUpdate) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "updateDeviceTrainingPlan");
    }

    /**
     * Firmware update default: throws before the file or bundle is read.
     */
    public Observable<Integer> updateFirmware(final SdkGenericDevice device, File f, final int type, Bundle bundle) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "updateFirmware");
    }

    public Single<TPSessionUpdate> updatePhoneTrainingPlan(SdkGenericDevice genericDevice) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "updatePhoneTrainingPlan");
    }

    /**
     * Wallpaper upload default: throws before the file is read.
     */
    public Observable<Integer> uploadWallpaper(File f) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "uploadWallpaper");
    }

    public Observable<Integer> uploadWatchFace(File watchFaceFile) throws NoSuchMethodForThisDeviceException {
        throw new NoSuchMethodForThisDeviceException(getDeviceIdentifier().name(), "uploadWatchFace");
    }
}
