/*
 * Device-settings step that, for a connected device, fetches a weather forecast and sends it to
 * the device, then runs an optional upgrade use case. Work starts on the IO scheduler, and the
 * forecast send goes through WeatherSaveAction. The context for the upgrade comes from a weak
 * reference, so this object does not keep it alive. Both stages swallow errors, so the returned
 * Completable never fails.
 */
package unnamed;

import io.reactivex.CompletableSource;
import io.reactivex.Completable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import dec.geo.sdk.sdklayer.SdkGenericDevice;

import java.lang.ref.WeakReference;

public final class WeatherForecastProvider implements CustomSettingsStrategy {
    public final WeakReference<Context> contextRef;
    public final WeatherRepository fetchForecastUseCase;
    public final UpgradeFastFixIdoUseCase weatherSource;
    public final DeviceConnectionChecker isWeatherEnabled;

    public WeatherForecastProvider(
        WeakReference<Context> context,
        WeatherRepository fetchIdoWeatherForecastUseCase,
        UpgradeFastFixIdoUseCase weatherSource,
        DeviceConnectionChecker isWeatherEnabledOnDevice
    ) {
        // weatherSource is not null-checked because apply treats a null source as "skip the
        // upgrade".
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fetchIdoWeatherForecastUseCase, "fetchIdoWeatherForecastUseCase");
        Intrinsics.checkNotNullParameter(isWeatherEnabledOnDevice, "isWeatherEnabledOnDevice");

        this.contextRef = context;
        this.fetchForecastUseCase = fetchIdoWeatherForecastUseCase;
        this.weatherSource = weatherSource;
        this.isWeatherEnabled = isWeatherEnabledOnDevice;
    }

    @Override
    public Completable apply(
        SdkManager sdkManager,
        SdkGenericDevice sdkGenericDevice,
        UserDeviceSdk userDevice
    ) {
        Intrinsics.checkNotNullParameter(sdkManager, "geonauteSdkManager");
        Intrinsics.checkNotNullParameter(sdkGenericDevice, "sdkGenericDevice");
        Intrinsics.checkNotNullParameter(userDevice, "userDevice");

        // Completing first on Schedulers.io() moves the subscription, and with it the connection
        // check and the forecast fetch, onto an IO thread.
        Maybe<Context> weatherMaybe = Completable.complete()
            .subscribeOn(Schedulers.io())
            .andThen(isWeatherEnabled.observeDeviceConnected(sdkGenericDevice))
            .flatMapCompletable(enabled -> {
                // When the checker reports false, the forecast step is skipped without error.
                if (enabled) {
                    Function1 saveAction = new WeatherSaveAction(sdkManager, sdkGenericDevice);
                    // The fetched forecast goes to WeatherSaveAction, whose Completable from
                    // sendWeatherInfo ends this step.
                    return fetchForecastUseCase.fetchWeather()
                        .flatMapCompletable(weather -> (CompletableSource) saveAction.invoke(weather));
                }
                return Completable.complete();
            })
            .onErrorComplete()
            .andThen(Maybe.fromCallable(() -> contextRef.get()));

        // The upgrade step is optional: without a source, or when it yields nothing, the stream completes empty.
        Completable result = weatherMaybe.flatMapObservable(context -> {
                // If the weak reference has been cleared, fromCallable yields an empty Maybe and
                // this lambda never runs, so the upgrade is skipped.
                if (weatherSource != null) {
                    Observable<Integer> upgrade = weatherSource.execute(sdkGenericDevice, context);
                    if (upgrade != null) {
                        // Only completion matters here: ignoreElements drops the emitted integers,
                        // and onErrorComplete turns an upgrade failure into completion.
                        return upgrade;
                    }
                }
                return Observable.<Integer>empty();
            })
            .ignoreElements()
            .onErrorComplete();

        Intrinsics.checkNotNullExpressionValue(result, "onErrorComplete(...)");


        return result;
    }
}
