/*
 * Drives a scale over a command and response protocol, wrapping each protocol step in an RxJava
 * Completable, Single or Observable. Each step sends a configured command through sendCommand and
 * reads the reply with validatePayloads. That method either writes payloads into the shared
 * ResponseFrame singleton or emits them as strings and stores them on the device, and the
 * process…Frame methods then read and reset that singleton. Pairing chains password retrieval,
 * broadcast, XOR and the pairing command, collecting profiles; weighing chains init, XOR, the
 * xored command and the time command, and sendGetWeight then joins weight and append frames into
 * pairs. The password, random number, weight fields and frame counter are instance state, so each
 * chain relies on earlier steps having stored their values first.
 */
package dec.geo.sdk.businesslayer.device.impl;

import android.util.Pair;

import dec.geo.sdk.businesslayer.config.ConfigManager;
import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.config.validator.IBusinessDataValidatorListener;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.ScaleProfile;
import dec.geo.sdk.businesslayer.data.ScaleProfileData;
import dec.geo.sdk.businesslayer.data.ScaleWeightAppendData;
import dec.geo.sdk.businesslayer.data.ScaleWeightData;
import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CommandFailedException;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.hardwarelayer.HardwareConnectionManagerFactory;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.exception.ExceptionUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import io.reactivex.Completable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

/**
 * Device implementation whose methods build lazy reactive chains: nothing is sent to the scale
 * until the returned Completable, Single or Observable is subscribed, and a resubscription (as
 * done by retry) sends the commands again.
 */
public class OnScale700 extends BuisinessDevice {

	public static final int SCALE_MIN_HEIGHT = 100;

	public static final int SCALE_MIN_AGE = 10;

    /**
     * Hex string set by whichever of initScaleWeightMeasurement or sendBroadcastId ran last, and
     * read by getXoredNumber; the two flows share this one field, so they must not run
     * interleaved.
     */
    private String randomNumber;
	/**
	 * Temporary password used only as the first XOR operand in getXoredNumber; it is set from the
	 * scale reply during pairing and from the caller's argument during weighing.
	 */
	private String password;

    /**
     * Filled by sendXoredNumberPairing, one entry per profile frame, and handed out by
     * initScalePairing. It is cleared at the start of each pairing attempt.
     */
    final List<ScaleProfile> profileList = new ArrayList<>();

    /**
     * Latest weight frame object; together with weightAppendData it is cleared in sendGetWeight
     * both before sending and after each emitted pair.
     */
    private ScaleWeightData weightData;
    private ScaleWeightAppendData weightAppendData;
    /**
     * Recorded by sendGetWeight for each request; it is read only through the private getter.
     */
    private Integer profileNumber;

    /**
     * Last profile data frame received during sendTimeWeighing; getScaleProfileData returns it, so
     * it stays null until a weighing start has completed.
     */
    private ScaleProfileData scaleProfileData;

    private static final String TAG = "OnScale700";

    /**
     * Counts weight and append frames received since the last reset; it is only logged, while the
     * pair emission itself is decided by the two data fields being non-null.
     */
    private int nbFrames = 0;

    public OnScale700(SdkDeviceType sdkType) {
        super(sdkType);
    }

    // ================Private Function================

	private void setTempPassword(String password) {
		// Logs a mask rather than the value, so the password does not reach the log output.
		SdkLog.d(TAG, "setTempPassword : ****");
		this.password = password;
	}

	private void setRandomNumber(String number) {
		// Unlike the password, the random number is logged in full.
		SdkLog.d(TAG, "setRandomNumber : "+number);
		this.randomNumber = number;
	}

