/*
 * Wraps the SDK's singleton device manager behind the SdkManager interface. The constructor
 * configures SdkConfig once, and nearly every operation then forwards the device handle to
 * deviceManager and returns its Rx type, sometimes reshaped. Connection is the exception: it turns
 * the listener-based connectDevice into a Single through ConnectionCallbackEmitter, and the
 * SdkGenericDevice it emits is the kind of handle the other operations take. The nested stateless
 * singletons are the mapping and error-handling functions in those chains: parsing the model
 * number, wrapping values in Optional, swallowing selected errors and logging put-time failures.
 */
package unnamed;

import io.reactivex.CompletableSource;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.Observable;
import io.reactivex.Completable;

import android.app.Application;
import android.location.Location;

import androidx.annotation.NonNull;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.log.Logger;

import dec.geo.sdk.businesslayer.data.SdkWeather;
import dec.geo.sdk.businesslayer.data.WatchAlarm;
import dec.geo.sdk.businesslayer.data.factories.ActivityFactory;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettings;
import dec.geo.sdk.businesslayer.data.verifit.IDOWatchFaceInfo;
import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.generic.callbacks.IConnectionListener;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.generic.exceptions.NoSuchMethodForThisDeviceException;
import dec.geo.sdk.sdklayer.SdkDeviceManager;
import dec.geo.sdk.sdklayer.SdkGenericDevice;

import java.io.File;
import java.util.Date;
import java.util.List;
import java.util.Optional;

/**
 * Manages the connection to the watch, and allows to interact with it to perform some actions.
 */
public final class DeviceSdkManagerImpl implements SdkManager {

  public static final Companion Companion = new Companion();

  /**
   * Obtained once in the constructor; every operation in this class goes through this same
   * instance.
   */
  public final SdkDeviceManager deviceManager;

  /**
   * Turns off the SDK's interceptor, analytics, crash handling and logging, then maps the app's
   * minimum log level onto the SDK's numeric scale.
   */
  public DeviceSdkManagerImpl(Application application) {
    deviceManager = SdkDeviceManager.getInstance();
    SdkConfig.initialize(application, false);
    SdkConfig.setInterceptorEnabled(false);
    SdkConfig.setAnalyticsEnabled(false);
    SdkConfig.setCrashHandlingEnabled(false);
    SdkConfig.setLoggingEnabled(false);
    try {
      Logger.LEVEL minimumLog = Logger.getLevel();
      if (minimumLog == null) {
        // With no level available, the SDK gets 4, the value the ERROR case also uses.
        SdkConfig.setLogLevel(4);
      } else {
        // The mapping runs from 0 to 4 in order of severity: VERBOSE becomes 0, DEBUG 1, INFO 2,
        // WARNING 3 and ERROR 4, and any other level falls back to 4.
        switch (minimumLog) {
          case VERBOSE: SdkConfig.setLogLevel(0);
            break;
          case DEBUG: SdkConfig.setLogLevel(1);
            break;
          case INFO: SdkConfig.setLogLevel(2);
            break;
          case WARNING: SdkConfig.setLogLevel(3);
            break;
          case ERROR: SdkConfig.setLogLevel(4);
            break;
          default: SdkConfig.setLogLevel(4);
            break;
        }
      }
    } catch (IllegalArgumentException e) {
      // On this path no log level is passed to SdkConfig; the exception is printed and a debug
      // message is logged instead.
      e.printStackTrace();
      Logger.debug("GeonauteSdkManagerImpl", "Unknown level value BuildConfig.minimumLog");
    }
  }

  @Override
  @NonNull
  public Single<SdkGenericDevice> connect(@NonNull UserDeviceSdk userDevice) {
    // The lambda runs once per subscription, so each subscriber starts its own connectDevice call,
    // with its own callback bound to that subscriber's emitter.
    return Single.create(
      emitter -> {
        ConnectionCallbackEmitter callback = new ConnectionCallbackEmitter(emitter);
        deviceManager.connectDevice(userDevice.buildPhysicalDevice(), callback, false);
      }
    );
  }

  @NonNull
  @Override
  public Single<UserSettings> getUserSettings(@NonNull SdkGenericDevice genericDevice) {
    return deviceManager.getUserSettings(genericDevice);
  }

