package unnamed;

/**
 * Supplies an ActivityModifier built by the module from the DatabaseActivitiesManager that
 * contextProvider yields.
 */
public final class ForecastProvider implements z72<ActivityModifier> {
    public final ForecastModule provider;
    public final mo6<DatabaseActivitiesManager> contextProvider;

    public ForecastProvider(ForecastModule forecastModule, mo6<DatabaseActivitiesManager> provider) {
        this.provider = forecastModule;
        this.contextProvider = provider;
    }

    public static ForecastProvider create(ForecastModule forecastModule, mo6<DatabaseActivitiesManager> provider) {
        return new ForecastProvider(forecastModule, provider);
    }

    public static ActivityModifier provide(ForecastModule forecastModule, DatabaseActivitiesManager databaseActivitiesManager) {
        return jd6.e(forecastModule.provideActivityModifier(databaseActivitiesManager));
    }

    @Override
    public ActivityModifier get() {
        // The manager is fetched from contextProvider on every get() call, not held from
        // construction.
        return provide(this.provider, this.contextProvider.get());
    }
}
