package unnamed;

import android.content.Context;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.log.Logger;

import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.sdklayer.devices.SdkFamilyDeviceType;

import io.reactivex.Completable;

import java.lang.ref.WeakReference;

/**
 * Picks the custom settings of a device by its family. IDO watches get the weather forecast (when
 * weather is on in the watch) and the online AGPS fast fix; the other families have none (null).
 */
public final class CustomSettingsStrategyBuilder {
    public final WeakReference<Context> contextReference;
    public final WeatherRepository fetchIdoWeatherForecastUseCase;
    public final UpgradeFastFixIdoUseCase upgradeOnlineFastFixIdoUseCase;
    public final DeviceConnectionChecker isWeatherEnabledOnDeviceUseCase;

    public CustomSettingsStrategyBuilder(WeakReference<Context> contextReference, WeatherRepository fetchIdoWeatherForecastUseCase, UpgradeFastFixIdoUseCase upgradeOnlineFastFixIdoUseCase, DeviceConnectionChecker isWeatherEnabledOnDeviceUseCase) {
        this.contextReference = contextReference;
        this.fetchIdoWeatherForecastUseCase = fetchIdoWeatherForecastUseCase;
        this.upgradeOnlineFastFixIdoUseCase = upgradeOnlineFastFixIdoUseCase;
        this.isWeatherEnabledOnDeviceUseCase = isWeatherEnabledOnDeviceUseCase;
    }

    public CustomSettingsStrategy build(UserDeviceSdk userDevice) {
        SdkDeviceType deviceType = userDevice.getSdkDeviceType();
        if (deviceType != null && deviceType.getFamily() == SdkFamilyDeviceType.IDO) {
            return this::applyIdoSettings;
        }
        return null;
    }

    /**
     * Weather first, then the fast fix. Neither is needed for the sync itself, so a failure of
     * either is logged and the sync goes on.
     */
    public final Completable applyIdoSettings(SdkManager sdkManager, SdkGenericDevice genericDevice, UserDeviceSdk userDevice) {
        Completable weather = isWeatherEnabledOnDeviceUseCase.observeDeviceConnected(genericDevice)
                .flatMapCompletable(weatherEnabled -> weatherEnabled
                        ? fetchIdoWeatherForecastUseCase.fetchWeather().flatMapCompletable(sdkWeather -> sdkManager.sendWeatherInfo(genericDevice, sdkWeather))
                        : Completable.complete())
                .doOnError(throwable -> Logger.logThrowable("CustomSettingsStrategyBuilder", "weather not sent", throwable))
                .onErrorComplete();
        Context context = contextReference.get();
        Completable fastFix = context == null ? Completable.complete()
                : upgradeOnlineFastFixIdoUseCase.execute(genericDevice, context).ignoreElements()
                .doOnError(throwable -> Logger.logThrowable("CustomSettingsStrategyBuilder", "fast fix not sent", throwable))
                .onErrorComplete();
        return weather.andThen(fastFix);
    }
}