  @NonNull
  @Override
  public Observable<SdkActivity> getAllActivities(@NonNull SdkGenericDevice genericDevice,
                                           final Date date,
                                           @NonNull ActivityFactory.OnProgressListener progressListener) {
    return deviceManager.getAllActivities(genericDevice, date, progressListener);
  }

  @NonNull
  @Override
  public Single<String> getSerialNumber(@NonNull SdkGenericDevice genericDevice) {
    return deviceManager.getSerialNumber(genericDevice);
  }

  @NonNull
  @Override
  public Completable setWatchFace(@NonNull SdkGenericDevice genericDevice,
                          @NonNull String watchfaceName) {
    return deviceManager.setWatchFace(genericDevice, watchfaceName);
  }

  @NonNull
  @Override
  public Single<Integer> getModelNumber(@NonNull SdkGenericDevice genericDevice) {
    // The device reports its model number as a string, and it is parsed as a decimal int: "42"
    // becomes 42. A non-numeric value makes parseInt throw, and the Single then fails with
    // NumberFormatException.
    return deviceManager.getModelNumber(genericDevice)
                        .map(it -> ModelNumberParser.INSTANCE.invoke(it));
  }

  @NonNull
  @Override
  public Completable sendDateTime(@NonNull SdkGenericDevice genericDevice, long time) {
    // ignoreElement drops the value the device returns, so callers see only completion or failure.
    // doOnError logs the failure but still passes it downstream.
    return deviceManager.sendDateTime(genericDevice, time)
                        .ignoreElement()
                        .doOnComplete(DeviceSdkManagerImpl::logPutTimeSuccess)
                        .doOnError(error -> PutTimeErrorLogger.INSTANCE.invoke(error));
  }

  @Override
  @NonNull
  public Single<String> getFirmwareVersion(@NonNull SdkGenericDevice genericDevice) {
    return deviceManager.getFirmwareVersion(genericDevice);
  }

  @NonNull
  @Override
  public Completable setProductSettings(@NonNull SdkGenericDevice genDevice,
                                @NonNull ProductSettings productSettings,
                                @NonNull BuisinessDevice.ProductSettingsType type) {
    // The string the device returns is discarded; any successful result becomes plain completion.
    return deviceManager.setProductSettings(genDevice, productSettings, type)
                        .flatMapCompletable(it -> ProductSettingsCompleter.INSTANCE.invoke(it));
  }

  @NonNull
  @Override
  public Single<Optional<Boolean>> isWeatherEnabled(@NonNull SdkGenericDevice genericDevice) {
    // Errors never reach the caller: any failure becomes Optional.empty(), while a reported value
    // becomes a present Optional. Callers can therefore tell "unknown" apart from false.
    return deviceManager.isWeatherEnabled(genericDevice)
                        .map(value -> BooleanToOptional.INSTANCE.invoke(value))
                        .onErrorReturnItem(Optional.empty());
  }

  @NonNull
  @Override
  public Single<Boolean> isInOTAMode(@NonNull SdkGenericDevice genericDevice) {
    return deviceManager.isInOTAMode(genericDevice);
  }

  @NonNull
  @Override
  public Single<ProductSettings> getProductSettings(@NonNull SdkGenericDevice genericDevice) {
    return deviceManager.getProductSettings(genericDevice);
  }

  @NonNull
  @Override
  public Single<String> getCurrentWatchFaceName(@NonNull SdkGenericDevice genericDevice) {
    return deviceManager.getCurrentWatchFaceName(genericDevice);
  }

  @NonNull
  @Override
  public Single<Optional<List<WatchAlarm>>> getAlarms(@NonNull SdkGenericDevice genericDevice) {
    // Uses the same pattern as isWeatherEnabled: a failure to read alarms yields Optional.empty()
    // rather than an error.
    return deviceManager.getAlarms(genericDevice)
                        .map(value -> AlarmsToOptional.INSTANCE.invoke(value))
                        .onErrorReturnItem(Optional.empty());
  }

  @NonNull
  @Override
  public Completable deleteWatchFace(@NonNull SdkGenericDevice genericDevice,
                             @NonNull String watchfaceName) {
    return deviceManager.deleteWatchFace(genericDevice, watchfaceName);
  }

