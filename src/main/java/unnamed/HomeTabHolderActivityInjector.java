/*
 * Fills seven fields of a HomeTabHolderActivity from seven providers. injectMembers asks each
 * provider for one object, in the order the fields are declared, and hands it to the matching
 * static method, which only assigns it. The static methods can also be called on their own to set
 * a single field. Several of them store into a field whose name differs from the method's, so the
 * field each one writes is given on it.
 */
package unnamed;

import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeTabHolderActivityInjector implements MembersInjector<HomeTabHolderActivity> {
    private final Provider<HomePresenter> presenterProvider;
    private final Provider<LinkdataRepository> linkdataRepositoryProvider;
    private final Provider<SynchronizationFlowManager> synchronizationManagerProvider;
    private final Provider<FirmwareUpgradeManager> firmwareUpgradeManagerProvider;
    private final Provider<NotificationScheduler> notificationSchedulerProvider;
    /**
     * Same type as synchronizationManagerProvider but a separate provider, asked separately, so
     * deviceStateSource and syncStateSource hold one object only if the bindings behind both
     * providers give the same one.
     */
    private final Provider<SynchronizationFlowManager> syncStateSourceProvider;
    private final Provider<PreferencesAppManager> userPreferencesProvider;

    public HomeTabHolderActivityInjector(
            Provider<HomePresenter> presenterProvider,
            Provider<LinkdataRepository> linkdataRepositoryProvider,
            Provider<SynchronizationFlowManager> synchronizationManagerProvider,
            Provider<FirmwareUpgradeManager> firmwareUpgradeManagerProvider,
            Provider<NotificationScheduler> notificationSchedulerProvider,
            Provider<SynchronizationFlowManager> syncStateSourceProvider,
            Provider<PreferencesAppManager> userPreferencesProvider) {
        this.presenterProvider = presenterProvider;
        this.linkdataRepositoryProvider = linkdataRepositoryProvider;
        this.synchronizationManagerProvider = synchronizationManagerProvider;
        this.firmwareUpgradeManagerProvider = firmwareUpgradeManagerProvider;
        this.notificationSchedulerProvider = notificationSchedulerProvider;
        this.syncStateSourceProvider = syncStateSourceProvider;
        this.userPreferencesProvider = userPreferencesProvider;
    }

    /**
     * Calling this again asks every provider anew and overwrites all seven fields.
     */
    @Override
    public void injectMembers(HomeTabHolderActivity instance) {
        // A provider that throws stops the run here, leaving the later fields unset.
        injectPresenter(instance, presenterProvider.get());
        injectLinkdataRepository(instance, linkdataRepositoryProvider.get());
        injectSynchronizationManager(instance, synchronizationManagerProvider.get());
        injectFirmwareUpgradeManager(instance, firmwareUpgradeManagerProvider.get());
        injectNotificationScheduler(instance, notificationSchedulerProvider.get());
        injectSyncStateSource(instance, syncStateSourceProvider.get());
        injectUserPreferences(instance, userPreferencesProvider.get());
    }

    public static void injectPresenter(HomeTabHolderActivity instance, HomePresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Writes the activity's sessionManager field.
     */
    public static void injectLinkdataRepository(HomeTabHolderActivity instance, LinkdataRepository linkdataRepository) {
        instance.sessionManager = linkdataRepository;
    }

    /**
     * Writes the activity's deviceStateSource field.
     */
    public static void injectSynchronizationManager(HomeTabHolderActivity instance, SynchronizationFlowManager synchronizationFlowManager) {
        instance.deviceStateSource = synchronizationFlowManager;
    }

    /**
     * Writes the activity's firmwareUpgrader field.
     */
    public static void injectFirmwareUpgradeManager(HomeTabHolderActivity instance, FirmwareUpgradeManager firmwareUpgradeManager) {
        instance.firmwareUpgrader = firmwareUpgradeManager;
    }

    /**
     * Writes the activity's deviceConnector field.
     */
    public static void injectNotificationScheduler(HomeTabHolderActivity instance, NotificationScheduler notificationScheduler) {
        instance.deviceConnector = notificationScheduler;
    }

    public static void injectSyncStateSource(HomeTabHolderActivity instance, SynchronizationFlowManager synchronizationFlowManager) {
        instance.syncStateSource = synchronizationFlowManager;
    }

    /**
     * Writes the activity's eventBus field.
     */
    public static void injectUserPreferences(HomeTabHolderActivity instance, PreferencesAppManager preferencesAppManager) {
        instance.eventBus = preferencesAppManager;
    }
}
