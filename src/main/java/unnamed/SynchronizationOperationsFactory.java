/*
 * Dagger factory for the synchronization operations. It holds the module and one provider per
 * dependency, fourteen in all. get reads every provider in the order of the provide signature and
 * hands the values, with the module, to provide. provide calls the module's createOperations and
 * rejects a null result. create is only a static constructor, and nothing is cached, so each get
 * asks every provider again.
 */
package unnamed;

import android.content.Context;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link SynchronizationOperations} built by {@link ComponentFactory#createOperations}; nothing is cached here.
 */
public final class SynchronizationOperationsFactory implements Factory<SynchronizationOperations> {
    /**
     * The module whose createOperations builds the result; get passes it to provide as the
     * instance.
     */
    public final ComponentFactory module;
    public final Provider<Context> contextProvider;
    public final Provider<SdkManager> sdkManagerProvider;
    public final Provider<AccountRequestsManager> accountRequestsManagerProvider;
    public final Provider<AccountProvider> accountProviderProvider;
    public final Provider<DatabaseDeviceManager> databaseDeviceManagerProvider;
    public final Provider<LinkdataRepository> linkdataRepositoryProvider;
    public final Provider<DatabaseUserManager> databaseUserManagerProvider;
    public final Provider<PreferencesAppManager> preferencesAppManagerProvider;
    public final Provider<DailyActivityLinkDataModifier> activityModifierProvider;
    public final Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider;
    public final Provider<ActivityUploadAndMerge> activityUploadAndMergeProvider;
    public final Provider<LocationHelper> locationHelperProvider;
    public final Provider<FirmwareUpgradeManager> firmwareUpgradeManagerProvider;
    public final Provider<CustomSettingsStrategyBuilder> customSettingsStrategyBuilderProvider;

    /**
     * Only stores the providers; none is called here, so creating the factory creates no
     * dependency.
     */
    public SynchronizationOperationsFactory(ComponentFactory module, Provider<Context> contextProvider, Provider<SdkManager> sdkManagerProvider, Provider<AccountRequestsManager> accountRequestsManagerProvider, Provider<AccountProvider> accountProviderProvider, Provider<DatabaseDeviceManager> databaseDeviceManagerProvider, Provider<LinkdataRepository> linkdataRepositoryProvider, Provider<DatabaseUserManager> databaseUserManagerProvider, Provider<PreferencesAppManager> preferencesAppManagerProvider, Provider<DailyActivityLinkDataModifier> activityModifierProvider, Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider, Provider<ActivityUploadAndMerge> activityUploadAndMergeProvider, Provider<LocationHelper> locationHelperProvider, Provider<FirmwareUpgradeManager> firmwareUpgradeManagerProvider, Provider<CustomSettingsStrategyBuilder> customSettingsStrategyBuilderProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.sdkManagerProvider = sdkManagerProvider;
        this.accountRequestsManagerProvider = accountRequestsManagerProvider;
        this.accountProviderProvider = accountProviderProvider;
        this.databaseDeviceManagerProvider = databaseDeviceManagerProvider;
        this.linkdataRepositoryProvider = linkdataRepositoryProvider;
        this.databaseUserManagerProvider = databaseUserManagerProvider;
        this.preferencesAppManagerProvider = preferencesAppManagerProvider;
        this.activityModifierProvider = activityModifierProvider;
        this.databaseActivitiesManagerProvider = databaseActivitiesManagerProvider;
        this.activityUploadAndMergeProvider = activityUploadAndMergeProvider;
        this.locationHelperProvider = locationHelperProvider;
        this.firmwareUpgradeManagerProvider = firmwareUpgradeManagerProvider;
        this.customSettingsStrategyBuilderProvider = customSettingsStrategyBuilderProvider;
    }

    /**
     * Static entry point for the component; it returns a new factory each time and builds nothing
     * yet.
     */
    public static SynchronizationOperationsFactory create(ComponentFactory module, Provider<Context> contextProvider, Provider<SdkManager> sdkManagerProvider, Provider<AccountRequestsManager> accountRequestsManagerProvider, Provider<AccountProvider> accountProviderProvider, Provider<DatabaseDeviceManager> databaseDeviceManagerProvider, Provider<LinkdataRepository> linkdataRepositoryProvider, Provider<DatabaseUserManager> databaseUserManagerProvider, Provider<PreferencesAppManager> preferencesAppManagerProvider, Provider<DailyActivityLinkDataModifier> activityModifierProvider, Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider, Provider<ActivityUploadAndMerge> activityUploadAndMergeProvider, Provider<LocationHelper> locationHelperProvider, Provider<FirmwareUpgradeManager> firmwareUpgradeManagerProvider, Provider<CustomSettingsStrategyBuilder> customSettingsStrategyBuilderProvider) {
        return new SynchronizationOperationsFactory(module, contextProvider, sdkManagerProvider, accountRequestsManagerProvider, accountProviderProvider, databaseDeviceManagerProvider, linkdataRepositoryProvider, databaseUserManagerProvider, preferencesAppManagerProvider, activityModifierProvider, databaseActivitiesManagerProvider, activityUploadAndMergeProvider, locationHelperProvider, firmwareUpgradeManagerProvider, customSettingsStrategyBuilderProvider);
    }

    /**
     * Static, so a component that already holds all fourteen values can build the operations
     * without a factory instance. The arguments go to createOperations in the same order, and its
     * result must not be null.
     */
    public static SynchronizationOperations provide(ComponentFactory instance, Context context, SdkManager sdkManager, AccountRequestsManager accountRequestsManager, AccountProvider accountProvider, DatabaseDeviceManager databaseDeviceManager, LinkdataRepository linkdataRepository, DatabaseUserManager databaseUserManager, PreferencesAppManager preferencesAppManager, DailyActivityLinkDataModifier activityModifier, DatabaseActivitiesManager databaseActivitiesManager, ActivityUploadAndMerge activityUploadAndMerge, LocationHelper locationHelper, FirmwareUpgradeManager firmwareUpgradeManager, CustomSettingsStrategyBuilder customSettingsStrategyBuilder) {
        return Preconditions.checkNotNullFromProvides(instance.createOperations(context, sdkManager, accountRequestsManager, accountProvider, databaseDeviceManager, linkdataRepository, databaseUserManager, preferencesAppManager, activityModifier, databaseActivitiesManager, activityUploadAndMerge, locationHelper, firmwareUpgradeManager, customSettingsStrategyBuilder));
    }

    @Override
    public SynchronizationOperations get() {
        // The providers are called left to right, so any provider with side effects runs in this
        // order. Reordering the parameters of provide changes when each dependency is created.
        return provide(module, contextProvider.get(), sdkManagerProvider.get(), accountRequestsManagerProvider.get(), accountProviderProvider.get(), databaseDeviceManagerProvider.get(), linkdataRepositoryProvider.get(), databaseUserManagerProvider.get(), preferencesAppManagerProvider.get(), activityModifierProvider.get(), databaseActivitiesManagerProvider.get(), activityUploadAndMergeProvider.get(), locationHelperProvider.get(), firmwareUpgradeManagerProvider.get(), customSettingsStrategyBuilderProvider.get());
    }
}
