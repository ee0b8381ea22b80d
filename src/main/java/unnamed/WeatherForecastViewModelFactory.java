/*
 * Builds a WeatherForecastViewModel by passing the application, location helper and both forecast
 * use cases to the module's provideViewModel, then returns the result.
 */
package unnamed;

import dagger.internal.Preconditions;

import android.app.Application;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.weather.WeatherForecastViewModel;

public final class WeatherForecastViewModelFactory implements ClientSupplier<WeatherForecastViewModel> {
    public static WeatherForecastViewModel provideWeatherForecastViewModel(WeatherForecastModule module, Application context,
                                                                           LocationHelper locationHelper, HistoricWeatherForecastUseCase historicWeatherForecast, WeatherForecastUseCase weatherForecast) {
        // Dagger's checkNotNullFromProvides throws if the module returns null, so callers never
        // receive a null view model.
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(context, locationHelper, historicWeatherForecast, weatherForecast));
    }
}
