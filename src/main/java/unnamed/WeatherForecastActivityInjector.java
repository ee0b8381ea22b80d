/*
 * A dependency-injection members injector. injectMembers takes one view model from the provider
 * and writes it into the activity's weatherViewModel field, so that field must be reachable from
 * this package. The static method does the same for a view model obtained elsewhere.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.weather.WeatherForecastActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.weather.WeatherForecastViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WeatherForecastActivityInjector implements MembersInjector<WeatherForecastActivity> {
    private final Provider<WeatherForecastViewModel> weatherForecastViewModelProvider;

    public WeatherForecastActivityInjector(Provider<WeatherForecastViewModel> weatherForecastViewModelProvider) {
        this.weatherForecastViewModelProvider = weatherForecastViewModelProvider;
    }

    @Override
    public void injectMembers(WeatherForecastActivity instance) {
        // The provider is asked again on each call, so injecting the same activity twice can
        // replace its view model with whatever the provider returns then.
        injectWeatherForecastViewModel(instance, weatherForecastViewModelProvider.get());
    }

    public static void injectWeatherForecastViewModel(WeatherForecastActivity instance, WeatherForecastViewModel weatherForecastViewModel) {
        instance.weatherViewModel = weatherForecastViewModel;
    }
}
