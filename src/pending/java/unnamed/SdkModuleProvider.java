/*
 * Provider method that builds the weather forecast quick view model from five dependencies through
 * an injected factory.
 */
package unnamed;

import android.app.Application;

public final class SdkModuleProvider implements Factory<WeatherForecastQuickViewModel> {

    public static WeatherForecastQuickViewModel provide(CityFinderFactory factory, Application application, PreferencesAppManager preferencesAppManager, LocationHelper locationHelper, WeatherTileAnalyticsHelper weatherTileAnalyticsHelper, WeatherTileAnalyticsData weatherTileAnalyticsData) {
        // The factory's result passes through checkNotNullFromProvides before it is returned.
        return ClientPreconditions.checkNotNullFromProvides(factory.create(
                application,
                preferencesAppManager,
                locationHelper,
                weatherTileAnalyticsHelper,
                weatherTileAnalyticsData
        ));
    }

}
