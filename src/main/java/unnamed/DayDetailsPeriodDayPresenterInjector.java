package unnamed;

import android.app.Application;

/**
 * Sets the injected fields of DayDetailsPeriodDayPresenter; each call overwrites the field.
 */
public final class DayDetailsPeriodDayPresenterInjector {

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
