/*
 * Holds what the location settings screen works with: the application, the stored preferences, the
 * location helper, and the historic and current weather-forecast use cases. Each field is final
 * and set once by the constructor, in the order its parameters arrive.
 */
package unnamed;

import android.app.Application;

public class LocationSettingsViewModel {
    public final Application application;
    public final PreferencesAppManager preferencesAppManager;
    public final LocationHelper locationHelper;
    public final HistoricWeatherForecastUseCase historicWeatherForecastUseCase;
    public final WeatherForecastUseCase weatherForecastUseCase;

    public LocationSettingsViewModel(Application application, PreferencesAppManager preferencesAppManager, LocationHelper locationHelper, HistoricWeatherForecastUseCase historicWeatherForecastUseCase, WeatherForecastUseCase weatherForecastUseCase) {
        this.application = application;
        this.preferencesAppManager = preferencesAppManager;
        this.locationHelper = locationHelper;
        this.historicWeatherForecastUseCase = historicWeatherForecastUseCase;
        this.weatherForecastUseCase = weatherForecastUseCase;
    }
}
