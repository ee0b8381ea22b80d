/*
 * Dagger factory that turns a module and four providers into a CustomSettingsStrategyBuilder. get
 * pulls one value from each provider in turn and passes them to the static provide, which
 * delegates to the module and rejects a null result.
 */
package unnamed;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link CustomSettingsStrategyBuilder} built by {@link ComponentFactory#createCustomSettingsStrategyBuilder}; nothing is cached here.
 */
public final class CustomSettingsStrategyBuilderFactory implements Factory<CustomSettingsStrategyBuilder> {
    public final ComponentFactory module;
    public final Provider<Context> contextProvider;
    public final Provider<WeatherRepository> weatherRepositoryProvider;
    public final Provider<UpgradeFastFixIdoUseCase> upgradeFastFixIdoUseCaseProvider;
    public final Provider<DeviceConnectionChecker> deviceConnectionCheckerProvider;

    public CustomSettingsStrategyBuilderFactory(ComponentFactory module, Provider<Context> contextProvider, Provider<WeatherRepository> weatherRepositoryProvider, Provider<UpgradeFastFixIdoUseCase> upgradeFastFixIdoUseCaseProvider, Provider<DeviceConnectionChecker> deviceConnectionCheckerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.weatherRepositoryProvider = weatherRepositoryProvider;
        this.upgradeFastFixIdoUseCaseProvider = upgradeFastFixIdoUseCaseProvider;
        this.deviceConnectionCheckerProvider = deviceConnectionCheckerProvider;
    }

    /**
     * Same as the constructor: it only stores the arguments and resolves no provider yet.
     */
    public static CustomSettingsStrategyBuilderFactory create(ComponentFactory module, Provider<Context> contextProvider, Provider<WeatherRepository> weatherRepositoryProvider, Provider<UpgradeFastFixIdoUseCase> upgradeFastFixIdoUseCaseProvider, Provider<DeviceConnectionChecker> deviceConnectionCheckerProvider) {
        return new CustomSettingsStrategyBuilderFactory(module, contextProvider, weatherRepositoryProvider, upgradeFastFixIdoUseCaseProvider, deviceConnectionCheckerProvider);
    }

    /**
     * Usable without a factory instance when the caller already holds the four values.
     * checkNotNullFromProvides throws if the module returns null, so neither provide nor get ever
     * hands out null.
     */
    public static CustomSettingsStrategyBuilder provide(ComponentFactory instance, Context context, WeatherRepository weatherRepository, UpgradeFastFixIdoUseCase upgradeFastFixIdoUseCase, DeviceConnectionChecker deviceConnectionChecker) {
        return Preconditions.checkNotNullFromProvides(instance.createCustomSettingsStrategyBuilder(context, weatherRepository, upgradeFastFixIdoUseCase, deviceConnectionChecker));
    }

    @Override
    public CustomSettingsStrategyBuilder get() {
        // Providers are read in parameter order, context first, each time get runs. Whether they
        // hand out new or shared instances depends on how they were bound, not on this class.
        return provide(module, contextProvider.get(), weatherRepositoryProvider.get(), upgradeFastFixIdoUseCaseProvider.get(), deviceConnectionCheckerProvider.get());
    }
}
