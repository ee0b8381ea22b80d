/*
 * Wraps the device SDK's SdkDeviceManager as RxJava streams, so the app can scan for, connect,
 * read from, configure and update its sports devices. A connection starts with a
 * location-permission request; only after the permission is confirmed does the SDK connect, and
 * every connection is cut off after 30 seconds. syncDeviceState then runs a fixed sequence on the
 * connected device: serial number, firmware version, model, settings, battery level, date and
 * time, location and a firmware check. At each step a MockDataProvider value, when present,
 * replaces the device read. Most device calls pass their errors to reportError, which forwards
 * only CustomException instances to the error reporter.
 */
package com.torrodex.decathlonconnect.dependencies.geonautesdk;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.dependencies.location.NoLocationFoundException;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;
import com.torrodex.decathlonconnect.utils.exceptions.InSportSessionException;

import dec.geo.sdk.businesslayer.data.DeviceState;
import dec.geo.sdk.businesslayer.data.beacon.BeaconInfo;
import dec.geo.sdk.businesslayer.data.ScaleProfile;
import dec.geo.sdk.businesslayer.data.ScaleProfileData;
import dec.geo.sdk.businesslayer.data.ScaleWeightAppendData;
import dec.geo.sdk.businesslayer.data.ScaleWeightData;
import dec.geo.sdk.businesslayer.data.SdkMusicControlEvent;
import dec.geo.sdk.businesslayer.data.fwupdate.FirmwareStatus;
import dec.geo.sdk.businesslayer.data.notifications.AttributeID;
import dec.geo.sdk.businesslayer.data.notifications.NotificationData;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnCoach100;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettings;
import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.businesslayer.device.impl.FwUpdate.UpgradeType;
import dec.geo.sdk.generic.callbacks.IConnectionListener;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.ConnectionFailedException;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.SdkDeviceManager;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.sdklayer.devices.SdkFamilyDeviceType;
import dec.geo.sdk.sdklayer.methods.ISdkScanDeviceListener;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.AccountProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableSource;
import unnamed.ConnectTimeoutException;
import unnamed.DatabaseUserManager;
import io.reactivex.observers.DisposableCompletableObserver;
import unnamed.FirebaseAnalyticsManager;
import unnamed.LinkdataRepository;
import unnamed.LocationHelper;
import unnamed.LocationPermissionHelper;
import unnamed.MockDataProvider;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import unnamed.PreferencesAppManager;
import unnamed.ProductSettingsFactory;
import io.reactivex.schedulers.Schedulers;
import unnamed.SdkConfig;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import unnamed.UserSettingsMerger;

/**
 * Manage geonaute device sdk
 */
public class GeonauteSdkManager {

	/**
	 * Log tag used by every log call here, including those from the static helpers and nested
	 * classes.
	 */
	public static final String TAG = "GeonauteSdkManager";
	/**
	 * The instance from SdkDeviceManager.getInstance(); every device operation below goes through
	 * it, directly or via getDeviceManager.
	 */
	public final SdkDeviceManager deviceManager;

	/**
	 * Supplies the last known location that sendLocationIfKiprun pushes to KIPRUN devices.
	 */
	public final LocationHelper locationProvider;

	/**
	 * Only used at the end of syncDeviceState, where checkFirmwareCompletable is the last step of
	 * the sync.
	 */
	public final LinkdataRepository settingsRepository;
	public final Context appContext;
	/**
	 * Receives, through reportError, only the errors that are CustomException instances, tagged
	 * with the physical device name.
	 */
	public final FirebaseAnalyticsManager errorReporter;
	/**
	 * Passed to ProductSettingsFactory and UserSettingsMerger when settings are rebuilt from local
	 * data.
	 */
	public final AccountProvider configProvider;
	/**
	 * Read for the music switch flag in enterMusicMode, and passed to ProductSettingsFactory.
	 */
	public final PreferencesAppManager musicProvider;
	/**
	 * Passed to ProductSettingsFactory and UserSettingsMerger when settings are rebuilt from local
	 * data.
	 */
	public final DatabaseUserManager deviceRepository;

	public GeonauteSdkManager(final Application application, final LinkdataRepository settingsRepository, final DatabaseUserManager deviceRepository,
							  final AccountProvider configProvider, final PreferencesAppManager musicProvider, final LocationHelper locationProvider, final FirebaseAnalyticsManager errorReporter) {
		// The SDK is initialized and its interceptor, analytics, crash handling and logging are
		// switched off before the log level is set or the device manager instance is fetched.
		SdkConfig.initialize(application, false);
		SdkConfig.setInterceptorEnabled(false);
		SdkConfig.setAnalyticsEnabled(false);
		SdkConfig.setCrashHandlingEnabled(false);
		SdkConfig.setLoggingEnabled(false);

		this.appContext = application.getApplicationContext();

		try {
			// Maps the app log level to the SDK's numeric level: VERBOSE to 0, DEBUG 1, INFO 2,
			// WARNING 3, ERROR 4.
			switch (Logger.getLevel()) {
				case VERBOSE:
					SdkConfig.setLogLevel(0);
					break;
				case DEBUG:
					SdkConfig.setLogLevel(1);
					break;
				case INFO:
					SdkConfig.setLogLevel(2);
					break;
				case WARNING:
					SdkConfig.setLogLevel(3);
					break;
				case ERROR:
					SdkConfig.setLogLevel(4);
					break;
				// Any other level leaves the SDK log level as SdkConfig already has it.
				default:

					break;
			}

		} catch (IllegalArgumentException ill) {
			// An IllegalArgumentException here is only logged, so construction still goes on and
			// the fields below are still set.
			ill.printStackTrace();
			Logger.debug(TAG, "Unknown level value BuildConfig.minimumLog");
		}


		// Taken after SdkConfig.initialize, so the manager is fetched once the SDK has been
		// configured.
		this.deviceManager = SdkDeviceManager.getInstance();
		this.settingsRepository = settingsRepository;
		this.configProvider = configProvider;
		this.deviceRepository = deviceRepository;
		this.musicProvider = musicProvider;
		this.locationProvider = locationProvider;
		this.errorReporter = errorReporter;
	}

	/**
	 * First value of the Pair that the connection Single emits, telling whether the SDK reported
	 * the device as already connected or as newly connected.
	 */
	public enum ConnectDeviceStatus {
		/**
		 * If already connected
		 */
		ALREADY_CONNECTED,

		/**
		 * After physically connected
		 */
		CONNECTED
	}

	@SuppressLint("CheckResult")
	public Completable bindDeviceAsync(final UserDeviceSdk userDevice) {
		// Built when bindDeviceAsync is called, not when the Completable is subscribed.
		SdkPhysicalDevice scannedDevice = userDevice.buildPhysicalDevice();

		// Each subscription starts its own connection and firmware-version read, and the returned
		// Completable completes or fails with that chain.
		return Completable.create(emitter ->
				connectAndSync(scannedDevice, userDevice, emitter));
	}

