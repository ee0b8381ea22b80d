/*
 * Holds four collaborators given at construction and, for each device passed to build, either
 * makes a new strategy from them or returns null. Callers must check for null before calling
 * apply. Every strategy built shares the same collaborator instances.
 */
package unnamed;

import android.content.Context;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;

import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.sdklayer.devices.SdkFamilyDeviceType;

import java.lang.ref.WeakReference;

/**
 * Picks the custom settings of a device by its family. IDO watches get the weather forecast (when
 * weather is on in the watch) and the online AGPS fast fix (WeatherForecastProvider); the other
 * families have none (null).
 */
public final class CustomSettingsStrategyBuilder {
    /**
     * Only a weak reference to the context is kept and passed on, so the builder does not by
     * itself keep the context alive.
     */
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
        // A device whose SDK type is null falls through to null like any non-IDO family, so an
        // unknown type raises no exception.
        if (deviceType != null && deviceType.getFamily() == SdkFamilyDeviceType.IDO) {
            // A new strategy is built on every call and nothing is cached between devices.
            return new WeatherForecastProvider(contextReference, fetchIdoWeatherForecastUseCase, upgradeOnlineFastFixIdoUseCase, isWeatherEnabledOnDeviceUseCase);
        }
        return null;
    }
}
