/*
 * Weather forecast view model for quick-settings mode. Loading reads the stored device settings,
 * keeps them in appDeviceSettings and configures the base view model with their weather location.
 * Saving writes the forecast toggle and temperature format as temporary preferences. When a
 * location was chosen, saving also stores it back into the same settings object. loadQuickSettings
 * must run before a save that carries a location, or the uninitialized-property exception is
 * thrown.
 */
package unnamed;

import io.reactivex.Completable;
import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.weather.WeatherForecastViewModel;

public final class WeatherForecastQuickViewModel extends WeatherForecastViewModel {

    /**
     * Set by loadQuickSettings and reused by saveSettings, so a save writes back the object it
     * loaded with only its weather location replaced.
     */
    public DeviceSettings appDeviceSettings;

    public final PreferencesAppManager preferencesAppManager;


    public WeatherForecastQuickViewModel(
        Application application,
        PreferencesAppManager preferencesAppManager,
        LocationHelper locationManager,
        HistoricWeatherForecastUseCase fetchCityFromUserPositionUseCase,
        WeatherForecastUseCase fetchCityFromNameUseCase
    ) {
        // Java requires the superclass constructor to come first, so the null checks below run
        // only after it.
        super(application, locationManager, fetchCityFromUserPositionUseCase, fetchCityFromNameUseCase);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        Intrinsics.checkNotNullParameter(fetchCityFromUserPositionUseCase, "fetchCityFromUserPositionUseCase");
        Intrinsics.checkNotNullParameter(fetchCityFromNameUseCase, "fetchCityFromNameUseCase");

        this.preferencesAppManager = preferencesAppManager;
    }

    public UserDeviceSdk userDeviceSdk;

    /**
     * Default-argument helper: mask bit 1 replaces quickSettingsRequestShow with false and bit 2
     * replaces emptyFieldId with 0. For example, mask 3 calls loadQuickSettings(false, 0,
     * userDeviceSdk). The handler is ignored.
     */
    public static void loadQuickSettingsWithDefaults(WeatherForecastQuickViewModel viewModel, boolean quickSettingsRequestShow,
            int emptyFieldId, UserDeviceSdk userDeviceSdk, int mask, Object handler) {
        viewModel.loadQuickSettings((mask & 1) != 0 ? false : quickSettingsRequestShow, (mask & 2) != 0 ? 0 : emptyFieldId, userDeviceSdk);
    }

    public final void loadQuickSettings(final boolean quickSettingsRequestShow, int emptyFieldId, UserDeviceSdk userDeviceSdk) {
        Intrinsics.checkNotNullParameter(userDeviceSdk, "userDeviceSdk");
        // Settings are read again on every load; a null result fails the not-null check before the
        // later guard is reached.
        DeviceSettings settings = preferencesAppManager.getDeviceSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "getDeviceSettings(...)");
        appDeviceSettings = settings;
        if (settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appDeviceSettings");
            settings = null;
        }
        DeviceSettingsData data;
        data = settings.getWeatherLocation();
        // Configures the base view model in quick-settings mode, with the stored weather location
        // as its starting value.
        super.configure((WeatherForecastViewModel.Mode.QUICK_SETTINGS), quickSettingsRequestShow, emptyFieldId, data);

        this.userDeviceSdk = userDeviceSdk;
    }

    public final Completable saveSettings() {
        // The result built by the base view model supplies both the forecast flags and the chosen
        // location.
        WeatherForecastResult result = createResult();

        // Silently save weather forecast settings
        preferencesAppManager.setTmpWeatherForecastSettings(result.isWeatherForecastEnabled(),result.getTemperatureFormatIndex());

        // save weather location in the application preference manager
        DeviceSettingsData deviceSettingsData = result.getWeatherLocation();

        // The location is written only when one was chosen; otherwise the stored device settings
        // stay untouched.
        if (deviceSettingsData != null) {
            if (appDeviceSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appDeviceSettings");
            }
            appDeviceSettings.setWeatherLocation(deviceSettingsData);
            if (appDeviceSettings == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appDeviceSettings");
            }
            preferencesAppManager.setDeviceSettings(appDeviceSettings);
        }

        // All writes above happen synchronously, so the returned Completable is already complete
        // and does no further work.
        Completable completable = Completable.complete();
        Intrinsics.checkNotNullExpressionValue(completable, "complete(...)");
        return completable;
    }

}
