/*
 * Drives the device over the inherited sendCommand channel and turns each command's response
 * stream into Rx results or listener callbacks. Most calls follow one path: sendCommand emits once
 * per response, concatMap runs validatePayloads, and that listener writes each validated value
 * into the current ResponseFrame. When no frame exists, it writes the battery or serial value onto
 * the device instead, and the completion handler then reads those values back. Transfers that span
 * several frames collect each ResponseFrame into the inherited commandFrameFlow list, which
 * getActivityAsync and retrieveHeaders both clear and fill. retrieveHeaders fills hmHeaders, which
 * getActivityAsync looks up, so headers must be fetched before any activity can be downloaded.
 */
package dec.geo.sdk.businesslayer.device.impl;

import android.util.SparseArray;

import dec.geo.sdk.businesslayer.config.ConfigManager;
import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.config.validator.IBusinessDataValidatorListener;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.factories.ActivityFactoryOnMove200;
import dec.geo.sdk.businesslayer.data.headerframe.CommonHeader;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnMove200;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityOnMove200;
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeader;
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeaderOnMove200;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettings;
import dec.geo.sdk.businesslayer.device.BuisinessDevice;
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
import dec.geo.sdk.utils.date.SimpleDateUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import unnamed.ResultSubscriber;
import io.reactivex.Single;

/**
 * Holds no connection of its own: each method takes the SdkGenericDevice to talk through and
 * reaches the command set through getConfigDevice() or sdkDevice.bDevice.getConfigDevice().
 */
public class OnMove200 extends BuisinessDevice{

	private static final String TAG = "OnMove200";
	/**
	 * Headers from the last successful retrieveHeaders call, keyed by activity id;
	 * getActivityAsync checks membership here and takes the header from here. The same instance is
	 * cleared and refilled rather than reassigned, so the reference captured in getActivityAsync
	 * stays current.
	 */
	private SparseArray<SdkHeader> hmHeaders;


	/**
	 * Model IDs returned by getModelID after translation from the model-name codes below.
	 */
	public static final int ONMOVE_MODELID_200_EU = 25;
	public static final int ONMOVE_MODELID_200_CN = 48;
	public static final int ONMOVE_MODELID_200_TW = 49;

	public static final int ONMOVE_MODELID_220_EU = 55;
	public static final int ONMOVE_MODELID_220_CN = 56;
	public static final int ONMOVE_MODELID_220_TW = 57;

	public static final int ONMOVE_MODELID_500_EU = 62;
	public static final int ONMOVE_MODELID_500_CN = 64;
	public static final int ONMOVE_MODELID_500_TW = 63;

	/**
	 * Model-name codes, each mapped to one model ID above by getRealModelIdUsingModelName; note
	 * the 500 CN and TW codes map to 64 and 63 respectively.
	 */
	public static final int ONMOVE_MODELNAME_200_EU = 200;
	public static final int ONMOVE_MODELNAME_200_CN = 201;
	public static final int ONMOVE_MODELNAME_200_TW = 202;

	public static final int ONMOVE_MODELNAME_220_EU = 220;
	public static final int ONMOVE_MODELNAME_220_CN = 221;
	public static final int ONMOVE_MODELNAME_220_TW = 222;

	public static final int ONMOVE_MODELNAME_500_EU = 500;
	public static final int ONMOVE_MODELNAME_500_CN = 501;
	public static final int ONMOVE_MODELNAME_500_TW = 502;

	public static final int DETAILS_HEADER_FRAME_ID = 250;

	public static final int GPS_DATA_FRAME_ID = 241;

	public static final int CURVES_INFO_FRAME_ID = 242;

	public static final int TRAINING_INFO_FRAME_ID = 240;

	public OnMove200(SdkDeviceType deviceType) {
		super(deviceType);
		// Starts empty, so getActivityAsync fails with SDKERROR_NO_ACTIVITY_ID_AVAILABLE until
		// retrieveHeaders has run.
		hmHeaders = new SparseArray<SdkHeader>();
	}

