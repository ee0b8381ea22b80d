package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.weather.WeatherForecastViewModel;

/**
 * Sets the injected fields of WeatherForecastFragment; each call overwrites the field.
 */
public final class WeatherForecastFragmentInjector {

    public static void injectViewModel(WeatherForecastFragment instance, WeatherForecastViewModel weatherForecastViewModel) {
        instance.viewModel = weatherForecastViewModel;
    }
}
