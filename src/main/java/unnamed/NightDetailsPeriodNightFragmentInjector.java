package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.periodnight.NightDetailsPeriodNightFragment;

/**
 * Sets the injected fields of NightDetailsPeriodNightFragment; each call overwrites the field.
 */
public final class NightDetailsPeriodNightFragmentInjector {

    public static void injectNightDetailsViewModel(NightDetailsPeriodNightFragment instance, NightDetailsPeriodNightPresenter nightDetailsPeriodNightPresenter) {
        instance.presenter = nightDetailsPeriodNightPresenter;
    }

    public static void injectPairingManager(NightDetailsPeriodNightFragment instance, PreferencesAppManager preferencesAppManager) {
        instance.dataFormatter = preferencesAppManager;
    }
}
