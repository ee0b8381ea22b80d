/*
 * Dagger factory that builds a WeatherRepository from the feature module and four injected
 * dependencies.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

/**
 * get resolves every provider on each call and passes the results to the module. Whether repeated
 * calls return new objects therefore depends on the module and the providers, not on this class.
 */
public final class ModuleProvideFactory implements Factory<WeatherRepository> {
   public final FeatureModule module;
   public final Provider<LocationHelper> locationHelperProvider;
   public final Provider<IdoWeatherForecastServiceManager> weatherForecastServiceManagerProvider;
   public final Provider<FirebaseAnalyticsManager> analyticsManagerProvider;
   public final Provider<PreferencesAppManager> preferencesAppManagerProvider;

   public ModuleProvideFactory(FeatureModule module, Provider<LocationHelper> locationHelperProvider, Provider<IdoWeatherForecastServiceManager> weatherForecastServiceManagerProvider, Provider<FirebaseAnalyticsManager> analyticsManagerProvider, Provider<PreferencesAppManager> preferencesAppManagerProvider) {
      super();
      this.module = module;
      this.locationHelperProvider = locationHelperProvider;
      this.weatherForecastServiceManagerProvider = weatherForecastServiceManagerProvider;
      this.analyticsManagerProvider = analyticsManagerProvider;
      this.preferencesAppManagerProvider = preferencesAppManagerProvider;
   }

   /**
    * Static creator that only stores the module and providers. No dependency is resolved until get
    * is called.
    */
   public static ModuleProvideFactory create(FeatureModule module, Provider<LocationHelper> locationHelperProvider, Provider<IdoWeatherForecastServiceManager> weatherForecastServiceManagerProvider, Provider<FirebaseAnalyticsManager> analyticsManagerProvider, Provider<PreferencesAppManager> preferencesAppManagerProvider) {
      return new ModuleProvideFactory(module, locationHelperProvider, weatherForecastServiceManagerProvider, analyticsManagerProvider, preferencesAppManagerProvider);
   }

   /**
    * Delegates construction to the module's createWeatherSyncUseCase. Preconditions.checkNotNull
    * throws NullPointerException if the module returns null, so a repository is never handed out
    * as null.
    */
   public static WeatherRepository provideInstance(FeatureModule module, LocationHelper locationHelper, IdoWeatherForecastServiceManager weatherForecastServiceManager, FirebaseAnalyticsManager analyticsManager, PreferencesAppManager preferencesAppManager) {
      return Preconditions.checkNotNull(module.createWeatherSyncUseCase(locationHelper, weatherForecastServiceManager, analyticsManager, preferencesAppManager));
   }

   @Override
   public WeatherRepository get() {
      // Providers are resolved in parameter order: location, forecast service, analytics, then
      // preferences.
      return ModuleProvideFactory.provideInstance(this.module, this.locationHelperProvider.get(), this.weatherForecastServiceManagerProvider.get(), this.analyticsManagerProvider.get(), this.preferencesAppManagerProvider.get());
   }
}
