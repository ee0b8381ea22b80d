/*
 * Builds a WeatherForecastQuickViewModel from an Application, a preferences manager, a location
 * helper and two fetch use cases, checking each argument for null before forwarding it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

/**
 * Has no fields, so one instance can serve any number of create calls.
 */
public final class CityFinderFactory {
    /**
     * Each call returns a new WeatherForecastQuickViewModel. All five arguments must be non-null
     * and are passed in the same order.
     */
    public final WeatherForecastQuickViewModel create(Application application, PreferencesAppManager preferencesAppManager, LocationHelper locationManager, FetchCityFromPositionUseCase fetchCityFromUserPositionUseCase, FetchCityFromNameUseCase fetchCityFromNameUseCase) {
        // The checks run in parameter order, so when several arguments are null the exception
        // names the first one.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        Intrinsics.checkNotNullParameter(fetchCityFromUserPositionUseCase, "fetchCityFromUserPositionUseCase");
        Intrinsics.checkNotNullParameter(fetchCityFromNameUseCase, "fetchCityFromNameUseCase");
        return new WeatherForecastQuickViewModel(application, preferencesAppManager, locationManager, fetchCityFromUserPositionUseCase, fetchCityFromNameUseCase);
    }
}
