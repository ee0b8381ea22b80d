/*
 * Sends the weather forecast to a device when a per-device Boolean check says so. apply subscribes
 * to the Single from observeDeviceConnected on an io thread. A true value fetches a Maybe of
 * SdkWeather and hands each item to WeatherInvoker, which sends it through SdkManager. A false
 * value, an empty Maybe, or any error in the check, fetch or send ends in plain completion.
 */
package unnamed;

import io.reactivex.CompletableSource;
import io.reactivex.Completable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import dec.geo.sdk.businesslayer.data.SdkWeather;
import dec.geo.sdk.sdklayer.SdkGenericDevice;

/**
 * Strategy to refresh weather forecast on the user device.
 */
public final class WeatherForecastRefresher implements CustomSettingsStrategy {

    private final WeatherRepository fetchIdoWeatherForecastUseCase;
    private final DeviceConnectionChecker isWeatherEnabledOnDevice;

    public WeatherForecastRefresher(WeatherRepository fetchIdoWeatherForecastUseCase,
                                    DeviceConnectionChecker isWeatherEnabledOnDevice) {
        // Null arguments fail fast, naming the parameter.
        Intrinsics.checkNotNullParameter(fetchIdoWeatherForecastUseCase, "fetchIdoWeatherForecastUseCase");
        Intrinsics.checkNotNullParameter(isWeatherEnabledOnDevice, "isWeatherEnabledOnDevice");
        this.fetchIdoWeatherForecastUseCase = fetchIdoWeatherForecastUseCase;
        this.isWeatherEnabledOnDevice = isWeatherEnabledOnDevice;
    }

    @Override
    public Completable apply(SdkManager sdkManager,
                                      dec.geo.sdk.sdklayer.SdkGenericDevice sdkGenericDevice,
                                      UserDeviceSdk userDevice) {
        Intrinsics.checkNotNullParameter(sdkManager, "geonauteSdkManager");
        Intrinsics.checkNotNullParameter(sdkGenericDevice, "sdkGenericDevice");
        Intrinsics.checkNotNullParameter(userDevice, "userDevice");
        // Starting from a completed Completable on Schedulers.io() makes andThen subscribe to the
        // check on an io thread.
        Single<Boolean> isWeatherEnabled = Completable.complete()
                .subscribeOn(Schedulers.io())
                .andThen(isWeatherEnabledOnDevice.observeDeviceConnected(sdkGenericDevice));

        // Local Function1 of arity one that maps the check's Boolean to the work to run. It
        // captures the apply arguments and the repository field.
        class WeatherEnabledCheck extends Lambda<CompletableSource> implements Function1<Boolean, CompletableSource> {
            WeatherEnabledCheck() {
                super(1);
            }

            @Override
            public final CompletableSource invoke(Boolean isWeatherEnabled) {
                CompletableSource completable;
                if (isWeatherEnabled) {
                    // If the Maybe completes empty, flatMapCompletable completes without sending
                    // anything.
                    final Maybe<SdkWeather> weatherMaybe = fetchIdoWeatherForecastUseCase.fetchWeather();
                    final Function1 weatherInvoker = new WeatherInvoker(sdkManager, sdkGenericDevice);

                    completable = weatherMaybe.flatMapCompletable((o) -> {
                        return (CompletableSource) weatherInvoker.invoke(o);
                    });

                } else {
                    // When the check is false, nothing is fetched and the result completes at
                    // once.
                    completable = Completable.complete();
                }

                return completable;
            }
        }

        Function1 weatherEnabledCheck = new WeatherEnabledCheck();
        // onErrorComplete turns every failure in the check, fetch or send into completion, so
        // callers of apply never see an error.
        final Completable weatherCompletable = isWeatherEnabled
                .flatMapCompletable((o) -> {
                    return mapToCompletable(weatherEnabledCheck, o);
                })
                .onErrorComplete();
        Intrinsics.checkNotNullExpressionValue(weatherCompletable, "onErrorComplete(...)");
        return weatherCompletable;
    }

    /**
     * Invokes the raw Function1 and casts its result, bridging the untyped function into
     * flatMapCompletable.
     */
    private static CompletableSource mapToCompletable(Function1 checkWeatherInvoker, Object enabled) {
        return (CompletableSource) checkWeatherInvoker.invoke(enabled);
    }
}
