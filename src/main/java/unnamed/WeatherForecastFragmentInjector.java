package unnamed;

/**
 * Sets the injected fields of WeatherForecastFragment; each call overwrites the field.
 */
public final class WeatherForecastFragmentInjector {

    public static void injectViewModel(WeatherForecastFragment instance, WeatherForecastQuickViewModel weatherForecastQuickViewModel) {
        instance.viewModel = weatherForecastQuickViewModel;
    }
}
