package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.weather.WeatherForecastActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.weather.WeatherForecastViewModel;

/**
 * Sets the injected fields of WeatherForecastActivity; each call overwrites the field.
 */
public final class WeatherForecastActivityInjector {

    public static void injectWeatherForecastViewModel(WeatherForecastActivity instance, WeatherForecastViewModel weatherForecastViewModel) {
        instance.weatherViewModel = weatherForecastViewModel;
    }
}