  @NonNull
  @Override
  public Completable setAlarms(@NonNull SdkGenericDevice genericDevice,
                       @NonNull List<? extends WatchAlarm> alarms) {
    // The raw List cast drops the wildcard type so the caller's list can be passed on as-is. If
    // the device lacks this method, the call completes; any other error still fails.
    return deviceManager.setAlarms(genericDevice, (List) alarms)
                        .onErrorResumeNext(throwable -> SetAlarmsErrorHandler.INSTANCE.invoke(throwable));
  }

  @NonNull
  @Override
  public Completable deleteAllActivities(@NonNull SdkGenericDevice genericDevice) {
    // Every failure is logged and replaced by completion, so callers cannot tell whether the
    // deletion actually happened.
    return deviceManager.deleteAllActivities(genericDevice)
                        .onErrorResumeNext(it -> DeleteActivitiesErrorHandler.INSTANCE.invoke(it));
  }

  @NonNull
  @Override
  public Observable<Integer> uploadWallpaper(@NonNull SdkGenericDevice genDevice,
                                      @NonNull File pictureFile) {
    return deviceManager.uploadWallpaper(genDevice, pictureFile);
  }

  @NonNull
  @Override
  public Completable setWeatherEnabled(@NonNull SdkGenericDevice genericDevice, boolean enabled) {
      return deviceManager.setWeatherEnabled(genericDevice, enabled);
  }

  @NonNull
  @Override
  public Observable<Integer> uploadWatchFace(@NonNull SdkGenericDevice genericDevice,
                                      @NonNull File watchfaceFile) {
    return deviceManager.uploadWatchFace(genericDevice, watchfaceFile);
  }

  @NonNull
  @Override
  public Completable sendWeatherInfo(@NonNull SdkGenericDevice genericDevice,
                             @NonNull SdkWeather sdkWeather) {
      return deviceManager.sendWeatherInfo(genericDevice, sdkWeather);
  }

  @NonNull
  @Override
  public Single<IDOWatchFaceInfo> getAllWatchFace(@NonNull SdkGenericDevice genericDevice) {
    return deviceManager.getAllWatchFace(genericDevice);
  }

  @Override
  public Completable setUserSettings(@NonNull SdkGenericDevice genericDevice,
                             @NonNull UserSettings userSettings) {
    return deviceManager.setUserSettings(genericDevice, userSettings);
  }

  @NonNull
  @Override
  public Completable sendLocation(@NonNull SdkGenericDevice genericDevice,
                          @NonNull Location location,
                          long timestamp) {
    return deviceManager.sendLocation(genericDevice, location, timestamp);
  }

  @Override
  @NonNull
  public Single<Integer> getBatteryLevel(@NonNull SdkGenericDevice genericDevice) {
    return deviceManager.getBatteryLevel(genericDevice);
  }

  /**
   * Method reference target for doOnComplete in sendDateTime.
   */
  private static void logPutTimeSuccess() {
    Logger.info("GeonauteSdkManagerImpl", "putTime success");
  }

  /**
   * Extends Kotlin's Lambda with arity 1, as does each of the following helper classes. Each holds
   * no state, so its single INSTANCE is shared by all calls.
   */
  private static final class ModelNumberParser extends Lambda<Integer> implements Function1<String, Integer> {
    public static final ModelNumberParser INSTANCE = new ModelNumberParser();

    private ModelNumberParser() {
      super(1);
    }

    @Override
    @NonNull
    public Integer invoke(@NonNull String it) {
      return Integer.parseInt(it);
    }
  }

  private static final class BooleanToOptional extends Lambda<Optional<Boolean>> implements Function1<Boolean, Optional<Boolean>> {
    public static final BooleanToOptional INSTANCE = new BooleanToOptional();

    private BooleanToOptional() {
      super(1);
    }

    @Override
    @NonNull
    public Optional<Boolean> invoke(@NonNull Boolean value) {
      return Optional.of(value);
    }
  }

  private static final class SetAlarmsErrorHandler extends Lambda<CompletableSource> implements Function1<Throwable, CompletableSource> {
    public static final SetAlarmsErrorHandler INSTANCE = new SetAlarmsErrorHandler();

    private SetAlarmsErrorHandler() {
      super(1);
    }

    @Override
    @NonNull
    public CompletableSource invoke(@NonNull Throwable throwable) {
      // Only the "not supported on this device" case is treated as success; everything else is
      // re-emitted unchanged.
      return throwable instanceof NoSuchMethodForThisDeviceException
        ? Completable.complete()
        : Completable.error(throwable);
    }
  }