	/**
	 * Errors are logged by ResultCompletableObserver and then passed to the emitter.
	 */
	private void connectAndSync(SdkPhysicalDevice scannedDevice, UserDeviceSdk userDevice, CompletableEmitter emitter) throws Exception {
		// Connects with the 30-second timeout, then reads the firmware version into userDevice.
		// The work runs on the AsyncTask thread pool, and the result reaches the emitter on the
		// main thread via ResultCompletableObserver.
		connectDeviceWithTimeout(scannedDevice, userDevice.isDeviceModelFlagSet())
				.flatMapCompletable( device -> fetchFirmwareVersion(userDevice, device))
				.subscribeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new ResultCompletableObserver(this, emitter));
	}

	/**
	 * Emits the mock provider's flag for the app model; when it is true, verifyLocationState skips
	 * sending a location.
	 */
	private static void checkMockedFlag(MockDataProvider mockDataProvider, UserDeviceSdk userDevice, SingleEmitter<Boolean> emitter) throws Exception {
		emitter.onSuccess(mockDataProvider.getMockedFlag(userDevice.getAppModel()));
	}

	/**
	 * True when the mocked battery level is zero or more; for example -1 gives false, so the level
	 * is read from the device instead.
	 */
	private static void checkBatteryLevelValid(MockDataProvider mockDataProvider, UserDeviceSdk userDevice, SingleEmitter<Boolean> emitter) throws Exception {
		emitter.onSuccess(mockDataProvider.getMockedBatteryLevel(userDevice.getAppModel()) >= 0);
	}

	/**
	 * A null userDevice is tolerated: the level is only logged and the step still completes.
	 */
	private static CompletableSource applyBatteryLevel(UserDeviceSdk userDevice, Integer level) throws Exception {
		Logger.debug(TAG, "getBatteryLevel level=" + level);
		if (userDevice != null) {
			userDevice.setDeviceBatteryLevel(level);
		}
		return Completable.complete();
	}

	/**
	 * The device's response string is discarded; this only turns a successful setProductSettings
	 * into a completion.
	 */
	private static CompletableSource completeSettingsUpdate(String deviceResponse) throws Exception {
		return Completable.complete();
	}

	/**
	 * Wraps only the throwable's text in a new Exception, so the original stack trace is not
	 * passed to Logger.
	 */
	private static void logPutTimeError(Throwable throwable) throws Exception {
		Logger.logError(TAG, "putTime error", new Exception(throwable.toString()));
	}

	/**
	 * Turns the RxJava TimeoutException from a 30-second timeout into ConnectTimeoutException, and
	 * passes every other error through unchanged.
	 */
	private static <T> SingleSource<T> mapScaleConnectTimeout(Throwable throwable) throws Exception {
		if (throwable instanceof TimeoutException) {
			return Single.error(new ConnectTimeoutException());
		}
		return Single.error(throwable);
	}

	/**
	 * Same mapping as mapScaleConnectTimeout; this one is used by connectDeviceTimed.
	 */
	private static <T> SingleSource<T> mapConnectTimeout(Throwable throwable) throws Exception {
		if (throwable instanceof TimeoutException) {
			return Single.error(new ConnectTimeoutException());
		}
		return Single.error(throwable);
	}

	private void connectDeviceInternal(SdkPhysicalDevice sdkPhysicalDevice, boolean checkDeviceModelFlag, SingleEmitter<kotlin.Pair<ConnectDeviceStatus, SdkGenericDevice>> emitter) throws Exception {
		// The listener finishes the Single through the emitter when the SDK reports connected,
		// already connected, disconnected or an error.
		IConnectionListener listener = new DeviceConnectionListener(emitter);

		Logger.info(TAG, "Connect device...");
		// No connection is attempted here: ConnectAttemptCallback calls connectDevice only when
		// the permission check succeeds.
		LocationPermissionHelper.requestPermission(appContext, new ConnectAttemptCallback(this, sdkPhysicalDevice, listener, checkDeviceModelFlag, emitter));
	}

	/**
	 * Bridges SDK scan callbacks into an Observable that emits at most one device and then
	 * completes.
	 */
	private static class ScanListener implements ISdkScanDeviceListener {

		final ObservableEmitter<SdkPhysicalDevice> emitter;

		public ScanListener(ObservableEmitter<SdkPhysicalDevice> emitter) {
			this.emitter = emitter;
		}

		/**
		 * Devices that are null or have no name are ignored. The first valid device is emitted and
		 * the stream completed; once completed, the emitter reports disposed, so later devices are
		 * dropped.
		 */
		@Override
		public void onDeviceFound(SdkPhysicalDevice sdkPhysicalDevice) {

			if (sdkPhysicalDevice != null && sdkPhysicalDevice.getName() != null) {
				if (!emitter.isDisposed()) {
					emitter.onNext(sdkPhysicalDevice);
					emitter.onComplete();
				}
			}
		}

		/**
		 * Logs first, then forwards the error only if nobody has disposed the stream; the catch
		 * covers an emitter that fails anyway.
		 */
		@Override
		public void onError(CustomException exception) {
			Logger.logThrowable(TAG, "SdkScan - OnError", exception);
			try {
				if (!emitter.isDisposed()) {
					emitter.onError(exception);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.warning(TAG, "SdkScan - OnError : emitter already disposed");
			}
		}

		/**
		 * Completes the stream without a device when the scan ends with nothing found.
		 */
		@Override
		public void onScanFinished() {
			Logger.info(TAG, "SdkScan - ScanFinished");
			if (!emitter.isDisposed()) {
				emitter.onComplete();
			}
		}

	}

	/**
	 * Used by scanDevices' doOnNext, so it runs once for the single emitted device.
	 */
	private static void logDeviceFound(SdkPhysicalDevice sdkPhysicalDevice) throws Exception {
		Logger.info(TAG, "SdkScan - DeviceFound");
	}

	private static void logPutTimeSuccess() throws Exception {
		Logger.info(TAG, "putTime success");
	}

	private static void logBatteryError(Throwable throwable) throws Exception {
		Logger.logError(TAG, "getBatteryLevel error", new Exception(throwable.toString()));
	}

	/**
	 * Drops the ConnectDeviceStatus, so connectDeviceWithTimeout callers cannot tell an existing
	 * connection from a new one.
	 */
	private static SdkGenericDevice extractConnectedDevice(kotlin.Pair<ConnectDeviceStatus, SdkGenericDevice> result) throws Exception {
		return result.getSecond();
	}

	/**
	 * Sets the mocked firmware version on userDevice without touching the device; the log line
	 * labels the value as a serial number.
	 */
	private static void applyMockFirmwareVersion(MockDataProvider mockDataProvider, UserDeviceSdk userDevice, CompletableEmitter emitter) throws Exception {
		String mockedSerialNumber = mockDataProvider.getMockedFirmwareVersion(userDevice.getAppModel());
		Logger.debug(TAG, "mocked serialNumber=" + mockedSerialNumber);
		userDevice.setDeviceFirmwareVersion(mockedSerialNumber);
		emitter.onComplete();
	}

	/**
	 * Cleans the version read from the device before storing it. For example "V1.2_3 b" keeps V,
	 * 1, '.', 2, 3 and b and becomes "V1.23b".
	 */
	private static CompletableSource applyFirmwareVersion(UserDeviceSdk userDevice, String firmwareVersion) throws Exception {
		Logger.debug(TAG, "getFirmwareVersion version=" + firmwareVersion);

		// Keep only letters, digits, '.' and '-'
		StringBuilder stringBuilder = new StringBuilder();
		if (firmwareVersion != null) {
			for (char c : firmwareVersion.toCharArray()) {
				if (Character.isDigit(c) || Character.isAlphabetic(c) || c == '.' || c == '-') {
					stringBuilder.append(c);
				}
			}

			firmwareVersion = stringBuilder.toString();
		}

		// A null version is stored as an empty string.
		userDevice.setDeviceFirmwareVersion(firmwareVersion != null ? firmwareVersion : "");
		return Completable.complete();
	}

	/**
	 * True when a mocked model number exists for the app model; ensureModelInfo then uses the mock
	 * instead of reading the device.
	 */
	private static void checkModelIdAvailable(MockDataProvider mockDataProvider, Context context, UserDeviceSdk userDevice, SingleEmitter<Boolean> emitter) throws Exception {
		emitter.onSuccess(mockDataProvider.getMockedModelNumber(context, userDevice.getAppModel()) != null);
	}

	private static void applyMockModelId(MockDataProvider mockDataProvider, Context context, UserDeviceSdk userDevice, CompletableEmitter emitter) throws Exception {
		String mockedModelNumber = mockDataProvider.getMockedModelNumber(context, userDevice.getAppModel());
		userDevice.setDeviceModelStr(mockedModelNumber);
		// Integer.parseInt throws NumberFormatException for a non-numeric mock value, which fails
		// the Completable.create and so the sync.
		userDevice.setDeviceModel(Integer.parseInt(mockedModelNumber));
		emitter.onComplete();
	}

	/**
	 * For "12" this sets model 12 and model string "12". A non-numeric value throws inside
	 * flatMapCompletable and fails the chain after the model has been set to nothing.
	 */
	private static CompletableSource applyModelIdFromNumber(UserDeviceSdk userDevice, String modelId) throws Exception {
		Logger.debug(TAG, "getModelId modelid=" + modelId);
		userDevice.setDeviceModel(Integer.parseInt(modelId));
		userDevice.setDeviceModelStr(modelId);
		return Completable.complete();
	}

	/**
	 * Stores the string before parsing it, so a non-numeric value leaves the string set and then
	 * fails the chain. A null userDevice skips both setters.
	 */
	private static CompletableSource applyModelNumber(UserDeviceSdk userDevice, String modelNumber) throws Exception {
		Logger.debug(TAG, "getModelId modelid= " + modelNumber);

		if (userDevice != null) {
			userDevice.setDeviceModelStr(modelNumber);
			userDevice.setDeviceModel(Integer.parseInt(modelNumber));
		}
		return Completable.complete();
	}

	/**
	 * Only OnCoach100 settings are checked; any other ProductSettings, or a null userDevice,
	 * passes through unchanged.
	 */
	private static SingleSource<ProductSettings> applySportModeSettings(UserDeviceSdk userDevice, ProductSettings productSettings) throws Exception {
		// on coach 100 check if in sport mode
		if (userDevice != null && productSettings instanceof ProductSettingsOnCoach100) {
			ProductSettingsOnCoach100 settingsOnCoach100 = (ProductSettingsOnCoach100) productSettings;
			// A sport mode value of 21 marks the device as in sport mode and fails with
			// InSportSessionException, which stops syncProductSettings and the sync chain after
			// it. Any other value stores false and passes the settings on.
			boolean inSportMode = settingsOnCoach100.getSportMode() == 21;
			userDevice.setInSportMode(inSportMode);
			if (inSportMode) {
				return Single.error(new InSportSessionException());
			}
		}
		return Single.just(productSettings);
	}

	/**
	 * The emitted flag becomes applyDateTime's third argument; when it is true, no date or time is
	 * sent.
	 */
	private static void checkMockedTime(MockDataProvider mockDataProvider, UserDeviceSdk userDevice, SingleEmitter<Boolean> emitter) throws Exception {
		emitter.onSuccess(mockDataProvider.getMockedTime(userDevice.getAppModel()));
	}

	/**
	 * Passes each device from findNearestDevice to the ScanListener, which applies its own null
	 * and name checks.
	 */
	private static void notifyDeviceFound(ISdkScanDeviceListener scanListener, SdkPhysicalDevice device) throws Exception {
		scanListener.onDeviceFound(device);
	}

	/**
	 * Converts the SDK's android.util.Pair into a kotlin.Pair with the same two values.
	 */
	private static kotlin.Pair<ScaleWeightData, ScaleWeightAppendData> toWeightPair(Pair<ScaleWeightData, ScaleWeightAppendData> weightData) throws Exception {
		return new kotlin.Pair<>(weightData.first, weightData.second);
	}

	/**
	 * Static accessor used by the nested classes and by instance code; it returns the same
	 * deviceManager field.
	 */
	private static SdkDeviceManager getDeviceManager(GeonauteSdkManager manager) {
		return manager.deviceManager;
	}

	private static String getTag() {
		return TAG;
	}

	/**
	 * True when a mocked serial number exists; fetchSerialNumber then stores it instead of reading
	 * the device.
	 */
	private static void checkMockSerialAvailable(MockDataProvider provider, UserDeviceSdk userDevice, SingleEmitter<Boolean> emitter) throws Exception {
		emitter.onSuccess(provider.getMockedSerialNumber(userDevice.getAppModel()) != null);
	}

	private static void applyMockSerialNumber(MockDataProvider mockProvider, UserDeviceSdk userDevice, CompletableEmitter emitter) throws Exception {
		String mockedSerialNumber = mockProvider.getMockedSerialNumber(userDevice.getAppModel());
		Logger.debug(TAG, "mocked serialNumber=" + mockedSerialNumber);
		userDevice.setDeviceSerialNumber(mockedSerialNumber);
		emitter.onComplete();
	}

	/**
	 * A null serial number or null userDevice fails the step with a plain Throwable, which stops
	 * syncDeviceState before the firmware read.
	 */
	private static CompletableSource applySerialNumber(UserDeviceSdk userDevice, String serialNumber) throws Exception {
		if (userDevice != null && serialNumber != null) {
			Logger.debug(TAG, "serialNumber=" + serialNumber);
			userDevice.setDeviceSerialNumber(serialNumber);
			return Completable.complete();
		} else {
			return Completable.error(new Throwable("Serial number null"));
		}
	}

	private static void logSerialNumberError(Throwable throwable) throws Exception {
		Logger.logError(TAG, "GeonauteSdkManager getDeviceSerialNumber error",
				new Exception(throwable.toString()));
	}

	/**
	 * Turns SDK connection callbacks into a single result. onConnecting and onDisconnecting do
	 * nothing; once success is emitted, the emitter reports disposed, so a later disconnect or
	 * error is ignored.
	 */
	private static class DeviceConnectionListener implements IConnectionListener {

		private final SingleEmitter<kotlin.Pair<ConnectDeviceStatus, SdkGenericDevice>> emitter;

		public DeviceConnectionListener(SingleEmitter<kotlin.Pair<ConnectDeviceStatus, SdkGenericDevice>> emitter) {
			this.emitter = emitter;
		}

		@Override
		public void onConnecting() {
		}

		/**
		 * Both success callbacks emit the device, differing only in the ConnectDeviceStatus paired
		 * with it.
		 */
		@Override
		public void onAlreadyConnected(SdkGenericDevice sdkGenericDevice) {
			Logger.info(TAG, "Connect alreadyconnected...");
			emitter.onSuccess(new kotlin.Pair<>(ConnectDeviceStatus.ALREADY_CONNECTED, sdkGenericDevice));
		}

		@Override
		public void onConnected(SdkGenericDevice sdkGenericDevice) {
			Logger.info(TAG, "Connect onConnected...");
			emitter.onSuccess(new kotlin.Pair<>(ConnectDeviceStatus.CONNECTED, sdkGenericDevice));
		}

		@Override
		public void onDisconnecting() {
		}

		/**
		 * A disconnect before success fails the connection with a Throwable that has no message.
		 */
		@Override
		public void onDisconnected() {
			if (!emitter.isDisposed()) {
				emitter.onError(new Throwable());
			}
		}

		/**
		 * An SDK connect error becomes ConnectTimeoutException, so it looks the same to callers as
		 * the 30-second timeout; other SDK errors pass through.
		 */
		@Override
		public void onError(CustomException e) {
			if (!emitter.isDisposed()) {
				if (e.getErrorType() == SdkError.SDKERROR_CONNECT_ERROR) {
					emitter.onError(new ConnectTimeoutException());
				} else {
					emitter.onError(e);
				}
			}
		}
	}

	/**
	 * Carries what connectDevice needs until the location-permission check answers, and fails the
	 * emitter itself when the connect call throws or the permission is denied.
	 */
	private static class ConnectAttemptCallback implements LocationPermissionHelper.LocationPermissionCallback {

		private final SdkPhysicalDevice sdkPhysicalDevice;
		private final IConnectionListener listener;
		private final boolean checkDeviceModelFlag;
		private final SingleEmitter<kotlin.Pair<ConnectDeviceStatus, SdkGenericDevice>> emitter;
		private final GeonauteSdkManager manager;

		public ConnectAttemptCallback(GeonauteSdkManager manager, SdkPhysicalDevice sdkPhysicalDevice, IConnectionListener listener, boolean checkDeviceModelFlag, SingleEmitter<kotlin.Pair<ConnectDeviceStatus, SdkGenericDevice>> emitter) {
			this.manager = manager;
			this.sdkPhysicalDevice = sdkPhysicalDevice;
			this.listener = listener;
			this.checkDeviceModelFlag = checkDeviceModelFlag;
			this.emitter = emitter;
		}

		/**
		 * Here the connect call is made; the SDK then reports the outcome through the stored
		 * listener.
		 */
		@Override
		public void onPermissionChecked() {
			// Permission already Granted
			try {
				getDeviceManager(manager).connectDevice(sdkPhysicalDevice, listener, checkDeviceModelFlag);
			} catch (ConnectionFailedException e) {
				Logger.logError(getTag(), "getConnectSingle() -> onPermissionChecked()", e);
				if (!emitter.isDisposed()) {
					emitter.onError(e);
				}
			}
		}

		/**
		 * Nothing is emitted here; the Single waits for a later callback or for the 30-second
		 * timeout.
		 */
		@Override
		public void onPermissionRequested() {
		}

		/**
		 * A denial is reported as ConnectTimeoutException, the same type as a timeout.
		 */
		@Override
		public void onPermissionDenied() {
			if (!emitter.isDisposed()) {
				emitter.onError(new ConnectTimeoutException());
			}
		}
	}

	/**
	 * Relays the inner bind chain's outcome to the Completable that bindDeviceAsync returned.
	 */
	private static class ResultCompletableObserver extends DisposableCompletableObserver {

		private final CompletableEmitter observer;
		private final GeonauteSdkManager manager;

		public ResultCompletableObserver(GeonauteSdkManager manager, CompletableEmitter observer) {
			this.manager = manager;
			this.observer = observer;
		}

		@Override
		public void onComplete() {
			observer.onComplete();
		}

		/**
		 * Errors are logged and forwarded to the wrapped emitter.
		 */
		@Override
		public void onError(Throwable e) {
			// Logged with an empty message before being forwarded.
			Logger.logThrowable(getTag(), "", e);
			observer.onError(e);
		}
	}

	/**
	 * The Boolean here is the mocked-time flag from checkMockedTime; when it is true, the step
	 * completes without sending anything.
	 */
	private CompletableSource applyDateTime(UserDeviceSdk userDevice, SdkGenericDevice device, Boolean isSdkSetDateSupported) throws Exception {
		if (isSdkSetDateSupported) {
			return Completable.complete();
		}
		// SCALE700 never gets the phone time here; sendScaleTime is the separate path for scales.
		switch (userDevice.getAppModel()) {
			case SCALE700:
				return Completable.complete();
			default:
				// The phone's current time in milliseconds is sent; the device's response is
				// ignored, and only completion or the error matters.
				Calendar calendar = Calendar.getInstance();
				Logger.debug(TAG, "putTime: " + calendar.getTime().toString());
				return getDeviceManager(GeonauteSdkManager.this).sendDateTime(device, calendar.getTimeInMillis())
						.ignoreElement()
						.doOnComplete(GeonauteSdkManager::logPutTimeSuccess)
						.doOnError(GeonauteSdkManager::logPutTimeError);
		}
	}

	/**
	 * Always rebuilds the settings from local data (updateFromLocal true) before writing them
	 * back.
	 */
	private CompletableSource applyProductSettings(UserDeviceSdk userDevice, SdkGenericDevice device, ProductSettings productSettings) throws Exception {
		Logger.debug(TAG, "Before: productSettings=" + productSettings);
		return applyProductSettingsToDevice(productSettings, userDevice, device, true);
	}

	/**
	 * Always merges the read settings with local data (updateFromLocal true) before writing them
	 * back.
	 */
	private CompletableSource applyUserSettings(UserDeviceSdk userDevice, SdkGenericDevice device, UserSettings userSettings) throws Exception {
		Logger.debug(TAG, "Before: userSettings=" + userSettings);
		return applyUserSettingsToDevice(userSettings, userDevice, device, true);
	}

	/**
	 * Only CustomException errors are reported, with the device name or null; all other errors are
	 * ignored here.
	 */
	private void reportError(Throwable throwable, SdkPhysicalDevice device) {
		if (throwable instanceof CustomException) {
			errorReporter.logException(throwable, device != null ? device.getName() : null);
		}
	}

	/**
	 * Reads the physical description from device, so device must not be null.
	 */
	private void reportDeviceError(Throwable throwable, SdkGenericDevice device) {
		reportError(throwable, device.getPhysicalDeviceDescription());
	}

	/**
	 * When sync is not supported, product then user settings are pushed. When it is supported,
	 * only user settings are pushed, and only if settingsConnection is true; otherwise nothing.
	 */
	private CompletableSource applySettingsAfterCheck(UserDeviceSdk userDevice, SdkGenericDevice device, boolean settingsConnection, Boolean isSdkGetSettingSupported) throws Exception {
		if (!isSdkGetSettingSupported) {
			return syncProductSettings(userDevice, device)
					.andThen(syncUserSettings(userDevice, device));
		}
		if (settingsConnection) {
			return syncUserSettings(userDevice, device);
		}
		return Completable.complete();
	}

	private void handleDeviceSetupError(SdkGenericDevice device, Throwable throwable) throws Exception {
		reportDeviceError(throwable, device);
	}

	/**
	 * Every step is assembled now, so mock lookups done directly in these methods, such as in
	 * ensureFirmwareVersion, and the isSyncSupported value are taken when this method is called.
	 * Device work follows the andThen order on subscription, and the first failing step stops
	 * every later one.
	 */
	public Completable syncDeviceState(Context context, SdkGenericDevice device, UserDeviceSdk userDevice, boolean setProductSetting, boolean settingsConnection) {

		MockDataProvider mockDataProvider = new MockDataProvider();
		boolean shouldFetchDeviceData = false;
		String serialNumber = userDevice.getDeviceSerialNumber();
		int model = userDevice.getDeviceModel();

		// Serial and model are read again when either is missing. For example serial "ABC" with
		// model 5 and setProductSetting false skips both reads, while an empty serial forces them.
		if (serialNumber == null || serialNumber.isEmpty() || model <= 0) {
			shouldFetchDeviceData = true;
		} else {
			shouldFetchDeviceData = setProductSetting;
		}

		// The firmware version is always read, whatever shouldFetchDeviceData says.
		return resolveDeviceSerial(userDevice, device, mockDataProvider, shouldFetchDeviceData)
				.andThen(ensureFirmwareVersion(userDevice, device, mockDataProvider))
				.andThen(applyDeviceModelInfo(context, userDevice, device, mockDataProvider, shouldFetchDeviceData))
				.andThen(Single.just(userDevice.getAppModel().isSyncSupported())
						.flatMapCompletable( isSupported -> applySettingsAfterCheck(userDevice, device, settingsConnection, isSupported)))
				.andThen(refreshBatteryLevel(userDevice, device, mockDataProvider))
				.andThen(syncDateTime(device, userDevice, mockDataProvider))
				.andThen(verifyLocationState(device, userDevice, mockDataProvider))
				.andThen(settingsRepository.checkFirmwareCompletable(userDevice, setProductSetting))
				.doOnError(throwable -> handleDeviceSetupError(device, throwable));
	}

	/**
	 * Wraps the flag in a Single so that the model step is decided inside the chain, which makes
	 * it run only after the serial and firmware steps complete.
	 */
	private Completable applyDeviceModelInfo(Context context, UserDeviceSdk userDevice, SdkGenericDevice device, MockDataProvider mockDataProvider, boolean shouldFetchDeviceData) {
		return Single.just(shouldFetchDeviceData)
				.flatMapCompletable( applyInfo -> ensureModelInfo(mockDataProvider, context, userDevice, device, applyInfo));
	}

	@SuppressLint("CheckResult")
	private Completable ensureModelInfo(MockDataProvider mockDataProvider, Context context, UserDeviceSdk userDevice, SdkGenericDevice device, Boolean shouldFetchDeviceData) throws Exception {
		if (shouldFetchDeviceData) {
			return Single.create( (SingleEmitter<Boolean> emitter) -> checkModelIdAvailable(mockDataProvider, context, userDevice, emitter))
					.flatMapCompletable( applyInfo -> applyModelInfo(mockDataProvider, context, userDevice, device, applyInfo));
		}
		return Completable.complete();
	}

	/**
	 * A mocked model takes priority. Otherwise the model number is read from the device, and for
	 * the four listed models the number is parsed before the string is stored.
	 */
	private CompletableSource applyModelInfo(MockDataProvider mockDataProvider, Context context, UserDeviceSdk userDevice, SdkGenericDevice device,
											 Boolean hasMockedModelId) throws Exception {
		if (hasMockedModelId) {
			return Completable.create( (completionEmitter) -> {
				applyMockModelId(mockDataProvider, context, userDevice, completionEmitter);
			});
		}

		switch (userDevice.getAppModel()) {
			case ONCOACH100:
			case ONMOVE200:
			case ONMOVE220:
			case ONMOVE500:
				return getDeviceManager(GeonauteSdkManager.this).getModelNumber(device)
						.flatMapCompletable(modelId -> applyModelIdFromNumber(userDevice, modelId));
			default:
				return getDeviceManager(GeonauteSdkManager.this).getModelNumber(device)
						.flatMapCompletable(modelNumber -> applyModelNumber(userDevice, modelNumber));
		}
	}

	/**
	 * SCALE700 and BC100 skip product settings. Other models read the settings, which fails on an
	 * OnCoach100 in sport mode, then rebuild them from local data and write them back.
	 */
	private Completable syncProductSettings(UserDeviceSdk userDevice, SdkGenericDevice device) {
		Completable syncCompletable;
		switch (userDevice.getAppModel()) {
			case SCALE700:
				syncCompletable = Completable.complete();
				break;
			case BC100:
				syncCompletable = Completable.complete();
				break;
			default:
				syncCompletable = getProductSettings(userDevice, device)
						.flatMapCompletable( productSettings -> applyProductSettings(userDevice, device, productSettings));
		}
		return syncCompletable;
	}

	/**
	 * Pushes the product settings, then the user settings, built from the local data of the user device.
	 */
	public Completable configure(SdkGenericDevice device, UserDeviceSdk userDevice) {
		return syncProductSettings(userDevice, device)
				.andThen(syncUserSettings(userDevice, device));
	}

	/**
	 * The six listed models skip user settings; any other model reads them from the device, merges
	 * them with local data and writes them back.
	 */
	private Completable syncUserSettings(UserDeviceSdk userDevice, SdkGenericDevice device) {
		Completable syncUserSettings;
		switch (userDevice.getAppModel()) {
			case SCALE700:
			case BC100:
			case ONCOACH100:
			case ONMOVE200:
			case ONMOVE220:
			case ONMOVE500:
				syncUserSettings = Completable.complete();
				break;
			default:
				syncUserSettings = getUserSettings(device)
						.flatMapCompletable( userSettings -> applyUserSettings(userDevice, device, userSettings));
		}
		return syncUserSettings;
	}

	/**
	 * Decides at subscription time, through the mock flag, whether the phone time is sent to the
	 * device.
	 */
	@SuppressLint("CheckResult")
	private Completable syncDateTime(SdkGenericDevice device, UserDeviceSdk userDevice, MockDataProvider mockDataProvider) {
		return Single.create( (SingleEmitter<Boolean> emitter) -> checkMockedTime(mockDataProvider, userDevice, emitter))
				.flatMapCompletable( applyTime -> applyDateTime(userDevice, device, applyTime));
	}

	/**
	 * A true mock flag counts as the location already being handled and skips sending it.
	 */
	@SuppressLint("CheckResult")
	private Completable verifyLocationState(SdkGenericDevice device, UserDeviceSdk userDevice, MockDataProvider mockDataProvider) {
		return Single.create( (SingleEmitter<Boolean> emitter) -> checkMockedFlag(mockDataProvider, userDevice, emitter))
				.flatMapCompletable( locationDone -> ensureLocationSent(device, userDevice, locationDone));
	}

	private CompletableSource ensureLocationSent(SdkGenericDevice device, UserDeviceSdk userDevice, Boolean locationSent) throws Exception {
		if (Boolean.TRUE.equals(locationSent)) {
			return Completable.complete();
		}
		return sendLocationIfKiprun(device, userDevice);
	}

	/**
	 * Only devices in the KIPRUN category get a location; every other category completes at once.
	 */
	public Completable sendLocationIfKiprun(final SdkGenericDevice sdkGenericDevice, UserDeviceSdk userDevice) {

		if (userDevice.getAppCategory() == ConfigDeviceCategory.KIPRUN) {
			// The location's own fix time is sent with it, not the current time.
			return locationProvider.getLastLocation()
					.flatMapCompletable( location -> sendLocationUpdate(sdkGenericDevice, location))
					.doOnError(throwable -> handleLocationError(sdkGenericDevice, throwable))
					.onErrorResumeNext(GeonauteSdkManager::handlePutLocationError);
		}
		return Completable.complete();
	}

	/**
	 * Uses location.getTime() as the timestamp that goes with the coordinates.
	 */
	private CompletableSource sendLocationUpdate(SdkGenericDevice sdkGenericDevice, Location location) throws Exception {
		return getDeviceManager(GeonauteSdkManager.this).sendLocation(sdkGenericDevice, location, location.getTime());
	}

	private void handleLocationError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		reportDeviceError(throwable, sdkGenericDevice);
	}

	/**
	 * NoLocationFoundException becomes a completion so that a phone without a fix does not fail
	 * the device sync.
	 */
	private static CompletableSource handlePutLocationError(Throwable throwable) throws Exception {
		if (throwable instanceof NoLocationFoundException) {
			Logger.info(TAG, "GeonauteSdkManager putLocation - NoLocationFoundException : " + throwable.getMessage());
			return Completable.complete();
		} else {
			Logger.logThrowable(TAG, "GeonauteSdkManager putLocation error", throwable);
			return Completable.error(throwable);
		}
	}

	/**
	 * Wrapping the flag in a Single defers the mock check and the device read until subscription.
	 */
	public Completable resolveDeviceSerial(UserDeviceSdk userDevice, SdkGenericDevice device, MockDataProvider mockDataProvider, boolean shouldFetch) {

		return Single.just(shouldFetch)
				.flatMapCompletable( shouldApply -> resolveSerialNumber(mockDataProvider, userDevice, device, shouldApply));
	}

	/**
	 * With shouldApply false this completes at once and keeps the stored serial number.
	 */
	@SuppressLint("CheckResult")
	private CompletableSource resolveSerialNumber(MockDataProvider mockDataProvider, UserDeviceSdk userDevice, SdkGenericDevice device, Boolean shouldApply) throws Exception {
		Completable resolver = Completable.complete();
		if (shouldApply) {
			resolver = Single.create( (SingleEmitter<Boolean> emitter) -> checkMockSerialAvailable(mockDataProvider, userDevice, emitter))
					.flatMapCompletable( fetchSerial -> fetchSerialNumber(mockDataProvider, userDevice, device, fetchSerial));
		}
		return resolver;
	}

	/**
	 * The mock check runs now, when the chain is built. A mocked version bypasses the device;
	 * otherwise the version is read, cleaned and stored, and errors are reported.
	 */
	public Completable ensureFirmwareVersion(UserDeviceSdk userDevice, SdkGenericDevice device, MockDataProvider mockDataProvider) {
		if (mockDataProvider.getMockedFirmwareVersion(userDevice.getAppModel()) != null) {
			return Completable.create(completionEmitter -> applyMockFirmwareVersion(mockDataProvider, userDevice, completionEmitter));
		}
		return getDeviceManager(GeonauteSdkManager.this).getFirmwareVersion(device)
				.flatMapCompletable( firmwareVersion -> applyFirmwareVersion(userDevice, firmwareVersion))
				.doOnError(throwable -> handleFirmwareVersionError(device, throwable));
	}

	/**
	 * Uses a fresh MockDataProvider for each bind, then applies the same firmware logic as
	 * syncDeviceState.
	 */
	private CompletableSource fetchFirmwareVersion(UserDeviceSdk userDevice, SdkGenericDevice device) throws Exception {
		MockDataProvider mockDataProvider = new MockDataProvider();
		return ensureFirmwareVersion(userDevice, device, mockDataProvider);
	}

	/**
	 * Used only when shouldApply was true; a mocked serial is applied without any device read.
	 */
	@SuppressLint("CheckResult")
	private CompletableSource fetchSerialNumber(MockDataProvider mockDataProvider, UserDeviceSdk userDevice, SdkGenericDevice sdkGenericDevice,
												Boolean hasMockedSerial) throws Exception {
		if (hasMockedSerial) {
			return Completable.create(emitter -> applyMockSerialNumber(mockDataProvider, userDevice, emitter));
		}

		// A read that succeeds but yields null still fails, through applySerialNumber.
		return getDeviceManager(GeonauteSdkManager.this).getSerialNumber(sdkGenericDevice)
				.flatMapCompletable(serialNumber -> applySerialNumber(userDevice, serialNumber))
				.doOnError(GeonauteSdkManager::logSerialNumberError);
	}

	/**
	 * Decides at subscription time whether the mocked battery level or the device level is used.
	 */
	@SuppressLint("CheckResult")
	private Completable refreshBatteryLevel(UserDeviceSdk userDevice, SdkGenericDevice device, MockDataProvider mockDataProvider) {
		return Single.create( (SingleEmitter<Boolean> emitter) -> checkBatteryLevelValid(mockDataProvider, userDevice, emitter))
				.flatMapCompletable( isValid -> updateBatteryLevel(mockDataProvider, userDevice, device, isValid));
	}

	/**
	 * A mock level of zero or more is used as is, for example 80; otherwise SCALE700 and BC100
	 * skip the step and other models read the level from the device.
	 */
	private CompletableSource updateBatteryLevel(MockDataProvider mockDataProvider, UserDeviceSdk userDevice, SdkGenericDevice device, Boolean batteryLevelValid) throws Exception {
		Completable batteryCompletable;
		if (batteryLevelValid) {
			int batteryLevel = mockDataProvider.getMockedBatteryLevel(userDevice.getAppModel());
			Logger.debug(TAG, "mock -> getBatteryLevel level=" + batteryLevel);
			userDevice.setDeviceBatteryLevel(batteryLevel);
			batteryCompletable = Completable.complete();
		} else {
			switch (userDevice.getAppModel()) {
				case SCALE700:
				case BC100:
					// The battery level is not read for these models
					batteryCompletable = Completable.complete();
					break;
				default:
					batteryCompletable = getDeviceManager(GeonauteSdkManager.this).getBatteryLevel(device)
							.flatMapCompletable( level -> applyBatteryLevel(userDevice, level))
							.doOnError(GeonauteSdkManager::logBatteryError);
			}
		}
		return batteryCompletable;
	}

	/**
	 * Calls the SDK's disconnectAll with true and does not wait for any result.
	 */
	@SuppressLint({"CheckResult", "DefaultLocale"})
	public void disconnectAll() {
		Logger.info(TAG, "GeonauteSdkManager disconnectAndCancelScan");
		deviceManager.disconnectAll(true);
	}

	/**
	 * Reads the device state and reports a failing CustomException before the error reaches the
	 * caller.
	 */
	public Single<DeviceState> getDeviceState(final SdkGenericDevice sdkGenericDevice) {
		return getDeviceManager(GeonauteSdkManager.this).getDeviceState(sdkGenericDevice)
				.doOnError(throwable -> handleDeviceStateError(sdkGenericDevice, throwable));
	}

	/**
	 * The beacon identity of the connected device; fails with NoSuchMethodForThisDeviceException
	 * for a device that doesn't give one.
	 */
	public Single<BeaconInfo> getBeaconInfo(final SdkGenericDevice sdkGenericDevice) {
		// Errors here reach the caller without going through reportError.
		return getDeviceManager(GeonauteSdkManager.this).getBeaconInfo(sdkGenericDevice);
	}

	/**
	 * Reads the scale password; failures are reported with the device name before being passed on.
	 */
	public Single<String> getScalePassword(final SdkGenericDevice sdkGenericDevice) {
		return getDeviceManager(GeonauteSdkManager.this).getScalePassword(sdkGenericDevice)
				.doOnError(throwable -> handleScalePasswordError(sdkGenericDevice, throwable));
	}

	/**
	 * Sends the title and artist to the device for music control, reporting failures before
	 * passing them on.
	 */
	public Completable setMusicControlInfo(final SdkGenericDevice sdkGenericDevice, String title, String artist) {
		return getDeviceManager(GeonauteSdkManager.this).setMusicControlInfo(sdkGenericDevice, title, artist)
				.doOnError(throwable -> handleMusicControlError(sdkGenericDevice, throwable));
	}

	/**
	 * Reads settings and then applies the sport-mode check, so InSportSessionException also passes
	 * through the error report and log.
	 */
	public Single<ProductSettings> getProductSettings(final UserDeviceSdk userDevice, final SdkGenericDevice sdkGenericDevice) {
		Logger.info(TAG, "getProductSettings");
		return getDeviceManager(GeonauteSdkManager.this).getProductSettings(sdkGenericDevice)
				.flatMap( productSettings -> applySportModeSettings(userDevice, productSettings))
				.doOnError(throwable -> handleProductSettingsError(sdkGenericDevice, throwable));
	}

	private void handleProductSettingsError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		Logger.logError(TAG, "getProductSettings error", new Exception(throwable.toString()));
		reportDeviceError(throwable, sdkGenericDevice);
	}

	/**
	 * The music switch setting is read when this method is called, not when the Observable is
	 * subscribed.
	 */
	public Observable<SdkMusicControlEvent> enterMusicMode(final SdkGenericDevice sdkGenericDevice) {
		return getDeviceManager(GeonauteSdkManager.this).enterMusicMode(sdkGenericDevice, musicProvider.isMusicSwitchEnabled())
				.doOnError(throwable -> handleMusicModeError(sdkGenericDevice, throwable));
	}

	/**
	 * Leaves music mode on the device, reporting a failing CustomException before passing the
	 * error on.
	 */
	public Completable exitMusicMode(final SdkGenericDevice sdkGenericDevice) {
		return getDeviceManager(GeonauteSdkManager.this).exitMusicMode(sdkGenericDevice)
				.doOnError(throwable -> handleExitMusicError(sdkGenericDevice, throwable));
	}

	/**
	 * Emits once whether the device is connected now.
	 */
	public Observable<Boolean> observeConnection(final SdkGenericDevice sdkGenericDevice) {
		// fromCallable asks the SDK again on each subscription, not when this method is called.
		return Observable.fromCallable(() -> getDeviceManager(GeonauteSdkManager.this).isConnected(sdkGenericDevice));
	}

	/**
	 * Reads the user settings from the device, reporting a failing CustomException before passing
	 * the error on.
	 */
	public Single<UserSettings> getUserSettings(final SdkGenericDevice sdkGenericDevice) {
		Logger.info(TAG, "getUserSettings");
		return getDeviceManager(GeonauteSdkManager.this).getUserSettings(sdkGenericDevice)
				.doOnError(throwable -> handleUserSettingsError(sdkGenericDevice, throwable));
	}

	public Completable applyProductSettingsToDevice(final ProductSettings productSettings, UserDeviceSdk userdevice, final SdkGenericDevice device, boolean updateFromLocal) {
		Logger.debug(TAG, "setProductSettings");
		// With updateFromLocal true the settings are rebuilt by ProductSettingsFactory from the
		// device settings and local data; with false they are written as given.
		final ProductSettings finalProductSettings = updateFromLocal ? ProductSettingsFactory.buildProductSettings(productSettings, userdevice, deviceRepository, configProvider, musicProvider) : productSettings;

		// Devices in the KIPRUN family get LIGHT settings; every other family gets HEAVY.
		BuisinessDevice.ProductSettingsType productSettingsType = BuisinessDevice.ProductSettingsType.HEAVY;

		switch (userdevice.getSdkDeviceType().getFamily()) {
			case KIPRUN:
				productSettingsType = BuisinessDevice.ProductSettingsType.LIGHT;
				break;
			default:
				break;
		}

		// doOnError sits before flatMapCompletable, so only a failing setProductSettings is
		// reported here.
		return getDeviceManager(GeonauteSdkManager.this).setProductSettings(device, finalProductSettings, productSettingsType)
				.doOnError(throwable -> handleProductSettingsSetError(device, throwable))
				.flatMapCompletable(deviceResponse -> completeSettingsUpdate(deviceResponse));
	}

	/**
	 * With updateFromLocal false the given settings are sent unchanged; with true they first pass
	 * through UserSettingsMerger.
	 */
	public Completable applyUserSettingsToDevice(final UserSettings userSettings, UserDeviceSdk userdevice, final SdkGenericDevice device,
												 boolean updateFromLocal) {
		Logger.debug(TAG, "setUserSettings");

		UserSettings finalUserSettings = updateFromLocal ? UserSettingsMerger.merge(userSettings, userdevice, deviceRepository, configProvider) : userSettings;
		return getDeviceManager(GeonauteSdkManager.this).setUserSettings(device, finalUserSettings)
				.doOnError(throwable -> handleUserSettingsSetError(device, throwable));
	}

	/**
	 * fwFile must not be null, because its path is logged before the switch. The emitted integers
	 * come straight from the SDK update stream.
	 */
	public Observable<Integer> startFirmwareUpdate(UserDeviceSdk userDevice, SdkGenericDevice sdkGenericDevice, FirmwareUpgradeService.UpgradeType upgradeType, File fwFile) {
		Logger.debug(TAG, "updateFirmware::sdkGenericDevice=" + sdkGenericDevice + " userDevice=" + userDevice + " upgradeType=" + upgradeType + " fwFile=" + fwFile.getAbsolutePath());

		// An empty Bundle goes to both SDK update calls; nothing is put into it here.
		Bundle bundle = new Bundle();
		SdkDeviceManager mManager = this.deviceManager;
		switch (upgradeType) {
			case FIRMWARE :
				return mManager.updateFirmware(sdkGenericDevice, fwFile, bundle)
						.doOnError(throwable -> handleFirmwareUpdateError(sdkGenericDevice, throwable));
			case EPO :
				// EPO updates are allowed only for the KIPRUN and IDO families; others get
				// UnsupportedOperationException without touching the device.
				if (userDevice.getSdkDeviceType().getFamily() == SdkFamilyDeviceType.KIPRUN || userDevice.getSdkDeviceType().getFamily() == SdkFamilyDeviceType.IDO) {
					return mManager.updateEPO(sdkGenericDevice, fwFile, bundle)
							.doOnError(throwable -> handleEpoUpdateError(sdkGenericDevice, throwable));
				} else {
					return Observable.error(new UnsupportedOperationException("Unsupported upgrade of epo for device family " + userDevice.getSdkDeviceType().getFamily()));
				}
			default :
				return Observable.error(new UnsupportedOperationException("Unsupported upgrade of epo for type " + upgradeType));
		}
	}

	/**
	 * Converts the app upgrade type into the SDK UpgradeType ID; any other type fails with
	 * UnsupportedOperationException.
	 */
	public Single<FirmwareStatus> getFirmwareStatus(SdkGenericDevice sdkGenericDevice, File fwFile, FirmwareUpgradeService.UpgradeType upgradeType) {

		switch (upgradeType) {
			case FIRMWARE :
				return deviceManager.getFirmwareStatus(sdkGenericDevice, fwFile, UpgradeType.FIRMWARE.getID())
						.doOnError(throwable -> handleFirmwareStatusError(sdkGenericDevice, throwable));
			case EPO :
				return deviceManager.getFirmwareStatus(sdkGenericDevice, fwFile, UpgradeType.EPO.getID())
						.doOnError(throwable -> handleEpoStatusError(sdkGenericDevice, throwable));
			default :
				return Single.error(new UnsupportedOperationException());
		}
	}

	/**
	 * Reads the scale's profile data, reporting a failing CustomException before passing the error
	 * on.
	 */
	public Single<ScaleProfileData> getScaleProfileData(final SdkGenericDevice sdkGenericDevice) {
		return getDeviceManager(GeonauteSdkManager.this).getScaleProfileData(sdkGenericDevice)
				.doOnError(throwable -> handleProfileDataError(sdkGenericDevice, throwable));
	}

	/**
	 * Each SDK result is converted to a kotlin.Pair; the lambda parameter named weightData is in
	 * fact the throwable.
	 */
	public Observable<kotlin.Pair<ScaleWeightData, ScaleWeightAppendData>> finishScaleWeightMeasurement(SdkGenericDevice sdkGenericDevice, int count) {
		return deviceManager.finishScaleWeightMeasurement(sdkGenericDevice, count).map(GeonauteSdkManager::toWeightPair)
				.doOnError(weightData -> handleWeightError(sdkGenericDevice, weightData));
	}

	/**
	 * Starts scale pairing and emits the scale's profile list; failures are reported before being
	 * passed on.
	 */
	public Single<List<ScaleProfile>> pairScale(SdkGenericDevice sdkGenericDevice) {
		return getDeviceManager(GeonauteSdkManager.this).startScalePairing(sdkGenericDevice)
				.doOnError(throwable -> handleScalePairingError(sdkGenericDevice, throwable));
	}

	/**
	 * Sends the profile values to the given profile index; errors are reported with the same
	 * handler as getScaleProfileData.
	 */
	public Completable uploadScaleProfile(final SdkGenericDevice sdkGenericDevice, int index, int userGender, int birthDay, int size) {
		return getDeviceManager(GeonauteSdkManager.this).sendScaleProfileData(sdkGenericDevice, index, userGender, birthDay, size)
				.doOnError(throwable -> handleProfileDataError(sdkGenericDevice, throwable));
	}

	/**
	 * Passes null as the SDK's second argument.
	 */
	public Completable sendScaleTime(final SdkGenericDevice sdkGenericDevice) {
		return getDeviceManager(GeonauteSdkManager.this).sendScaleTime(sdkGenericDevice, null)
				.doOnError(throwable -> handleScaleTimeError(sdkGenericDevice, throwable));
	}

	/**
	 * Sends the scale disconnect command, reporting a failing CustomException before passing the
	 * error on.
	 */
	public Completable disconnectScale(final SdkGenericDevice sdkGenericDevice) {
		return getDeviceManager(GeonauteSdkManager.this).sendScaleDisconnect(sdkGenericDevice)
				.doOnError(throwable -> handleDisconnectError(sdkGenericDevice, throwable));
	}

	/**
	 * Sends the profile index and the MAC string to the scale, reporting failures before passing
	 * them on.
	 */
	public Completable selectScaleProfile(final SdkGenericDevice sdkGenericDevice, final int profileIndex, String deviceMac) {
		return getDeviceManager(GeonauteSdkManager.this).sendScaleSelectProfile(sdkGenericDevice, profileIndex, deviceMac)
				.doOnError(throwable -> handleScaleSelectError(sdkGenericDevice, throwable));
	}

	/**
	 * Each AttributeID the SDK emits for the notification is passed on; errors are reported first.
	 */
	public Observable<AttributeID> sendNotification(final SdkGenericDevice sdkGenericDevice, final NotificationData notificationData) {
		return getDeviceManager(GeonauteSdkManager.this).sendNotification(sdkGenericDevice, notificationData)
				.doOnError(throwable -> handleNotificationError(sdkGenericDevice, throwable));
	}

	/**
	 * Passes null as the SDK's third argument.
	 */
	public Completable startScaleWeightMeasurement(final SdkGenericDevice sdkGenericDevice, String deviceMac) {
		return getDeviceManager(GeonauteSdkManager.this).startScaleWeightMeasurement(sdkGenericDevice, deviceMac, null)
				.doOnError(throwable -> handleScaleWeightError(sdkGenericDevice, throwable));
	}

	/**
	 * Only the ONCOACH900 and IDO families are asked; every other family gives false without
	 * contacting the device.
	 */
	public Single<Boolean> isInOtaMode(SdkGenericDevice sdkGenericDevice) {

		switch (sdkGenericDevice.getPhysicalDeviceDescription().getDeviceType().getFamily()) {
			case ONCOACH900:
			case IDO:
				return getDeviceManager(GeonauteSdkManager.this).isInOTAMode(sdkGenericDevice)
						.doOnError(throwable -> handleOtaError(sdkGenericDevice, throwable));
		}
		return Single.just(false);
	}

	/**
	 * Same connection as connectDeviceTimed, but it emits only the device and drops the status.
	 */
	public Single<SdkGenericDevice> connectDeviceWithTimeout(SdkPhysicalDevice sdkPhysicalDevice, boolean checkDeviceModelFlag) {
		return connectDeviceSingle(sdkPhysicalDevice, checkDeviceModelFlag)
				.map(GeonauteSdkManager::extractConnectedDevice)
				.timeout(30, TimeUnit.SECONDS)
				.onErrorResumeNext(GeonauteSdkManager::mapScaleConnectTimeout)
				.doOnError(throwable -> handleConnectError(sdkPhysicalDevice, throwable))
				.subscribeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Emits the status together with the device, so callers can tell ALREADY_CONNECTED from
	 * CONNECTED.
	 */
	public Single<kotlin.Pair<ConnectDeviceStatus, SdkGenericDevice>> connectDeviceTimed(SdkPhysicalDevice sdkPhysicalDevice, boolean checkDeviceModelFlag) {
		return connectDeviceSingle(sdkPhysicalDevice, checkDeviceModelFlag)
				.timeout(30, TimeUnit.SECONDS)
				.onErrorResumeNext(GeonauteSdkManager::mapConnectTimeout)
				.doOnError(throwable -> handleConnectError(sdkPhysicalDevice, throwable))
				.subscribeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Reports against the physical device, because no SdkGenericDevice exists until the connection
	 * succeeds.
	 */
	private void handleConnectError(SdkPhysicalDevice sdkPhysicalDevice, Throwable throwable) throws Exception {
		reportError(throwable, sdkPhysicalDevice);
	}

	/**
	 * Returns the SDK's Completable for unbinding this device.
	 */
	public Completable unbindDevice(SdkPhysicalDevice device) {
		return deviceManager.unbindIfNeeded(device);
	}

	/**
	 * Each subscription starts a new permission check and connection attempt.
	 */
	private Single<kotlin.Pair<ConnectDeviceStatus, SdkGenericDevice>> connectDeviceSingle(SdkPhysicalDevice sdkPhysicalDevice, boolean checkDeviceModelFlag) {
		return Single.create( emitter -> connectDeviceInternal(sdkPhysicalDevice, checkDeviceModelFlag, emitter));
	}

	/**
	 * The handlers from here down only report through reportDeviceError, so only CustomException
	 * errors reach the error reporter; the error itself still reaches the caller.
	 */
	private void handleUserSettingsError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		reportDeviceError(throwable, sdkGenericDevice);
	}

	private void handleScalePairingError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		reportDeviceError(throwable, sdkGenericDevice);
	}

	private void handleProfileDataError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		reportDeviceError(throwable, sdkGenericDevice);
	}

	private void handleWeightError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		reportDeviceError(throwable, sdkGenericDevice);
	}

	private void handleScaleTimeError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		reportDeviceError(throwable, sdkGenericDevice);
	}

	private void handleDisconnectError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		reportDeviceError(throwable, sdkGenericDevice);
	}

	private void handleScaleSelectError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		reportDeviceError(throwable, sdkGenericDevice);
	}

	private void handleNotificationError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		reportDeviceError(throwable, sdkGenericDevice);
	}

	private void handleScaleWeightError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		reportDeviceError(throwable, sdkGenericDevice);
	}

	private void handleMusicControlError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		reportDeviceError(throwable, sdkGenericDevice);
	}

	private void handleMusicModeError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		reportDeviceError(throwable, sdkGenericDevice);
	}

	private void handleExitMusicError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		reportDeviceError(throwable, sdkGenericDevice);
	}

	private void handleScalePasswordError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		reportDeviceError(throwable, sdkGenericDevice);
	}

	private void handleDeviceStateError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		reportDeviceError(throwable, sdkGenericDevice);
	}

	private void handleProductSettingsSetError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		reportDeviceError(throwable, sdkGenericDevice);
	}

	private void handleUserSettingsSetError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		reportDeviceError(throwable, sdkGenericDevice);
	}

	private void handleEpoStatusError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		reportDeviceError(throwable, sdkGenericDevice);
	}

	private void handleEpoUpdateError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		reportDeviceError(throwable, sdkGenericDevice);
	}

	private void handleFirmwareStatusError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		reportDeviceError(throwable, sdkGenericDevice);
	}

	private void handleFirmwareUpdateError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		reportDeviceError(throwable, sdkGenericDevice);
	}

	private void handleFirmwareVersionError(SdkGenericDevice device, Throwable throwable) throws Exception {
		reportDeviceError(throwable, device);
	}

	private void handleOtaError(SdkGenericDevice sdkGenericDevice, Throwable throwable) throws Exception {
		reportDeviceError(throwable, sdkGenericDevice);
	}

	/**
	 * If findNearestDevice fails, the error is dropped and a full SDK scan starts with the same
	 * ScanListener, so its results still reach the same emitter.
	 */
	private void handleScanFailure(List<SdkDeviceType> typeList, ISdkScanDeviceListener scanListener, Throwable throwable) throws Exception {
		deviceManager.scanDevices(typeList, scanListener);
	}

	/**
	 * Reports without a device name, because no device is known yet during a scan.
	 */
	private void handleScanError(Throwable throwable) {
		reportError(throwable, null);
	}

	/**
	 * Emits at most one device, which ScanListener enforces. The scan starts on the AsyncTask
	 * thread pool and results are delivered on the main thread.
	 */
	public Observable<SdkPhysicalDevice> scanDevices(List<SdkDeviceType> typeList) {
		return createDeviceScanner(typeList)
				.doOnNext(SdkScan -> logDeviceFound(SdkScan))
				.doOnError(this::handleScanError)
				.subscribeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Each subscription starts a new scan with its own ScanListener.
	 */
	private Observable<SdkPhysicalDevice> createDeviceScanner(List<SdkDeviceType> typeList) {
		return Observable.create(emitter -> startDeviceScan(typeList, emitter));
	}

	/**
	 * Tries findNearestDevice first, passing 2000 as its second argument, and falls back to a full
	 * scan on error.
	 */
	private void startDeviceScan(List<SdkDeviceType> typeList, ObservableEmitter<SdkPhysicalDevice> emitter) throws Exception {
		ISdkScanDeviceListener scanListener = new ScanListener(emitter);
		Logger.info(TAG, "SdkScan - Started");
		// The Disposable from this subscribe is not kept, so disposing the outer Observable does
		// not stop this inner subscription; ScanListener's isDisposed checks keep it from emitting
		// afterwards.
		deviceManager.findNearestDevice(typeList, 2000)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe( SdkScan -> notifyDeviceFound(scanListener, SdkScan),
						throwable -> handleScanFailure(typeList, scanListener, throwable));
	}
}
