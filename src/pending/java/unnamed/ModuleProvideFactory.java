package unnamed;

import dagger.internal.Factory;

/**
 * Factory that resolves the four dependencies on each get() and asks the module for a
 * WeatherRepository.
 */
public final class ModuleProvideFactory implements Factory<WeatherRepository> {
   public final Module module;
   public final Provider2<LocationHelper> locationHelperProvider;
   public final Provider2<IdoWeatherForecastServiceManager> weatherForecastServiceManagerProvider;
   public final Provider2<FirebaseAnalyticsManager> analyticsManagerProvider;
   public final Provider2<PreferencesAppManager> preferencesAppManagerProvider;

   /**
    * The module and providers are stored as given; nothing is resolved until get() is called.
    */
   public ModuleProvideFactory(Module module, Provider2<LocationHelper> locationHelperProvider, Provider2<IdoWeatherForecastServiceManager> weatherForecastServiceManagerProvider, Provider2<FirebaseAnalyticsManager> analyticsManagerProvider, Provider2<PreferencesAppManager> preferencesAppManagerProvider) {
      super();
      this.module = module;
      this.locationHelperProvider = locationHelperProvider;
      this.weatherForecastServiceManagerProvider = weatherForecastServiceManagerProvider;
      this.analyticsManagerProvider = analyticsManagerProvider;
      this.preferencesAppManagerProvider = preferencesAppManagerProvider;
   }

   public static ModuleProvideFactory create(Module module, Provider2<LocationHelper> locationHelperProvider, Provider2<IdoWeatherForecastServiceManager> weatherForecastServiceManagerProvider, Provider2<FirebaseAnalyticsManager> analyticsManagerProvider, Provider2<PreferencesAppManager> preferencesAppManagerProvider) {
      return new ModuleProvideFactory(module, locationHelperProvider, weatherForecastServiceManagerProvider, analyticsManagerProvider, preferencesAppManagerProvider);
   }

   public static WeatherRepository provideInstance(Module module, LocationHelper locationHelper, IdoWeatherForecastServiceManager weatherForecastServiceManager, FirebaseAnalyticsManager analyticsManager, PreferencesAppManager preferencesAppManager) {
      // Throws if the module returns null, so callers always receive a repository.
      return ClientPreconditions.checkNotNull(module.provideWeatherRepository(locationHelper, weatherForecastServiceManager, analyticsManager, preferencesAppManager));
   }

   @Override
   public WeatherRepository get() {
      // Each call fetches fresh dependencies from the providers, so whether the repository is
      // shared depends on the module and those providers.
      return ModuleProvideFactory.provideInstance(this.module, this.locationHelperProvider.get(), this.weatherForecastServiceManagerProvider.get(), this.analyticsManagerProvider.get(), this.preferencesAppManagerProvider.get());
   }
}
