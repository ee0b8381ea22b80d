package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodDay.BodyDetailsPeriodDayFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BodyHistoryFragmentInjector implements MembersInjector<BodyDetailsPeriodDayFragment> {
    private final Provider<BodyDataPresenter> bodyHistoryViewModelProvider;
    private final Provider<PreferencesAppManager> unitPreferencesProvider;
    private final Provider<FirebaseAnalyticsManager> analyticsProvider;

    public BodyHistoryFragmentInjector(
            Provider<BodyDataPresenter> bodyHistoryViewModelProvider,
            Provider<PreferencesAppManager> unitPreferencesProvider,
            Provider<FirebaseAnalyticsManager> analyticsProvider) {
        this.bodyHistoryViewModelProvider = bodyHistoryViewModelProvider;
        this.unitPreferencesProvider = unitPreferencesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(BodyDetailsPeriodDayFragment instance) {
        injectBodyHistoryViewModel(instance, bodyHistoryViewModelProvider.get());
        injectUnitPreferences(instance, unitPreferencesProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
    }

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
