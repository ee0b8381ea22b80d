/*
 * Static factory with no state: each create call passes its arguments to the module in the same
 * order and returns the view model the module builds, a new one per call.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Preconditions;

/**
 * Builds the object through LocationSettingsModule.provideLocationSettingsViewModel; a null from the module fails here.
 */
public final class LocationSettingsViewModelFactory {
    public static LocationSettingsViewModel create(LocationSettingsModule module, Application application, PreferencesAppManager preferencesAppManager, LocationHelper locationHelper, HistoricWeatherForecastUseCase historicWeatherForecastUseCase, WeatherForecastUseCase weatherForecastUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideLocationSettingsViewModel(application, preferencesAppManager, locationHelper, historicWeatherForecastUseCase, weatherForecastUseCase));
    }
}
