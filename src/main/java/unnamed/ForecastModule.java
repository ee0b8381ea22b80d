/*
 * Each method builds one object with new and passes its parameters straight to the constructor, so
 * the parameter lists decide how the services are wired together. The DeviceSyncService made here
 * is itself a parameter of provideNotificationScheduler, and DatabaseDeviceManager,
 * GeonauteSdkManager and AccountProvider feed several of the services. The module caches nothing,
 * so every call returns a new instance; any sharing depends on how the calling graph scopes these
 * methods.
 */
package unnamed;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;

/**
 * Provides the sync-side services of the application graph: the daily activity modifier, the
 * device sync service, the notification scheduler and the activity repository.
 */
public final class ForecastModule {

    public DailyActivityLinkDataModifier provideActivityModifier(DatabaseActivitiesManager databaseActivitiesManager) {
        return new DailyActivityLinkDataModifier(databaseActivitiesManager);
    }

    /**
     * Its result is an input of provideNotificationScheduler, so the graph has to build it before
     * the scheduler.
     */
    public DeviceSyncService provideDeviceSyncService(DatabaseDeviceManager databaseDeviceManager,
                                                      GeonauteSdkManager geonauteSdkManager,
                                                      AccountProvider accountProvider) {
        return new DeviceSyncService(databaseDeviceManager, geonauteSdkManager, accountProvider);
    }

    /**
     * Takes the most inputs in this module, joining the firmware upgrade manager, device sync, the
     * SDK manager, the linkdata source, device storage, the sync flow and the account.
     */
    public NotificationScheduler provideNotificationScheduler(FirmwareUpgradeManager firmwareUpgradeManager,
                                                              DeviceSyncService deviceSyncService,
                                                              GeonauteSdkManager geonauteSdkManager,
                                                              LinkdataRepository linkdataRepository,
                                                              DatabaseDeviceManager databaseDeviceManager,
                                                              SynchronizationFlowManager synchronizationFlowManager,
                                                              AccountProvider accountProvider) {
        // Arguments go in the same order as the parameters; every one has a distinct type.
        return new NotificationScheduler(firmwareUpgradeManager, deviceSyncService, geonauteSdkManager,
                linkdataRepository, databaseDeviceManager, synchronizationFlowManager, accountProvider);
    }

    /**
     * Combines the linkdata source and account with three separate database managers: activities,
     * devices and users.
     */
    public ActivityRepository provideActivityRepository(LinkdataRepository linkdataRepository, AccountProvider accountProvider,
                                                        DatabaseActivitiesManager databaseActivitiesManager,
                                                        DatabaseDeviceManager databaseDeviceManager,
                                                        DatabaseUserManager databaseUserManager) {
        return new ActivityRepository(linkdataRepository, accountProvider, databaseActivitiesManager,
                databaseDeviceManager, databaseUserManager);
    }
}
