/*
 * Dagger Factory for DailyActivityLinkDataModifier. The field named provider holds the
 * ForecastModule and contextProvider supplies the DatabaseActivitiesManager, and get() joins them
 * through the static provide.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies an DailyActivityLinkDataModifier built by the module from the DatabaseActivitiesManager that
 * contextProvider yields.
 */
public final class ForecastProvider implements Factory<DailyActivityLinkDataModifier> {
    public final ForecastModule provider;
    public final Provider<DatabaseActivitiesManager> contextProvider;

    public ForecastProvider(ForecastModule forecastModule, Provider<DatabaseActivitiesManager> provider) {
        this.provider = forecastModule;
        this.contextProvider = provider;
    }

    public static ForecastProvider create(ForecastModule forecastModule, Provider<DatabaseActivitiesManager> provider) {
        return new ForecastProvider(forecastModule, provider);
    }

    public static DailyActivityLinkDataModifier provide(ForecastModule forecastModule, DatabaseActivitiesManager databaseActivitiesManager) {
        // checkNotNullFromProvides throws if provideActivityModifier returns null, so get() never
        // hands out null.
        return Preconditions.checkNotNullFromProvides(forecastModule.provideActivityModifier(databaseActivitiesManager));
    }

    @Override
    public DailyActivityLinkDataModifier get() {
        // Nothing is cached here: each get() asks contextProvider again and calls the module
        // again.
        return provide(this.provider, this.contextProvider.get());
    }
}
