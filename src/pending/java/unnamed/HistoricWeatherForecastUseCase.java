package unnamed;

/**
 * Holds what the dependency graph hands to it: the location helper the weather forecast is looked
 * up with.
 */
public class HistoricWeatherForecastUseCase {
    public final LocationHelper locationHelper;

    public HistoricWeatherForecastUseCase(LocationHelper locationHelper) {
        this.locationHelper = locationHelper;
    }
}
