/*
 * Module whose one method builds a LocationSettingsViewModel from the application, the stored
 * preferences, the location helper and the two weather-forecast use cases, passing them straight
 * to its constructor.
 */
package unnamed;

import android.app.Application;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class LocationSettingsModule {

    public LocationSettingsViewModel provideLocationSettingsViewModel(Application application, PreferencesAppManager preferencesAppManager, LocationHelper locationHelper, HistoricWeatherForecastUseCase historicWeatherForecastUseCase, WeatherForecastUseCase weatherForecastUseCase) {
        return new LocationSettingsViewModel(application, preferencesAppManager, locationHelper, historicWeatherForecastUseCase, weatherForecastUseCase);
    }
}
