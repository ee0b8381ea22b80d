/*
 * Fills seven dependency fields of an already existing FirmwareUpgradeService from providers.
 * injectMembers resolves each provider once and passes the result to a static setter that assigns
 * exactly one field. The setters can also be called one by one, for example when component code
 * holds the instances directly. Provider names and service field names differ: the measurement
 * repository provider fills firmwareRepository, the user repository provider fills accountManager,
 * the analytics provider fills analyticsTracker, and the GeonauteSdkManager goes into sdkManager.
 */
package unnamed;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FirmwareUpgradeServiceInjector implements MembersInjector<FirmwareUpgradeService> {
    private final Provider<FirebaseAnalyticsManager> analyticsProvider;
    private final Provider<DatabaseDeviceManager> deviceRepositoryProvider;
    private final Provider<GeonauteSdkManager> geonauteSdkManagerProvider;
    /**
     * Its LinkdataRepository ends up in the service field firmwareRepository.
     */
    private final Provider<LinkdataRepository> measurementRepositoryProvider;
    /**
     * Its AccountProvider ends up in the service field accountManager.
     */
    private final Provider<AccountProvider> userRepositoryProvider;
    private final Provider<PreferencesAppManager> userPrefsProvider;
    private final Provider<FirmwareUpgradeCompletionHandler> upgradeCompletionHandlerProvider;

    /**
     * Keeps providers only, so the dependencies are not created at construction time, only at
     * injectMembers.
     */
    public FirmwareUpgradeServiceInjector(
            Provider<FirebaseAnalyticsManager> analyticsProvider,
            Provider<DatabaseDeviceManager> deviceRepositoryProvider,
            Provider<GeonauteSdkManager> geonauteSdkManagerProvider,
            Provider<LinkdataRepository> measurementRepositoryProvider,
            Provider<AccountProvider> userRepositoryProvider,
            Provider<PreferencesAppManager> userPrefsProvider,
            Provider<FirmwareUpgradeCompletionHandler> upgradeCompletionHandlerProvider) {
        this.analyticsProvider = analyticsProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.geonauteSdkManagerProvider = geonauteSdkManagerProvider;
        this.measurementRepositoryProvider = measurementRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.userPrefsProvider = userPrefsProvider;
        this.upgradeCompletionHandlerProvider = upgradeCompletionHandlerProvider;
    }

    /**
     * Resolves and assigns in declaration order. If a provider throws, the fields before it are
     * already set and the ones after it keep their old values.
     */
    @Override
    public void injectMembers(FirmwareUpgradeService instance) {
        injectAnalytics(instance, analyticsProvider.get());
        injectDeviceRepository(instance, deviceRepositoryProvider.get());
        injectGeonauteSdkManager(instance, geonauteSdkManagerProvider.get());
        injectMeasurementRepository(instance, measurementRepositoryProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
        injectUserPrefs(instance, userPrefsProvider.get());
        injectUpgradeCompletionHandler(instance, upgradeCompletionHandlerProvider.get());
    }

    /**
     * Writes the field directly from another package, so every target field on
     * FirmwareUpgradeService has to be public.
     */
    public static void injectAnalytics(FirmwareUpgradeService instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.analyticsTracker = firebaseAnalyticsManager;
    }

    public static void injectDeviceRepository(FirmwareUpgradeService instance, DatabaseDeviceManager databaseDeviceManager) {
        // The DatabaseDeviceManager is stored as userDeviceRepository.
        instance.userDeviceRepository = databaseDeviceManager;
    }

    public static void injectGeonauteSdkManager(FirmwareUpgradeService instance, GeonauteSdkManager geonauteSdkManager) {
        instance.sdkManager = geonauteSdkManager;
    }

    public static void injectMeasurementRepository(FirmwareUpgradeService instance, LinkdataRepository linkdataRepository) {
        // The LinkdataRepository lands in firmwareRepository, even though the setter is named for
        // measurements.
        instance.firmwareRepository = linkdataRepository;
    }

    public static void injectUserRepository(FirmwareUpgradeService instance, AccountProvider accountProvider) {
        instance.accountManager = accountProvider;
    }

    public static void injectUserPrefs(FirmwareUpgradeService instance, PreferencesAppManager preferencesAppManager) {
        instance.userPrefs = preferencesAppManager;
    }

    public static void injectUpgradeCompletionHandler(FirmwareUpgradeService instance, FirmwareUpgradeCompletionHandler firmwareUpgradeCompletionHandler) {
        // Assigned last in injectMembers, after all the other dependencies.
        instance.upgradeCompletionHandler = firmwareUpgradeCompletionHandler;
    }
}
