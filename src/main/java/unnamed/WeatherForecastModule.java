/*
 * The view model is built only from the four arguments passed in: the application context, the
 * location helper, and the historic and city-search use cases. The module keeps nothing between
 * calls.
 */
package unnamed;

import android.app.Application;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.weather.WeatherForecastViewModel;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class WeatherForecastModule {

    public WeatherForecastViewModel provideViewModel(Application context, LocationHelper locationHelper, HistoricWeatherForecastUseCase historicWeatherForecast, WeatherForecastUseCase weatherForecast) {
        return new WeatherForecastViewModel(context, locationHelper, historicWeatherForecast, weatherForecast);
    }
}