	/**
	 * This function retrieves the password from the scale and stores it as the temporary password.
	 * @return Completable that completes once the password has been received.
	 */
    private Completable getPassword(SdkGenericDevice device) {
        // Completes only when validatePayloads completes; the password arrives through onNext and
        // is stored before completion, which is what lets getXoredNumber read it when chained
        // after this step.
        return Completable.create(emitter -> {
            sendCommand(
                    getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_PASSWORD),
                    device, null, false)
                    .flatMap((cs) -> validatePayloads())
                    .subscribe((String response) -> {
                        SdkLog.d(TAG, "getPassword: onNext : ****");
                        setTempPassword(response);
                    }, (Throwable e) -> {
                        e.printStackTrace();
                        SdkLog.e(TAG, "getPassword: onError=" + e.getMessage());
                        emitter.onError(ExceptionUtils.getCustomException(e, SdkError.GET_PASSWORD,
                                DeviceType.SCA, "failed To get password : "));
                    }, () -> {
                        SdkLog.d(TAG, "getPassword: onComplete");
                        emitter.onComplete();
                    });
        });
	}
	
	/**
	 * This function will initiate the weight measurement:
	 * it sends the INIT_WEIGHT_MEASUREMENT command to the scale
	 * and stores the random number returned by the scale.
	 * @return Completable that completes once the command has been answered.
	 */

    private Completable initScaleWeightMeasurement(SdkGenericDevice device) {
        // Completes after validation finishes; the response emitted by validatePayloads (a
        // RANDOM_NUMBER payload) is stored as the random number for the following XOR step.
        return Completable.create(emitter -> {
            sendCommand( getConfigDevice()
                    .getProtocolCommandById(ConfigCommandIdentifier.INIT_WEIGHT_MEASUREMENT)
                    ,device, null, false)
                    .flatMap((cs) -> validatePayloads())
                    .subscribe((String response) -> {
                        // The response is logged as hex through stringToHex rather than as raw
                        // text.
                        SdkLog.d(TAG, "initScaleWeightMeasurement: onNext : " + BytesStringUtils.stringToHex(response));
                        setRandomNumber(response);
                    }, (Throwable e) -> {
                        e.printStackTrace();
                        SdkLog.e(TAG, "initScaleWeightMeasurement: onError=" + e.getMessage());
                        emitter.onError(ExceptionUtils.getCustomException(e, SdkError.INIT_SCALE_WEIGHT_MEASUREMENT,
                                DeviceType.SCA, "failed to init ScaleWeightMeasurement : "));
                    }, () -> {
                        SdkLog.d(TAG, "initScaleWeightMeasurement: onComplete");
                        emitter.onComplete();
                    });
        });
		
	}
	
	/**
	 * This function will send a Broadcast ID
	 * and store the random number returned by the scale, to be used in getXoredNumber.
	 * @return Completable that completes once the command has been answered.
	 */
    private Completable sendBroadcastId(SdkGenericDevice device){
        return Completable.create(emitter -> {
            // Fixed value placed under the BROADCAST_ID payload key; how it is encoded on the wire
            // is decided by the command configuration, not here.
            Integer broadcastID = -51575980;
            final ConfigCommand configCommand = getConfigDevice()
                    .getProtocolCommandById(ConfigCommandIdentifier.SEND_BROADCAST_ID);
            final HashMap<String, Object> payloads = new HashMap<>();
            payloads.put(ConfigPayloadIdentifier.BROADCAST_ID.name(), broadcastID);

            SdkLog.d(TAG, "sendBroadcastId : " + broadcastID);

            // The reply's emitted string replaces randomNumber, so in the pairing chain the XOR
            // uses the number from this reply rather than any earlier one.
            sendCommand(configCommand, device, payloads, false)
                    .flatMap((integer) -> validatePayloads())
                    .subscribe((String response) -> {
                        SdkLog.d(TAG, "sendBroadcastId: onNext " + response);
                        setRandomNumber(response);
                    }, (Throwable t) -> {
                        SdkLog.e(TAG, "sendBroadcastId: onError=" + t.getMessage());
                        emitter.onError(ExceptionUtils.getCustomException(t, SdkError.SEND_BRAODCAST_ID,
                                DeviceType.SCA, "failed to send BroadcastId : "));
                    }, () -> {
                        SdkLog.d(TAG, "sendBroadcastId: onCompleted");
                        emitter.onComplete();
                    });
        });
	}

	/**
	 * This function will XOR the password with the random number received from the scale,
	 * both given as hex strings.
	 * @return Single with the XORED hex string.
	 */
    private Single<String> getXoredNumber(){
		// Reads password and randomNumber when subscribed, not when created, so it must be chained
		// after the steps that set both; both are passed to xorHex as hex strings.
		return Single.create((SingleEmitter<String> emitter) -> {
			SdkLog.d(TAG, "password = ****");
			SdkLog.d(TAG, "number = " + randomNumber);

			String xoredNumber = BytesStringUtils.xorHex(password, randomNumber);

			SdkLog.d(TAG, "XORED = " + xoredNumber);
			// The XOR result is logged in full before being emitted.
			emitter.onSuccess(xoredNumber);
		});
	}

	/**
	 * This function will send the xored number to the scale for pairing
	 * and collect the profiles returned by the scale into profileList.
	 */

    private Completable sendXoredNumberPairing( final SdkGenericDevice device, final String xoredNumber) {

        SdkLog.d(TAG, "sendXoredNumberPairing");

            // The list is cleared inside create, so every subscription, including the one made by
            // retry in initScalePairing, starts from an empty list.
            return Completable.create(emitter -> {
                profileList.clear();
                ConfigCommand command = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SEND_XOR_PAIRING);

                HashMap<String, Object> map = new HashMap<>();
                map.put(ConfigPayloadIdentifier.XORED_NUMBER.name(), xoredNumber);

                // For each sendCommand emission, validation must finish first (it fills the
                // ResponseFrame) before processProfileFrame reads it; concatMapCompletable handles
                // emissions one at a time, so profiles are appended in arrival order, and one bad
                // frame fails the whole pairing.
                sendCommand(command, device, map, false)
                        .concatMapCompletable(cs -> validatePayloads().ignoreElements().andThen(processProfileFrame()).flatMapCompletable(sp -> {
                            profileList.add(sp);
                            return Completable.complete();
                             }))
                        .subscribe(() -> {
                            emitter.onComplete();
                        }, t -> {
                            SdkLog.e(TAG, "sendXoredNumber: onError=" + t.getMessage());
                            emitter.onError(ExceptionUtils.getCustomException(t, SdkError.SEND_XORED_NUMBER_PAIRING,
                                    DeviceType.SCA, "failed to send XoredNumber : "));
                        });


            });

	}
	
	/**
	 * This function will send the xored number to the scale for weighing.
	 */
    private Completable sendXoredNumberWeighing(SdkGenericDevice device, String xoredNumber){

        SdkLog.d(TAG, "sendXoredNumberWeighing");


            // Unlike the pairing variant, no payload validation runs here: reply values are
            // ignored and only completion or error of sendCommand matters.
            return Completable.create(emitter -> {
                ConfigCommand command = getConfigDevice()
                        .getProtocolCommandById(ConfigCommandIdentifier.SEND_XOR_WEIGHING);

                HashMap<String, Object> map = new HashMap<>();
                map.put(ConfigPayloadIdentifier.XORED_NUMBER.name(), xoredNumber);

                sendCommand(command, device, map, false)
                        .subscribe(
                                (String s) -> {
                                },
                                throwable -> {
                                    SdkLog.e(TAG, "sendXoredNumber: onError=" + throwable.getMessage());
                                    emitter.onError(ExceptionUtils.getCustomException(throwable, SdkError.SEND_XORED_NUMBER_WEIGHING,
                                            DeviceType.SCA, "failed to send XoredNumberWeighing : "));
                                },
                                () -> {
                                    emitter.onComplete();
                                });

            });

	}

	/**
	 * This function encodes a value with one digit after the comma:
	 * the value times ten is split into its lower byte and higher byte, and the result is
	 * the lower byte in hex, then "d", then the hex of the higher byte without its first character.
	 */
	private String fromSFloat(float heightInCent) {
		String firstInfo = "d"; // Will always be d --> decimalPoint Exp
		String secondInfo; // The real value of the height
		
		// Worked example for height 175: heightValue is 1750 (0x06D6), lowerByte is 0xD6 and
		// higherByte is 0x06; the cast to int truncates, so any fraction beyond one decimal is
		// dropped.
		int heightValue = (int) (heightInCent * 10);
		int lowerByte = heightValue & 0xFF; // For example 0xAB00 will give
                                            // 0x00
		int higherByte = (heightValue >> 8) & 0xFF;

		String s1 = BytesStringUtils.toHexString(lowerByte);
		String s2 = BytesStringUtils.toHexString(higherByte);

		// Drops the first character of the higher byte's hex, so only its last character follows
		// the d; the result is the lower byte's hex, then d, then that character.
		s2 = s2.substring(1);

		secondInfo = s1 + firstInfo + s2;

		return secondInfo;
	}


	private void setProfileNumber(int profileNumber) {
		this.profileNumber = profileNumber;
	}

	private Integer getProfileNumber() {
		return profileNumber;
	}
	
	private Pair<ScaleWeightData, ScaleWeightAppendData> getWeightData() {
		// Builds the pair from the current field values; sendGetWeight clears the fields right
		// after emitting, which does not affect the objects already held by the pair.
		return  Pair.create(weightData, weightAppendData);
	}

    private void setScaleProfileData(ScaleProfileData data) {
        this.scaleProfileData = data;
    }

    private Single<ScaleProfile> processProfileFrame() {

        // Reads the ResponseFrame singleton that validatePayloads filled, then resets it right
        // away, so a frame is consumed once and cannot be read again by a later step.
        return Single.create(emitter -> {
            SdkLog.d(TAG, "LOG : process frame");
            ResponseFrame frameInstance = ResponseFrame.getResponseFrameInstance();
            ResponseFrame.resetResponseFrame();

            if (frameInstance != null) {

                ConfigResponseFrameIdentifier frameId = frameInstance
                        .getFrameType();
                if (frameId == ConfigResponseFrameIdentifier.SCALE_PROFILE) {
                    // Only the first data object of the frame is used and cast to ScaleProfile;
                    // this is done only after the frame type check passes.
                    ScaleProfile sp = (ScaleProfile) frameInstance.getDataObjects().get(0);

                    emitter.onSuccess(sp);
                } else {
                    // A frame of any other type fails the Single, which in sendXoredNumberPairing
                    // aborts pairing with a SEND_XORED_NUMBER_PAIRING error.
                    emitter.onError(new CustomException(SdkError.PROCESS_PROFILE_FRAME_INVALID_ID, DeviceType.SCA,
                            "processProfileFrame Invalid frame identifier : " + frameId,
                            null));
                }

            } else {
                emitter.onError(new CustomException(SdkError.PROCESS_PROFILE_FRAME_NULL_RESPONSE, DeviceType.SCA,
                        "processProfileFrame ResponseFrame is null : ", null));

            }
        });

    }

	private Single<ScaleProfileData> processProfileDataFrame() {
        // Same read-then-reset pattern as processProfileFrame, but accepting only
        // SCALE_PROFILE_DATA frames; it is used by sendTimeWeighing.
        return Single.create(emitter -> {


            SdkLog.d(TAG, "LOG : process profile data frame");
                ResponseFrame frameInstance = ResponseFrame
                        .getResponseFrameInstance();
                ResponseFrame.resetResponseFrame();
                if (frameInstance != null) {
                    ConfigResponseFrameIdentifier frameId = frameInstance
                            .getFrameType();
                    if (frameId == ConfigResponseFrameIdentifier.SCALE_PROFILE_DATA) {

                        ScaleProfileData scaleProfileData = (ScaleProfileData) frameInstance
                                .getDataObjects().get(0);
                        emitter.onSuccess(scaleProfileData);

                    } else {
                        emitter.onError(new CustomException(SdkError.PROCESS_PROFILE_DATA_FRAME_INVALID_ID, DeviceType.SCA,
                                " process profile data frame Invalid frame identifier : " + frameId,
                                null));
                    }

                } else {
                    emitter.onError(new CustomException(SdkError.PROCESS_PROFILE_FRAME_DATA_NULL_RESPONSE, DeviceType.SCA,
                            "process profile data frame  ResponseFrame is null : ", null));

                }
        });
	}

	private Single<Integer> processWeightDataFrame() {
        // Stores the frame into weightData or weightAppendData depending on its type and emits the
        // updated frame count; unlike the other processors, it reads the first data object before
        // checking the type.
        return Single.create(emitter -> {
            SdkLog.d(TAG, "LOG : process Weight data frame");

                ResponseFrame frameInstance = ResponseFrame
                        .getResponseFrameInstance();
                ResponseFrame.resetResponseFrame();
                if (frameInstance != null) {
                    ConfigResponseFrameIdentifier frameId = frameInstance
                            .getFrameType();
                    Object dataObject = frameInstance.getDataObjects().get(0);

                    if (frameId == ConfigResponseFrameIdentifier.SCALE_WEIGHT_DATA) {
                        // The weight frame and the append frame may arrive in either order. Each
                        // arrival bumps nbFrames by one, and the caller emits the pair once both
                        // frames are stored.
                        weightData = (ScaleWeightData) dataObject;
                        ++nbFrames;
                        // A repeated weight frame before the append frame overwrites weightData
                        // and still increases the count, so the count can exceed two before a pair
                        // is emitted.
                        emitter.onSuccess(nbFrames);

                    } else if (frameId == ConfigResponseFrameIdentifier.SCALE_WEIGHT_APPEND_DATA) {
                        weightAppendData = (ScaleWeightAppendData) dataObject;
                        ++nbFrames;
                        emitter.onSuccess(nbFrames);
                    } else {
                        emitter.onError(new CustomException(SdkError.PROCESS_WEIGHT_DATA_FRAME_INVALID_ID, DeviceType.SCA,
                                "processWeightDataFrame Invalid frame identifier : " + frameId,
                                null));
                    }

                } else {
                    emitter.onError(new CustomException(SdkError.PROCESS_WEIGHT_DATA_FRAME_NULL_RESPONSE, DeviceType.SCA,
                            "processWeightDataFrame ResponseFrame is null : ", null));

                }
        });
	}
	


	/**
	 * Emits one pair for every weight and append frame couple received and completes when the
	 * sendCommand stream completes; the fields it uses are shared, so only one weighing request
	 * should run at a time.
	 */
	private Observable<Pair<ScaleWeightData, ScaleWeightAppendData>> sendGetWeight(SdkGenericDevice device, int profileNo) {
        SdkLog.d(TAG, "sendGetWeight");
        return Observable.create(emitter -> {
            ConfigCommand cmd = getConfigDevice()
                    .getProtocolCommandById(ConfigCommandIdentifier.SEND_GET_WEIGHT);

            // State is reset inside create, so each subscription starts with no stored frames and
            // a zero count.
            setProfileNumber(profileNo);
            nbFrames = 0;
            weightData = null;
            weightAppendData = null;
            // The extra argument prefixes the profile number with 0, giving "03" for profile 3 but
            // "012" for profile 12, since no fixed width is applied.
            sendCommand(cmd, device, null, false,"0"+profileNo)
                    .concatMapCompletable(cs -> validatePayloads().ignoreElements()
                              .andThen(processWeightDataFrame())
                           .flatMapCompletable(count -> {
                               SdkLog.d(TAG, "Weight data count = " + count);
                         // weight data and append data both received
                         if (weightData != null && weightAppendData != null) {
                                            emitter.onNext(getWeightData());
                                            // Clearing after each emission makes the next pair
                                            // need two fresh frames; for the order weight, append,
                                            // weight, one pair is emitted and the last weight
                                            // frame waits for a new append frame.
                                            nbFrames = 0;
                                            weightData = null;
                                            weightAppendData = null;
                                        }
                                        return Completable.complete();
                            })
                        )
                    .subscribe(() -> {
                                SdkLog.d(TAG, "sendGetWeight:onComplete()");
                                emitter.onComplete();
                            }, t -> {
                                SdkLog.e(TAG, "sendGetWeight:onError() -> " + t.getMessage());
                                emitter.onError(ExceptionUtils.getCustomException(t, SdkError.SEND_GET_WEIGHT,
                                        DeviceType.SCA, "failed to send GetWeight : "));
                            });
        });
	}
	
	// ================Public Function=====================
	
	@Override
	public Single<Integer> getBatteryLevel(final SdkGenericDevice device){
		// Returns a fixed level without contacting the device.
		int level = 100;
		return Single.just(level);
	}
	
	@Override
	public Single<String> getModelNumber(final SdkGenericDevice device){
		// Returns a constant without contacting the device.
		return Single.just("51");
	}
	
	@Override
	public Single<String> getManufacturerName(final SdkGenericDevice device){
		// The value comes from device state, not from onNext: validatePayloads stores the decoded
		// manufacturer name, and onComplete reads it back through the getter.
		return Single.create((SingleEmitter<String> emitter) -> {
                     sendCommand(getConfigDevice().getProtocolCommandById(
                            ConfigCommandIdentifier.GET_MANUFACTURER_NAME), device, null, true)
                            .flatMap((cs) -> validatePayloads())
                            .subscribe(new DisposableObserver<String>() {
                                @Override
                                public void onComplete() {
                                    // Emits whatever value is currently stored, so if the reply
                                    // carried no manufacturer payload, a previously stored value
                                    // is returned.
                                    emitter.onSuccess(getManufacturerName());
                                }
                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();


                                    SdkLog.e(TAG, "retrieveManufacturerName: onError=" + e.getMessage());
                                    emitter.onError(ExceptionUtils.getCustomException(e, SdkError.GET_MANUFACTURER_NAME,
                                            DeviceType.SCA, "failed To retrieve ManufacturerName : "));
                                }

                                @Override
                                public void onNext(String response) {
                                    SdkLog.d(TAG, "retrieveManufacturerName: next log -- " + response);
                                }
                            });
            });
	}
	
	@Override
	public Single<String> getFirmwareVersion(final SdkGenericDevice device){
            // Same pattern as getManufacturerName: validation stores the firmware version on the
            // device, and completion emits the stored value.
            return Single.create((SingleEmitter<String> emitter) -> {
                sendCommand(getConfigDevice().getProtocolCommandById(
                        ConfigCommandIdentifier.GET_FIRMWARE_VERSION), device, null, true)
                        .flatMap((cs) -> validatePayloads())
                        .subscribe(new DisposableObserver<String>() {

                            @Override
                            public void onComplete() {
                                emitter.onSuccess(getFirmwareVersion());
                            }
                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                SdkLog.e(TAG, "retrieveFirmwareVersion: onError=" + e.getMessage());
                                emitter.onError(ExceptionUtils.getCustomException(e, SdkError.GET_FIRMWARE_VERSION,
                                        DeviceType.SCA, "failed To retrieve FirmwareVersion : "));
                            }

                            @Override
                            public void onNext(String response) {
                                SdkLog.d(TAG, "retrieveFirmwareVersion: next log -- " + response);
                            }
                        });
            });
	}
	
	@Override
	public Single<String> getHardwareRevision(final SdkGenericDevice device){
            // Same pattern: the hardware revision decoded by validatePayloads is stored, then
            // emitted on completion.
            return Single.create((SingleEmitter<String> emitter) -> {
                sendCommand(getConfigDevice().getProtocolCommandById(
                        ConfigCommandIdentifier.GET_HARDWARE_REVISION), device, null, true)
                        .flatMap((cs) -> validatePayloads())
                        .subscribe(new DisposableObserver<String>() {

                            @Override
                            public void onComplete() {
                                emitter.onSuccess(getHardwareRevision());
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                SdkLog.e(TAG, "retrieveHardwareRevision: onError=" + e.getMessage());
                                emitter.onError(ExceptionUtils.getCustomException(e, SdkError.GET_HARDWARE_REVISION,
                                        DeviceType.SCA, "failed To retrieve HardwareRevision : "));
                            }

                            @Override
                            public void onNext(String response) {
                                SdkLog.d(TAG, "retrieveHardwareRevision: next log -- " + response);
                            }
                        });
            });
	}
	
	@Override
	public Single<String> getSoftwareRevision(final SdkGenericDevice device){
            // Same pattern: the software revision decoded by validatePayloads is stored, then
            // emitted on completion.
            return Single.create((SingleEmitter<String> emitter) -> {
                sendCommand(getConfigDevice().getProtocolCommandById(
                        ConfigCommandIdentifier.GET_SOFTWARE_REVISION), device, null, true)
                        .flatMap((cs) -> validatePayloads())
                        .subscribe(new DisposableObserver<String>() {
                            @Override
                            public void onComplete() {
                                emitter.onSuccess(getSoftwareRevision());
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                SdkLog.e(TAG, "retrieveSoftwareRevision: onError=" + e.getMessage());
                                emitter.onError(ExceptionUtils.getCustomException(e, SdkError.GET_SOFTWARE_REVISION,
                                        DeviceType.SCA, "failed To retrieve SoftwareRevision : "));
                            }

                            @Override
                            public void onNext(String response) {
                                SdkLog.d(TAG, "retrieveSofwareRevision: next log -- " + response);
                            }
                        });
            });
	}

	@Override
	public Single<String> getSerialNumber(final SdkGenericDevice device){
		return Single.create((SingleEmitter<String> emitter) -> {
            // Looks up the command through the device argument's configuration, unlike the sibling
            // getters, and take(1) limits validation to the first sendCommand emission before the
            // chain completes.
            sendCommand(device.bDevice.getConfigDevice().getProtocolCommandById(
                    ConfigCommandIdentifier.GET_SERIAL_NUMBER), device, null, true)
					.take(1)
                    .flatMap((cs) -> validatePayloads())
                    .subscribe(new DisposableObserver<String>() {
                        @Override
                        public void onComplete() {
                            // OnScale700.this is needed here to reach the stored serial number,
                            // because the anonymous observer would otherwise resolve the call
                            // against itself.
                            emitter.onSuccess(OnScale700.this.getSerialNumber());
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            emitter.onError(ExceptionUtils.getCustomException(e, SdkError.GET_SERIAL,
                                    DeviceType.SCA, " getting Serial Number failed : "));
                        }

                        @Override
                        public void onNext(String response) {
                            SdkLog.d(TAG, "retrieveSerialNumber: log -- " + response);
                        }
                    });
        });
	}
	
	@Override
	public Single<ScaleProfileData> getScaleProfileData(){
		// Single.just captures the field when this method is called, not when it is subscribed, so
		// a later sendTimeWeighing does not change an already-returned Single.
		return Single.just(scaleProfileData);
	}
	
	@Override
	public Completable startScaleWeightMeasurement(SdkGenericDevice device, String tempPassword,
                                                   Calendar mFakeCal){

		// Order matters: the caller's password is stored first, then init stores the random
		// number, then the XOR, the xored command and the time command follow. retry(1)
		// resubscribes the whole chain once on error, which resends every command from the start.
		return Completable
                .create(emitter -> {
                    setTempPassword(tempPassword);
                    emitter.onComplete();

                }).andThen(initScaleWeightMeasurement(device))
                    .andThen(getXoredNumber())
                        .flatMapCompletable((s) -> sendXoredNumberWeighing(device, s))
                            .andThen(sendTimeWeighing(device, mFakeCal)).retry(1);
	}

	@Override
	public Observable<Pair<ScaleWeightData, ScaleWeightAppendData>> finishScaleWeightMeasurement(SdkGenericDevice device,
																								 int profileNo){
		// Delegates directly; each subscription sends a new get-weight request for the given
		// profile.
		return sendGetWeight(device, profileNo);
	}

	@Override
	public Completable sendTimeWeighing(final SdkGenericDevice device, Calendar mFakeCalendar) {
        // Sends the time as seconds since 2010-01-01 00:00:00 UTC, then reads a profile data frame
        // from the reply and stores it for getScaleProfileData.
        return Completable.create(emitter -> {
            ConfigCommand cmd = getConfigDevice()
                    .getProtocolCommandById(ConfigCommandIdentifier.SEND_TIME_WEIGHING);

            HashMap<String, Object> map = new HashMap<>();

            long currentTime;
            // A non-null calendar replaces the system clock, so a caller can send a chosen time
            // instead of now.
            if (mFakeCalendar == null) {
                SdkLog.d(TAG, "Using current date");
                currentTime = System.currentTimeMillis();
            } else {
                SdkLog.d(TAG, "Using fake date");
                currentTime = mFakeCalendar.getTimeInMillis();
            }

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The base is parsed in UTC, so the result does not depend on the device's time zone.
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date baseTime = null;
            try {
                baseTime = formatter.parse("2010-01-01 00:00:00");
            } catch (ParseException e) {
            }
            // Worked example: a current time 86,400,000 ms after the base gives timeDiff 86400;
            // the long value is narrowed to int after the division.
            int timeDiff = (int) ((currentTime - baseTime.getTime()) / 1000);

            SdkLog.d(TAG, "Base time = " + baseTime.getTime());
            SdkLog.d(TAG, "Current time = " + currentTime);
            SdkLog.d(TAG, "Time diff = " + timeDiff * 1000L);

            map.put(ConfigPayloadIdentifier.SCALE_TIMESTAMP.name(), timeDiff);
            // Validation must fill the ResponseFrame before processProfileDataFrame reads it; each
            // sendCommand emission is handled in turn, and the last profile data frame received
            // wins.
            sendCommand(cmd, device, map, false)
                    .concatMapCompletable(cs -> validatePayloads().ignoreElements().andThen(processProfileDataFrame())
                                .flatMapCompletable(sp -> {
                            setScaleProfileData(sp);
                            return Completable.complete();
                    }))
                    .subscribe(() -> {
                        SdkLog.d(TAG, "sendTimeWeighing: onComplete");
                        emitter.onComplete();
                    }, t -> {
                        t.printStackTrace();
                        SdkLog.e(TAG, "sendTimeWeighing: onError=" + t.getMessage());
                        emitter.onError(ExceptionUtils.getCustomException(t, SdkError.SEND_TIME_WEIGHING,
                                DeviceType.SCA, "failed To send TimeWeighing : "));
                    });
            });
	}

    @Override
    public Single<List<ScaleProfile>> initScalePairing(SdkGenericDevice device) {
        // Runs password, broadcast, XOR and pairing in that order; retry(1) sits before the final
        // andThen, so it repeats only these steps once, and the result is the shared profileList
        // itself rather than a copy.
        return getPassword(device)
                .andThen(sendBroadcastId(device))
                .andThen(getXoredNumber())
                .flatMapCompletable((s) -> sendXoredNumberPairing(device, s))
                .retry(1)
                .andThen(Single.just(profileList));
    }

    @Override
    public Completable selectProfile(SdkGenericDevice device, int selectedProfile, String userName) {
        // Sends the chosen profile index and user name; reply values are only logged and no
        // payload validation is done.
        return Completable.create(emitter -> {
                ConfigCommand command = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SEND_SELECTED_PROFILE);

                HashMap<String, Object> map = new HashMap<>();
                map.put(ConfigPayloadIdentifier.INDEX.name(), selectedProfile);
                // The user name is converted to hex before it goes into the payload map.
                map.put(ConfigPayloadIdentifier.STRING.name(), BytesStringUtils.stringToHex(userName));

                sendCommand(command, device, map, false)
                        .subscribe(s -> {
                                    SdkLog.d(TAG, "selectProfile: onNext : " + BytesStringUtils.stringToHex(s));
                                },
                                throwable -> {
                                    throwable.printStackTrace();
                                    SdkLog.e(TAG, "selectProfile: onError=" + throwable.getMessage());
                                    emitter.onError(ExceptionUtils.getCustomException(throwable, SdkError.SELECT_PROFILE,
                                            DeviceType.SCA, "failed To select profile : "));
                                },
                                () -> {
                                    SdkLog.d(TAG, "selectProfile: onComplete");
                                    emitter.onComplete();
                                });
            });
    }

    @Override
    public Completable sendProfileData(final SdkGenericDevice device, int index, int gender, int age, int height) {
        // Sends the profile fields as given; only the height is converted, through fromSFloat,
        // into its encoded string form before sending.
        return Completable.
                create(emitter -> {
                            ConfigCommand command = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SEND_PROFILE_DATA);

                            HashMap<String, Object> map = new HashMap<>();
                            map.put(ConfigPayloadIdentifier.INDEX.name(), index);
                            map.put(ConfigPayloadIdentifier.GENDER.name(), gender);
                            map.put(ConfigPayloadIdentifier.AGE.name(), age);

                            // The int height widens to float for fromSFloat, so for 175 the
                            // encoded value is built from 1750.
                            String heightValueAsBytes = fromSFloat(height);
                            map.put(ConfigPayloadIdentifier.SCALE_HEIGHT.name(), heightValueAsBytes);

                            sendCommand(command, device, map, false)
                            .subscribe(s -> {
                                        SdkLog.d(TAG, "sendProfileData: onNext : " + BytesStringUtils.stringToHex(s));
                                    },
                                    throwable -> {
                                        throwable.printStackTrace();
                                        SdkLog.e(TAG, "sendProfileData: onError=" + throwable.getMessage());
                                        emitter.onError(ExceptionUtils.getCustomException(throwable, SdkError.SEND_PROFILE_DATA,
                                                DeviceType.SCA, "failed To send Profile Data : "));
                                    },
                                    () -> {
                                        SdkLog.d(TAG, "sendProfileData: onComplete");
                                        emitter.onComplete();
                                    });

                        }
                        );

    }

    @Override
    public Completable sendTime(final SdkGenericDevice device, final Calendar mFakeCal) {
        // Computes the same 2010-based UTC seconds as sendTimeWeighing, but only validates the
        // reply and reads no profile data frame afterwards.
        return Completable
                .create(emitter -> {
                    ConfigCommand command = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SEND_TIME);

                    HashMap<String, Object> map = new HashMap<>();


                    long currentTime;
                    if (mFakeCal == null) {
                        SdkLog.d(TAG, "Using current date");
                        currentTime = System.currentTimeMillis();
                    } else {
                        SdkLog.d(TAG, "Using fake date");
                        currentTime = mFakeCal.getTimeInMillis();
                    }

                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

                    Date baseTime = null;
                    try {
                        baseTime = formatter.parse("2010-01-01 00:00:00");
                    } catch (ParseException e) {
                    }
                    // Same conversion as in sendTimeWeighing: milliseconds since the UTC base,
                    // divided by 1000 and narrowed to int.
                    int timeDiff = (int) ((currentTime - baseTime.getTime()) / 1000);

                    SdkLog.d(TAG, "Base time = " + baseTime.getTime());
                    SdkLog.d(TAG, "Current time = " + currentTime);
                    SdkLog.d(TAG, "Time diff = " + timeDiff * 1000);
                    map.put(ConfigPayloadIdentifier.SCALE_TIMESTAMP.name(), timeDiff);

                    sendCommand(command, device, map, false)
                            .flatMap((cs) -> validatePayloads())
                            .subscribe(s -> {
                                        SdkLog.e(TAG, "sendTime: onNext= " + s);
                                    },
                                    throwable -> {
                                        throwable.printStackTrace();
                                        SdkLog.e(TAG, "sendTime: onError=" + throwable.getMessage());
                                        emitter.onError(ExceptionUtils.getCustomException(throwable, SdkError.SEND_TIME,
                                                DeviceType.SCA, "failed To send time : "));
                                    },
                                    () -> {
                                        SdkLog.d(TAG, "sendTime: onComplete");
                                        emitter.onComplete();
                                    });
                });
    }

    @Override
    public Completable sendDisconnect(final SdkGenericDevice device) {
        return Completable
                .create(emitter -> {
                    // After the scale acknowledges the disconnect command, the hardware link is
                    // closed through the connection manager for this device's identifier.
                    ConfigCommand command = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SEND_DISCONNECT);

                    sendCommand(command, device, null, false)
                            .subscribe(s -> {
                                        SdkLog.d(TAG, "sendDisconnect: onNext : " + BytesStringUtils.stringToHex(s));
                                    },
                                    t -> {
                                        t.printStackTrace();
                                        SdkLog.e(TAG, "sendDisconnect: onError=" + t.getMessage());
                                        emitter.onError(ExceptionUtils.getCustomException(t, SdkError.SDKERROR_CANNOT_DISCONNECT,
                                                DeviceType.SCA, "failed To send disconnect : "));
                                    },
                                    () -> {
                                        SdkLog.d(TAG, "sendDisconnect: onComplete");
                                        // The disconnect call is started but not awaited:
                                        // onComplete fires right after it, and its callback only
                                        // logs the address it returns.
                                        HardwareConnectionManagerFactory.getInstance(getDeviceIdentifier())
                                                .disconnect(device.getPhysicalDeviceDescription(), s -> {
                                                    SdkLog.d(TAG, "Disconnected! mac address=" + s);
                                                });
                                        emitter.onComplete();
                                    });
                });
    }

    /**
     * Validates the payloads of the received frame. Payloads belonging to a response frame are
     * stored in it; other payloads are emitted and stored on this device.
     */
    public Observable<String> validatePayloads() {
        // Emits decoded string values and completes when the config manager reports that
        // validation is finished; errors reset the response frame and fail as
        // CommandFailedException.
        SdkLog.d(TAG, "LOG : validatePayloads");
        return Observable.create(emitter -> {
            ConfigManager.getInstance().validatePayloads(new IBusinessDataValidatorListener() {
                @Override
                public void onError(CustomException e) {
                    SdkLog.e(TAG, "LOG : validatePayloads : onError");
                    // The frame is reset on error so a half-filled frame is not picked up later by
                    // a process…Frame method.
                    ResponseFrame.resetResponseFrame();
                    emitter.onError(new CommandFailedException(e.getErrorType(), DeviceType.SCA));
                }

                @Override
                public void onValidatedFrame() {
                    SdkLog.d(TAG, "onValidatedFrame");
                }

                @Override
                public void onValidatedPayloads(ConfigPayloadIdentifier identifier, Object o) {
                    SdkLog.d(TAG, "LOG : validatePayloads : onValidatedPayloads");
                    ResponseFrame frameInstance = ResponseFrame.getResponseFrameInstance();
                    // Payloads go into the active response frame when one exists with a non-zero
                    // ID; the frame processors read them from there, and only payloads outside
                    // such a frame are emitted here.
                    if (frameInstance != null && frameInstance.getResponseFrameID() != 0) {
                        frameInstance.setValue(o, identifier);
                        SdkLog.d(TAG, identifier.name() + " set." + o);
                    } else {
                        switch (identifier) {
                            case SERIAL_NUMBER: {
                                // Device info payloads arrive as hex and are decoded to ASCII
                                // before they are emitted and stored, so getters such as
                                // getSerialNumber return readable text.
                                String value = BytesStringUtils.hexStringtoAscii((String) o);
                                emitter.onNext(value);
                                OnScale700.this.setSerialNumber(value);
                                break;
                            }
                            case FIRMWARE_VERSION: {
                                String value = BytesStringUtils.hexStringtoAscii((String) o);
                                emitter.onNext(value);
                                OnScale700.this.setFirmwareVersion(value);
                                break;
                            }
                            case HARDWARE_REVISION: {
                                String value = BytesStringUtils.hexStringtoAscii((String) o);
                                emitter.onNext(value);
                                OnScale700.this.setHardwareRevision(value);
                                break;
                            }
                            case SOFTWARE_REVISION: {
                                String value = BytesStringUtils.hexStringtoAscii((String) o);
                                emitter.onNext(value);
                                OnScale700.this.setSoftwareRevision(value);
                                break;
                            }
                            case MANUFACTURER_NAME: {
                                String value = BytesStringUtils.hexStringtoAscii((String) o);
                                emitter.onNext(value);
                                OnScale700.this.setManufacturerName(value);
                                break;
                            }
                            case PASSWORD: {
                                // The password is passed on unchanged, without hex decoding,
                                // because getXoredNumber uses it as a hex operand.
                                String value = (String) o;
                                emitter.onNext(value);
                                OnScale700.this.setPassword(value);
                                break;
                            }
                            // The random number is emitted but not stored here; callers such as
                            // sendBroadcastId store it themselves.
                            case RANDOM_NUMBER:
                                emitter.onNext((String) o);
                                break;
                            // Any other identifier outside a response frame is logged and dropped,
                            // without emitting and without an error.
                            default:
                                SdkLog.e(TAG,
                                        " command : Unknown payload : " + identifier.name() + " value : " + o.toString());
                                break;
                        }
                    }
                }

                @Override
                public void onValidationFinished() {
                    SdkLog.d(TAG, "LOG : validatePayloads : onValidationFinished");
                    // Completion is what lets the chained steps proceed: process…Frame runs only
                    // after this, and the info getters emit their stored values at this point.
                    emitter.onComplete();
                }

                // Busy and end frames are ignored, so they neither emit nor end the stream.
                @Override
                public void onDeviceBusyFrame() {
                }

                @Override
                public void onEndFrame() {
                }
            });
        });
    }

	@Override
	public Integer[] getAllSupportedLanguages() {
		// Returns an empty array, meaning no languages are reported for this device.
		return new Integer[]{};
	}
}
