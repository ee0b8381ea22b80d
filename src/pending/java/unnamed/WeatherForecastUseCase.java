package unnamed;

/**
 * Holds what the dependency graph hands to it: the location helper the weather forecast is looked
 * up with.
 */
public class WeatherForecastUseCase {
    public final LocationHelper locationHelper;

    public WeatherForecastUseCase(LocationHelper locationHelper) {
        this.locationHelper = locationHelper;
    }
}
