/*
 * Builds the collaborators for device synchronization from dependencies the caller supplies, so
 * wiring lives in one place instead of at each call site. The output of one method feeds another:
 * the SDK manager, activity upload-and-merge and custom settings builder objects made here are
 * arguments to createOperations, and the operations object it returns is what
 * createOperationsAdapter wraps into a flow manager. Each method returns a new object on every
 * call, and the factory keeps no state, so calls in any order are independent and nothing is
 * cached or shared between them.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

public final class ComponentFactory {

    /**
     * Returns the implementation typed as its interface, so callers depend only on
     * ActivityUploadAndMerge; all six dependencies go straight to the constructor in the same
     * order.
     */
    public final ActivityUploadAndMerge createActivityUploadAndMerge(Context context,
                                                        DatabaseActivitiesManager databaseActivitiesManager,
                                                        LinkdataRepository linkdataRequestsManager,
                                                        DatabaseDeviceManager databaseDeviceManager,
                                                        AccountProvider preferenceAccountManager,
                                                        DatabaseUserManager databaseUserManager) {
        return new ActivityUploadAndMergeImpl(context, databaseActivitiesManager, linkdataRequestsManager,
                databaseDeviceManager, preferenceAccountManager, databaseUserManager);
    }

    /**
     * Builds the custom settings strategy builder from a weather source, an upgrade use case and a
     * device connection checker.
     */
    public final CustomSettingsStrategyBuilder createCustomSettingsStrategyBuilder(Context context,
                                                                      WeatherRepository fetchIdoWeatherForecastUseCase,
                                                                      UpgradeFastFixIdoUseCase upgradeOnlineFastFixIdoUseCase,
                                                                      DeviceConnectionChecker isWeatherEnabledOnDeviceUseCase) {
        // The context is wrapped in a WeakReference, so the builder does not keep an Activity
        // context reachable after it is gone; code inside the builder must expect the reference to
        // be cleared.
        return new CustomSettingsStrategyBuilder(new WeakReference<>(context), fetchIdoWeatherForecastUseCase,
                upgradeOnlineFastFixIdoUseCase, isWeatherEnabledOnDeviceUseCase);
    }

    /**
     * Takes the Application rather than any Context, so the SDK manager is tied to the
     * process-wide context and not to a screen's lifetime.
     */
    public final SdkManager createGeonauteSdkManager(Application application) {
        return new DeviceSdkManagerImpl(application);
    }

    /**
     * Delegates to the flow manager's own FACTORY, so how operations are adapted into a flow is
     * decided there, not here.
     */
    public final SynchronizationFlowManager createOperationsAdapter(SynchronizationOperations operations) {
        return SynchronizationFlowManager.FACTORY.create(operations);
    }

    /**
     * Takes the objects made by the other methods (SDK manager, upload-and-merge, settings
     * builder) plus repositories, so it is normally called after them.
     */
    public final SynchronizationOperations createOperations(Context context,
                                               SdkManager geonauteSdkManager,
                                               AccountRequestsManager accountRequestManager,
                                               AccountProvider preferenceAccountManager,
                                               DatabaseDeviceManager databaseDeviceManager,
                                               LinkdataRepository linkdataRequestsManager,
                                               DatabaseUserManager databaseUserManager,
                                               PreferencesAppManager preferencesAppManager,
                                               DailyActivityLinkDataModifier activityModifier,
                                               DatabaseActivitiesManager databaseActivitiesManager,
                                               ActivityUploadAndMerge activityUploadAndMerge,
                                               LocationHelper locationManager,
                                               com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager firmwareUpgradeManager,
                                               CustomSettingsStrategyBuilder customSettingsStrategyBuilder) {
        // Analytics is built here rather than injected, so callers need not supply it.
        FirebaseAnalyticsManager firebaseAnalytics = new FirebaseAnalyticsManager(context);
        // Argument order must match the implementation's constructor exactly; the locally built
        // analytics manager is slotted between activityUploadAndMerge and locationManager.
        return new SynchronizationOperationsImpl(context, geonauteSdkManager, accountRequestManager,
                preferenceAccountManager, databaseDeviceManager, linkdataRequestsManager,
                databaseUserManager, preferencesAppManager, activityModifier, databaseActivitiesManager,
                activityUploadAndMerge, firebaseAnalytics,
                locationManager, firmwareUpgradeManager,customSettingsStrategyBuilder);
    }
}
