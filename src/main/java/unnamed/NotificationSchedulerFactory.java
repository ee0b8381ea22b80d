/*
 * Dagger factory that builds a NotificationScheduler by passing seven dependencies to
 * ForecastModule.provideNotificationScheduler. Each dependency comes from its own provider. get()
 * reads every provider on each call and forwards the results to the static provide. A component
 * that already holds the instances can call provide directly and skip the providers. The module
 * instance is shared by every call, while each dependency comes from whatever its provider yields
 * at that moment.
 */
package unnamed;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the {@link NotificationScheduler} built by {@link ForecastModule#provideNotificationScheduler}; nothing is cached here.
 */
public final class NotificationSchedulerFactory implements Factory<NotificationScheduler> {
    /**
     * The module whose provider method builds each scheduler; it is the same module for every
     * get().
     */
    public final ForecastModule module;
    /**
     * There is one provider per argument of provideNotificationScheduler, in the same order; the
     * SynchronizationFlowManager one is the field named synchronizationFlowProvider.
     */
    public final Provider<FirmwareUpgradeManager> firmwareUpgradeManagerProvider;
    public final Provider<DeviceSyncService> deviceSyncServiceProvider;
    public final Provider<GeonauteSdkManager> geonauteSdkManagerProvider;
    public final Provider<LinkdataRepository> linkdataRepositoryProvider;
    public final Provider<DatabaseDeviceManager> databaseDeviceManagerProvider;
    public final Provider<SynchronizationFlowManager> synchronizationFlowProvider;
    public final Provider<AccountProvider> accountProviderProvider;

    /**
     * The constructor only stores references, so no dependency is created until get() runs.
     */
    public NotificationSchedulerFactory(ForecastModule module, Provider<FirmwareUpgradeManager> firmwareUpgradeManagerProvider, Provider<DeviceSyncService> deviceSyncServiceProvider, Provider<GeonauteSdkManager> geonauteSdkManagerProvider, Provider<LinkdataRepository> linkdataRepositoryProvider, Provider<DatabaseDeviceManager> databaseDeviceManagerProvider, Provider<SynchronizationFlowManager> synchronizationFlowProvider, Provider<AccountProvider> accountProviderProvider) {
        this.module = module;
        this.firmwareUpgradeManagerProvider = firmwareUpgradeManagerProvider;
        this.deviceSyncServiceProvider = deviceSyncServiceProvider;
        this.geonauteSdkManagerProvider = geonauteSdkManagerProvider;
        this.linkdataRepositoryProvider = linkdataRepositoryProvider;
        this.databaseDeviceManagerProvider = databaseDeviceManagerProvider;
        this.synchronizationFlowProvider = synchronizationFlowProvider;
        this.accountProviderProvider = accountProviderProvider;
    }

    /**
     * Static equivalent of the constructor, taking the same module and providers in the same
     * order.
     */
    public static NotificationSchedulerFactory create(ForecastModule module, Provider<FirmwareUpgradeManager> firmwareUpgradeManagerProvider, Provider<DeviceSyncService> deviceSyncServiceProvider, Provider<GeonauteSdkManager> geonauteSdkManagerProvider, Provider<LinkdataRepository> linkdataRepositoryProvider, Provider<DatabaseDeviceManager> databaseDeviceManagerProvider, Provider<SynchronizationFlowManager> synchronizationFlowProvider, Provider<AccountProvider> accountProviderProvider) {
        return new NotificationSchedulerFactory(module, firmwareUpgradeManagerProvider, deviceSyncServiceProvider, geonauteSdkManagerProvider, linkdataRepositoryProvider, databaseDeviceManagerProvider, synchronizationFlowProvider, accountProviderProvider);
    }

    public static NotificationScheduler provide(ForecastModule instance, FirmwareUpgradeManager firmwareUpgradeManager, DeviceSyncService deviceSyncService, GeonauteSdkManager geonauteSdkManager, LinkdataRepository linkdataRepository, DatabaseDeviceManager databaseDeviceManager, SynchronizationFlowManager synchronizationFlow, AccountProvider accountProvider) {
        // If the module returns null, Preconditions throws NullPointerException instead of letting
        // null reach the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideNotificationScheduler(firmwareUpgradeManager, deviceSyncService, geonauteSdkManager, linkdataRepository, databaseDeviceManager, synchronizationFlow, accountProvider));
    }

    @Override
    public NotificationScheduler get() {
        // All seven providers are queried on every call, so whether two schedulers share a
        // dependency depends on how each provider is scoped, not on this class.
        return provide(module, firmwareUpgradeManagerProvider.get(), deviceSyncServiceProvider.get(), geonauteSdkManagerProvider.get(), linkdataRepositoryProvider.get(), databaseDeviceManagerProvider.get(), synchronizationFlowProvider.get(), accountProviderProvider.get());
    }
}