	@Override
	public Completable deleteAllActivities(final SdkGenericDevice sdkDevice) throws NoSuchMethodForThisDeviceException {

		// No payload validation runs here: response strings are only logged, and the Completable
		// completes when the command stream completes.
		return Completable.create(subscriber ->
				sendCommand(getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.DELETE_ALL_ACTIVITIES), sdkDevice, null,false)
						.subscribe(new ResultSubscriber<String>() {
							@Override
							public void onComplete() {
								SdkLog.d(TAG,"delete all activities -> complete");
								subscriber.onComplete();
							}

							@Override
							public void onError(Throwable e) {
								SdkLog.d(TAG,"responseFrame=" + e.getMessage());
								subscriber.onError(e);
							}

							@Override
							public void onNext(String s) {
								SdkLog.d(TAG,"responseFrame=" + s);
							}
						}));
	}

	@Override
	public Single<SdkActivity> getActivityAsync(final SdkGenericDevice sdkGenericDevice, final int activityId)
			throws NoSuchMethodForThisDeviceException {

		final SparseArray<SdkHeader> headers = hmHeaders;
		return Single.create(subscriber -> {
			// Drops frames left by an earlier transfer so the activity is built only from this
			// download's frames.
			commandFrameFlow.clear();
			// The lookup runs when the Single is subscribed, not when this method is called, so
			// headers fetched in between still count.
			if (headers.indexOfKey(activityId) < 0) {
				subscriber.onError(new CommandFailedException(SdkError.SDKERROR_NO_ACTIVITY_ID_AVAILABLE, DeviceType.OM200));
				return;
			}
			HashMap<String, Object> hmPayloads = new HashMap<>();
			// The activity id is the only payload, keyed by the enum constant's name.
			hmPayloads.put(ConfigPayloadIdentifier.ACTIVITY_ID.name(), activityId);

			// concatMap validates each response fully before the next one is handled, so frames
			// reach onNext in arrival order.
			sendCommand(
					getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_ACTIVITY),
					sdkGenericDevice, hmPayloads, false).
					concatMap(s -> validatePayloads()).subscribe(new ResultSubscriber<String>() {
				@Override
				public void onComplete() {
					// Builds the activity from the stored header plus every frame collected by
					// onNext during this transfer.
					SdkHeaderOnMove200 header = (SdkHeaderOnMove200) (hmHeaders.get(activityId));
					SdkActivityOnMove200 activity = SdkActivityOnMove200.create(activityId, header, commandFrameFlow);
					subscriber.onSuccess(activity);
				}

				@Override
				public void onError(Throwable e) {
					subscriber.onError(e);
				}

				@Override
				public void onNext(String s) {
					// Each emission means a response was validated into the shared ResponseFrame;
					// the instance is stored, then resetResponseFrame is called before the next
					// response is parsed.
					ResponseFrame responseFrame = ResponseFrame.getResponseFrameInstance();
					commandFrameFlow.add(responseFrame);
					ResponseFrame.resetResponseFrame();
				}
			});
		});
	}

	@Override
	public Integer[] getAllSupportedLanguages() {
		// Seven language codes, all taken from ProductSettingsOnMove200.
		return new Integer[] {
				ProductSettingsOnMove200.LANGUAGE_ENGLISH,
				ProductSettingsOnMove200.LANGUAGE_FRENCH,
				ProductSettingsOnMove200.LANGUAGE_GERMAN,
				ProductSettingsOnMove200.LANGUAGE_SPANISH,
				ProductSettingsOnMove200.LANGUAGE_ITALIAN,
				ProductSettingsOnMove200.LANGUAGE_NETHERLAND,
				ProductSettingsOnMove200.LANGUAGE_PORTUGESE };
	}

	@Override
	public Single<Integer> getBatteryLevel(final SdkGenericDevice sdkDevice) throws NoSuchMethodForThisDeviceException {
		// The battery value is set inside validatePayloads on the branch with no current
		// ResponseFrame, so it is read only in onComplete, after validation has finished.
		return Single.create(emitter ->
				sendCommand(
						sdkDevice.bDevice.getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_BATTERY_MEMORY),
						sdkDevice, null, false)
						.concatMap(s -> validatePayloads())
						.subscribe(new ResultSubscriber<String>() {
							@Override
							public void onComplete() {
								SdkLog.d(TAG,"LOG : retrieveBatteryLevel command completed");
								emitter.onSuccess(getBatteryLevel());
							}

							@Override
							public void onError(Throwable e) {
								SdkLog.d(TAG,"LOG : onError : \n"  + e.getMessage());
								emitter.onError(e);
							}

							@Override
							public void onNext(String s) {
								SdkLog.d(TAG,"LOG: onNext : "  + s);
							}
						}));
	}

	@Override
	public Single<String> getFirmwareVersion(final SdkGenericDevice sdkDevice) throws NoSuchMethodForThisDeviceException {
		return Single.create(emitter -> {
            try {
                IGetProductSettingsListener listener = new IGetProductSettingsListener() {
                    @Override
                    public void onError(CustomException e) {
                        // Any listener error is replaced by
                        // SDKERROR_RETRIEVE_DEVICE_INFORMATION_ERROR, so the original error type
                        // and description are not passed on.
                        emitter.onError(new CommandFailedException(SdkError.SDKERROR_RETRIEVE_DEVICE_INFORMATION_ERROR, DeviceType.OM200));
                    }

                    @Override
                    public void onFinish(ProductSettings productSettings) {
                        ProductSettingsOnMove200 onMove200Settings = (ProductSettingsOnMove200) productSettings;
                        // retrieveProductSettings has already stored the firmware version before
                        // onFinish; setting it again keeps the emitted value equal to the settings
                        // just received.
                        setFirmwareVersion(onMove200Settings.getFirmwareVersion());

                        emitter.onSuccess(getFirmwareVersion());
                    }
                };

                retrieveProductSettings(sdkDevice, listener);
            } catch (NoSuchMethodForThisDeviceException e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        });
	}

	@Override
	public String getModelID() {
		// Throws NumberFormatException if the inherited ID is not a decimal integer. Example: a
		// stored 220 becomes 55, and any code outside the table becomes 0.
		int modelId = Integer.parseInt(super.getModelID());
		modelId = getRealModelIdUsingModelName(modelId);
		return String.valueOf(modelId);
	}

	/**
	 * Takes a model-name code and returns its model ID; the local modelName holds that ID. Codes
	 * with no case fall to default and return 0, e.g. 200 gives 25, 501 gives 64 and 300 gives 0.
	 */
	public static int getRealModelIdUsingModelName(int modelId){
		int modelName = 0;
		switch (modelId) {
			case ONMOVE_MODELNAME_200_EU:
				modelName = ONMOVE_MODELID_200_EU;
				break;
			case ONMOVE_MODELNAME_200_CN:
				modelName = ONMOVE_MODELID_200_CN;
				break;
			case ONMOVE_MODELNAME_200_TW:
				modelName = ONMOVE_MODELID_200_TW;
				break;
			case ONMOVE_MODELNAME_220_EU:
				modelName = ONMOVE_MODELID_220_EU;
				break;
			case ONMOVE_MODELNAME_220_CN:
				modelName = ONMOVE_MODELID_220_CN;
				break;
			case ONMOVE_MODELNAME_220_TW:
				modelName = ONMOVE_MODELID_220_TW;
				break;
			case ONMOVE_MODELNAME_500_EU:
				modelName = ONMOVE_MODELID_500_EU;
				break;
			case ONMOVE_MODELNAME_500_CN:
				modelName = ONMOVE_MODELID_500_CN;
				break;
			case ONMOVE_MODELNAME_500_TW:
				modelName = ONMOVE_MODELID_500_TW;
				break;
			default:
				break;
		}
		return modelName;
	}

	@Override
	public Single<String> getModelNumber(final SdkGenericDevice sdkDevice) throws NoSuchMethodForThisDeviceException {
		return Single.create(emitter -> {
            try {
                IGetProductSettingsListener listener = new IGetProductSettingsListener() {
                    @Override
                    public void onError(CustomException e) {
                        emitter.onError(new CommandFailedException(SdkError.SDKERROR_RETRIEVE_DEVICE_INFORMATION_ERROR, DeviceType.OM200));
                    }

                    @Override
                    public void onFinish(ProductSettings productSettings) {
						ProductSettingsOnMove200 onMove200Settings = (ProductSettingsOnMove200) productSettings;
						setModelID(onMove200Settings.getModelID());
						// The emitted value goes through this class's getModelID, so it is the
						// translated model ID, not the raw code from the settings.
						emitter.onSuccess(String.valueOf(getModelID()));
                    }
                };

                retrieveProductSettings(sdkDevice, listener);
            } catch (NoSuchMethodForThisDeviceException e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        });
	}

	@Override
	public Single<String> getSerialNumber(SdkGenericDevice sdkDevice) {
		return Single.create(emitter -> {
            sendCommand(
                    sdkDevice.bDevice.getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_SERIAL_NUMBER),
                    sdkDevice, null, true)
                    .flatMap(s -> validatePayloads().flatMap(s1 -> {
                        // A null or blank serial after validation becomes an
                        // IllegalArgumentException, which retryWhen below treats as "not ready
                        // yet".
                        if ((getSerialNumber() != null) && (!getSerialNumber().trim().isEmpty())) {
                            return Observable.just(s1);
                        } else {
                            return Observable.error(new IllegalArgumentException());
                        }
                    }))
                    .retryWhen(errors -> errors.flatMap((Function<Throwable, ObservableSource<?>>) e -> {
                        if (e instanceof IllegalArgumentException) {
                            return Observable.timer(2000, TimeUnit.MILLISECONDS);
                        }
                        return Observable.error(e);
                    }))
                    .subscribe(new ResultSubscriber<String>() {
                        @Override
                        public void onComplete() {
                            SdkLog.d(TAG,"LOG : retrieveSerialNumber command completed");
                            emitter.onSuccess(getSerialNumber());
                        }

                        @Override
                        public void onError(Throwable e) {
                            SdkLog.d(TAG,"LOG : onError : \n"  + e.getMessage());
                            emitter.onError(e);
                        }

                        @Override
                        public void onNext(String s) {
                            SdkLog.d(TAG,"LOG: onNext : "  + s);
                        }
                    });
        });
	}

	@Override
	public Single<Boolean> isInOTAMode(SdkGenericDevice sdkDevice){
		// Always reports false without contacting the device.
		return Single.just(false);
	}

	@Override
	public void retrieveHeaders(final SdkGenericDevice sdkDevice, final ISdkGetHeadersListener sdkRetrieveHeadersCallback,
							final Date dateFrom) throws NoSuchMethodForThisDeviceException {
		SdkLog.d(TAG,"get all headers");
		// Frames from any earlier transfer are discarded so headers come only from this response
		// set.
		commandFrameFlow.clear();
		sendCommand(
				getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_HEADERS),
				sdkDevice, null,false).concatMap(s -> validatePayloads()).subscribe(new ResultSubscriber<String>() {

			@Override
			public void onComplete() {
				SdkLog.d(TAG,"retrieveHeaders::onCompleted");
				// Old headers are cleared only once the transfer has completed; if
				// generateActivities then fails, the map stays empty.
				hmHeaders.clear();
				final SparseArray<SdkHeader> headersList = hmHeaders;
				final LinkedList<SdkHeader> sdkHeaders = new LinkedList<SdkHeader>();
				// Filters commandFrameFlow in place, so the factory sees only activities newer
				// than dateFrom.
				cleanAlreadyTransferedHeaders(dateFrom, commandFrameFlow);
				ActivityFactoryOnMove200 aFactory = new ActivityFactoryOnMove200(null);
				aFactory.generateActivities(commandFrameFlow)
						.subscribe(headerList -> {
							// Each header goes both into the list given to the callback and into
							// hmHeaders under its activity id; a repeated id keeps only the last
							// header in the map but appears twice in the list.
							for (SdkActivityOnMove200 activity : headerList.values()) {
								sdkHeaders.add(activity.getHeader());
								headersList.put(activity.getHeader().getActivityId(), activity.getHeader());
							}
							sdkRetrieveHeadersCallback.onFinish(sdkHeaders);
						},
						error -> sdkRetrieveHeadersCallback.onError(new CustomException(SdkError.SDKERROR_GENERATE_ACTIVITIES_ERROR, DeviceType.OM200,
								"retrieveHeaders - generateActivities", error.getStackTrace())));

			}
			@Override
			public void onError(Throwable e) {
				SdkLog.d(TAG,"retrieveHeaders::onError error=" + e.getMessage());
				sdkRetrieveHeadersCallback.onError(new CustomException(SdkError.SDKERROR_GENERATE_HEADERS_ERROR, DeviceType.OM200,
						"retrieveHeaders::onError error=" + e.getMessage(), e.getStackTrace()));
			}

			@Override
			public void onNext(String s) {
				SdkLog.d(TAG,"retrieveHeaders::onNext s=" + s);
				// Same frame collection step as in getActivityAsync.
				ResponseFrame responseFrame = ResponseFrame.getResponseFrameInstance();
				commandFrameFlow.add(responseFrame);
				ResponseFrame.resetResponseFrame();
			}

		});
	}

	@Override
	public void retrieveProductSettings(final SdkGenericDevice sdkDevice,
			final IGetProductSettingsListener sdkRetrieveSettingsCallback) throws NoSuchMethodForThisDeviceException {
		SdkLog.d(TAG,"retrieveProductSettings");
		sendCommand(
				sdkDevice.bDevice.getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.GET_PRODUCT_SETTINGS),
				sdkDevice, null,false).concatMap(s -> validatePayloads()).subscribe(new ResultSubscriber<String>() {

			@Override
			public void onComplete() {
				SdkLog.d(TAG,"LOG : retrieveProductSettings command completed");

				// The settings object is the first data object of the ResponseFrame filled during
				// validation, and the frame is reset right after reading it.
				ResponseFrame responseFrame = ResponseFrame.getResponseFrameInstance();
				ProductSettingsOnMove200 settings = (ProductSettingsOnMove200) responseFrame.getDataObjects().get(0);
				ResponseFrame.resetResponseFrame();
				// Caching model ID and firmware here lets getModelNumber and getFirmwareVersion
				// read them back through their getters.
				setModelID(settings.getModelID());
				setFirmwareVersion(settings.getFirmwareVersion());
				sdkRetrieveSettingsCallback.onFinish(settings);
			}

			@Override
			public void onError(Throwable e) {
				SdkLog.d(TAG,"LOG : onError : \n"  + e.getMessage());
				// A CustomException keeps its error type but is re-tagged with OM200 and gets this
				// method's name prefixed to its description; any other throwable is wrapped as
				// SDKERROR_GET_SETTINGS.
				if (e instanceof CustomException) {
					CustomException exception = (CustomException) e;
					exception.setDeviceType(DeviceType.OM200);
					exception.setDescription("retrieveProductSettings onError : " + exception.getDescription());
					sdkRetrieveSettingsCallback.onError(exception);
				} else {
					sdkRetrieveSettingsCallback.onError(new CustomException(SdkError.SDKERROR_GET_SETTINGS, DeviceType.OM200,
							"retrieveProductSettings onError :" + e.getMessage(), e.getStackTrace()));
				}
			}

			@Override
			public void onNext(String s) {
				SdkLog.d(TAG,"LOG: onNext : "  + s);
			}

		});

	}

	@Override
	public Completable retrieveUserSettings(SdkGenericDevice sdkDevice) throws NoSuchMethodForThisDeviceException {
		// Completes at once without sending a command; setUserSettings below does the same.
		return Completable.complete();
	}

	@Override
	public Completable sendDateTime(final SdkGenericDevice genericSdkDevice, long longDateTime) {

		return Completable.create(subscriber -> {
			try {
				ConfigCommand command = getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SET_DATE_TIME);
				// The date-time field map is built from the millisecond time and the device
				// identifier; RESERVED is then added as an extra payload set to 0.
				HashMap<String, Object> hmValues = SimpleDateUtils.getDateTimeHMFromMillis(
						genericSdkDevice.bDevice.getDeviceIdentifier(), longDateTime);

				hmValues.put(ConfigPayloadIdentifier.RESERVED.name(), 0);
				// take(1) handles only the first response, and a CustomException of type
				// SDKERROR_TIMEOUT becomes an empty completion, so a timeout ends in onComplete
				// while any other error, such as SDKERROR_GET_SETTINGS, reaches onError.
				sendCommand(command, genericSdkDevice, hmValues, false).take(1).flatMap(s -> validatePayloads())
						.onErrorResumeNext(throwable -> {
							if (throwable instanceof CustomException
									&& ((CustomException) throwable).getErrorType() == SdkError.SDKERROR_TIMEOUT) {
								return Observable.empty();
							}
							return Observable.error(throwable);
						})
						.subscribe(new ResultSubscriber<String>() {
							@Override
							public void onComplete() {
								SdkLog.d(TAG,"onSuccess");
								subscriber.onComplete();
							}

							@Override
							public void onError(Throwable throwable) {
								throwable.printStackTrace();
								SdkLog.e(TAG,"onError : " + throwable.getMessage());
								subscriber.onError(throwable);
							}

							@Override
							public void onNext(String s) {
								SdkLog.d(TAG,s);
							}
						});
			} catch (Exception e) {
				// Errors thrown while building the command or the payload map are reported through
				// the Completable instead of escaping the lambda.
				e.printStackTrace();
				subscriber.onError(e);
			}
		});
	}

	@Override
	public Observable<String> sendProductSettings(SdkGenericDevice sdkDevice, ProductSettings settings, ProductSettingsType productSettingsType)
			throws NoSuchMethodForThisDeviceException {
		SdkLog.d(TAG,"sendProductSettings");
		// Throws ClassCastException for settings of any other class; the values sent come from
		// getHmValues(), and only the first response is validated because of take(1).
		ProductSettingsOnMove200 pSettings = (ProductSettingsOnMove200) settings;
		return sendCommand(
					sdkDevice.bDevice.getConfigDevice().getProtocolCommandById(ConfigCommandIdentifier.SEND_PRODUCT_SETTINGS),
					sdkDevice,pSettings.getHmValues(),false)
					.take(1)
					.concatMap(s -> validatePayloads());
	}

	@Override
	public Completable setUserSettings(SdkGenericDevice sdkDevice, UserSettings settings) throws NoSuchMethodForThisDeviceException {
		return Completable.complete();
	}

	/**
	 * Keeps only the frames of activities whose header date, plus one minute, is after fromDate.
	 */
	private void cleanAlreadyTransferedHeaders(Date fromDate, LinkedList<ResponseFrame> listFrames) {
		SdkLog.d(TAG, "cleanAlreadyTransferredHeaders from date " + fromDate);
		// A null fromDate leaves the list untouched, so every frame is kept.
		if (null != fromDate) {

			// keepTheFrame is decided at each header frame and carried over to the frames after
			// it, so an activity's data frames follow their header's verdict; frames before the
			// first header are dropped because it starts false.
			boolean keepTheFrame = false;
			CommonHeader header = null;
			Date headerDate;
			LinkedList<ResponseFrame> filteredcommandFrameFlow = new LinkedList<ResponseFrame>();
			for (ResponseFrame f : listFrames) {
				// Each frame must carry at least one data object, since get(0) is read without a
				// size check.
				if (f.getDataObjects().get(0) instanceof CommonHeader) {
					header = (CommonHeader) f.getDataObjects().get(0);
					headerDate = header.getDate();

					Calendar c = Calendar.getInstance();
					c.setTime(headerDate);
					c.add(Calendar.MINUTE, 1);
					Date newTime = c.getTime();
					// Example: with fromDate 10:00:30, a header at 09:59:45 gives 10:00:45, which
					// is after, so it is kept; a header at 09:59:00 gives 10:00:00 and is dropped.
					// Headers less than one minute before fromDate are therefore kept.
					keepTheFrame = newTime.after(fromDate);

					SdkLog.d(TAG, "id=" + header.getActivityID() + " keep=" + keepTheFrame + " date=" + newTime + " fromDate="
							+ fromDate);
				}

				if (keepTheFrame)
					filteredcommandFrameFlow.add(f);
			}
			// Rewrites the caller's list in place rather than returning a new one, so
			// commandFrameFlow itself ends up filtered.
			listFrames.clear();
			listFrames.addAll(filteredcommandFrameFlow);
		}
	}

	private Observable<String> validatePayloads() {
		// Validation runs each time this Observable is subscribed, which concatMap or flatMap does
		// once per response from sendCommand.
		return Observable.create(subscriber -> {
			SdkLog.d(TAG,"LOG : validatePayloads");
			ConfigManager.getInstance().validatePayloads(new IBusinessDataValidatorListener() {

				@Override
				public void onError(CustomException exeptione) {
					SdkLog.e(TAG,"LOG : validatePayloads : onerror");
					ResponseFrame r = ResponseFrame.getResponseFrameInstance();
					exeptione.setDeviceType(DeviceType.OM200);
					// The exception is re-tagged with OM200 and its description prefixed with the
					// current ResponseFrame's text before the frame is reset.
					exeptione.setDescription("validatePayloads : onerror :: responseFrame" + ResponseFrame.getResponseFrameInstance()
							+ " " + exeptione.getDescription());
					ResponseFrame.resetResponseFrame();
					subscriber.onError(exeptione);
				}

				@Override
				public void onValidatedPayloads(ConfigPayloadIdentifier payloadID, Object value) {
					ResponseFrame responseFrame = ResponseFrame.getResponseFrameInstance();
					// With a current ResponseFrame, every validated value goes into it; with none,
					// only battery percentage and serial number are kept on the device, and other
					// payloads are dropped.
					if(responseFrame !=null){
						responseFrame.setValue(value, payloadID);
						SdkLog.d(TAG,"payloadID="+payloadID+" value="+value);
					}
					else{
						switch (payloadID) {
							case BATTERY_PERCENTAGE:
								// The Object is cast to Integer and unboxed, so the validator must
								// deliver a non-null Integer here.
								int percentage = (int) value;
								setBatteryPercentage(percentage);
								break;
							case SERIAL_NUMBER:
								// The serial arrives as a hex string and is stored as its ASCII
								// text, which getSerialNumber later checks for blankness.
								setSerialNumber(BytesStringUtils.hexStringtoAscii((String) value));
								break;
							default:
								break;
						}
					}
				}

				@Override
				public void onValidatedFrame() {
				}

				@Override
				public void onEndFrame() {
					SdkLog.d(TAG,"onEndFrame");
				}

				@Override
				public void onDeviceBusyFrame() {

				}

				@Override
				public void onValidationFinished() {
					SdkLog.d(TAG,"LOG : validatePayloads : onValidationFinished");
					// Callers use this single emission as the signal that a response was
					// validated; its text is only logged or passed along.
					subscriber.onNext("LOG : payloads checked, let's check if there is a next command to be sent.");
					subscriber.onComplete();
				}
			});
		});
	}
}
