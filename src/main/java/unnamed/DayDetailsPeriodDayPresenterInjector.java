/*
 * Fills the dependency fields of a DayDetailsPeriodDayPresenter after it is built. The constructor
 * stores one Provider per field. injectMembers then asks each provider for a value and hands it to
 * the matching static setter, which writes it straight into the presenter's field. The static
 * setters can also be called alone to set a single field.
 */
package unnamed;

import android.app.Application;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DayDetailsPeriodDayPresenterInjector implements MembersInjector<DayDetailsPeriodDayPresenter> {
    private final Provider<DatabaseUserManager> userSettingsProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ActivityRepository> deviceSessionProvider;
    private final Provider<PreferencesAppManager> eventBusProvider;
    private final Provider<AccountProvider> crashReporterProvider;

    public DayDetailsPeriodDayPresenterInjector(
            Provider<DatabaseUserManager> userSettingsProvider,
            Provider<Application> applicationProvider,
            Provider<ActivityRepository> deviceSessionProvider,
            Provider<PreferencesAppManager> eventBusProvider,
            Provider<AccountProvider> crashReporterProvider) {
        this.userSettingsProvider = userSettingsProvider;
        this.applicationProvider = applicationProvider;
        this.deviceSessionProvider = deviceSessionProvider;
        this.eventBusProvider = eventBusProvider;
        this.crashReporterProvider = crashReporterProvider;
    }

    /**
     * Each provider's get is called once per injection, in the order shown, so a provider that
     * builds new objects gives every presenter its own.
     */
    @Override
    public void injectMembers(DayDetailsPeriodDayPresenter instance) {
        injectUserSettings(instance, userSettingsProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectDeviceSession(instance, deviceSessionProvider.get());
        injectEventBus(instance, eventBusProvider.get());
        injectCrashReporter(instance, crashReporterProvider.get());
    }

    /**
     * Assigns without a null check, so whatever the provider returned, null included, ends up in
     * the field.
     */
    public static void injectUserSettings(DayDetailsPeriodDayPresenter instance, DatabaseUserManager userSettings) {
        instance.userSettings = userSettings;
    }

    public static void injectApplication(DayDetailsPeriodDayPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectDeviceSession(DayDetailsPeriodDayPresenter instance, ActivityRepository deviceSession) {
        instance.deviceSession = deviceSession;
    }

    public static void injectEventBus(DayDetailsPeriodDayPresenter instance, PreferencesAppManager eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectCrashReporter(DayDetailsPeriodDayPresenter instance, AccountProvider crashReporter) {
        instance.crashReporter = crashReporter;
    }
}