  private static final class DeleteActivitiesErrorHandler extends Lambda<CompletableSource> implements Function1<Throwable, CompletableSource> {
    public static final DeleteActivitiesErrorHandler INSTANCE = new DeleteActivitiesErrorHandler();

    private DeleteActivitiesErrorHandler() {
      super(1);
    }

    @Override
    @NonNull
    public CompletableSource invoke(@NonNull Throwable it) {
      // The throwable is logged before being discarded, since returning complete() hides it from
      // the caller.
      Logger.logThrowable("GeonauteSdkManagerImpl", "deleteAllActivitiesFromDevice, ignore this error", it);
      return Completable.complete();
    }
  }

  private static final class AlarmsToOptional extends Lambda<Optional<List<WatchAlarm>>> implements Function1<List<WatchAlarm>, Optional<List<WatchAlarm>>> {
    public static final AlarmsToOptional INSTANCE = new AlarmsToOptional();

    private AlarmsToOptional() {
      super(1);
    }

    @Override
    @NonNull
    public Optional<List<WatchAlarm>> invoke(@NonNull List<WatchAlarm> value) {
      return Optional.of(value);
    }
  }

  private static final class ProductSettingsCompleter extends Lambda<CompletableSource> implements Function1<String, CompletableSource> {
    public static final ProductSettingsCompleter INSTANCE = new ProductSettingsCompleter();

    private ProductSettingsCompleter() {
      super(1);
    }

    @Override
    @NonNull
    public CompletableSource invoke(@NonNull String it) {
      return Completable.complete();
    }
  }

  private static final class PutTimeErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final PutTimeErrorLogger INSTANCE = new PutTimeErrorLogger();

    private PutTimeErrorLogger() {
      super(1);
    }

    public void logError(@NonNull Throwable error) {
      // Only error.toString() is carried into the new Exception, so the logged exception has its
      // own stack trace rather than the original one.
      Logger.logError("GeonauteSdkManagerImpl", "putTime error", new Exception(error.toString()));
    }

    @Override
    public Unit invoke(Throwable error) {
      logError(error);
      // Function1 requires a return value, and Unit.INSTANCE is the Kotlin equivalent of void.
      return Unit.INSTANCE;
    }
  }

  /**
   * Bound to exactly one SingleEmitter, it translates connection callbacks into that emitter's
   * single terminal event. Connecting and disconnecting progress callbacks are ignored.
   */
  private static final class ConnectionCallbackEmitter implements IConnectionListener {

    @NonNull
    private final SingleEmitter<SdkGenericDevice> emitter;

    ConnectionCallbackEmitter(@NonNull SingleEmitter<SdkGenericDevice> emitter) {
      this.emitter = emitter;
    }

    @Override
    public void onConnecting() {
      // do nothing
    }

    @Override
    public void onConnected(@NonNull SdkGenericDevice sdkGenericDevice) {
      Logger.info("GeonauteSdkManagerImpl", "Connect onConnected...");
      // Both onConnected and onAlreadyConnected end the Single successfully with the device, so
      // callers do not need to distinguish the two cases.
      emitter.onSuccess(sdkGenericDevice);
    }

    @Override
    public void onAlreadyConnected(@NonNull SdkGenericDevice sdkGenericDevice) {
      Logger.info("GeonauteSdkManagerImpl", "Connect already connected...");
      emitter.onSuccess(sdkGenericDevice);
    }

    @Override
    public void onDisconnecting() {
      // do nothing
    }

    @Override
    public void onDisconnected() {
      // After onSuccess, or after the subscriber disposes, the emitter reports itself disposed. A
      // later disconnect is then ignored instead of being sent as an undeliverable error to
      // RxJava's global error handler.
      if (!emitter.isDisposed()) {
        emitter.onError(new Throwable());
      }
    }

    @Override
    public void onError(CustomException sdkError) {
      if (!emitter.isDisposed()) {
        // Connect errors are replaced by DeviceConnectionException so callers can recognise them
        // by type; other SDK errors are passed through as the original CustomException.
        if (sdkError.getErrorType() == SdkError.SDKERROR_CONNECT_ERROR) {
          emitter.onError(new DeviceConnectionException());
        } else {
          emitter.onError(sdkError);
        }

      }
    }
  }

  /**
   * Empty holder, reachable through the static Companion field.
   */
  public static final class Companion {

  }

}
