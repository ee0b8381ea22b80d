/*
 * Writes a view model into the fragment's viewModel field when injectMembers runs. The static
 * injectViewModel sets the field directly with any given instance, including one built outside the
 * provider.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WeatherForecastFragmentInjector implements MembersInjector<WeatherForecastFragment> {
    private final Provider<WeatherForecastQuickViewModel> viewModelProvider;

    public WeatherForecastFragmentInjector(Provider<WeatherForecastQuickViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(WeatherForecastFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(WeatherForecastFragment instance, WeatherForecastQuickViewModel weatherForecastQuickViewModel) {
        instance.viewModel = weatherForecastQuickViewModel;
    }
}
