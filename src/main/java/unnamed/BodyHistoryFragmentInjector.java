package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodDay.BodyDetailsPeriodDayFragment;

/**
 * Sets the injected fields of BodyDetailsPeriodDayFragment; each call overwrites the field.
 */
public final class BodyHistoryFragmentInjector {

    public static void injectBodyHistoryViewModel(BodyDetailsPeriodDayFragment instance, BodyDataPresenter bodyDetailsPresenter) {
        instance.presenter = bodyDetailsPresenter;
    }

    public static void injectUnitPreferences(BodyDetailsPeriodDayFragment instance, PreferencesAppManager preferencesAppManager) {
        instance.unitPreferences = preferencesAppManager;
    }

    public static void injectAnalytics(BodyDetailsPeriodDayFragment instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.analytics = firebaseAnalyticsManager;
    }
}
