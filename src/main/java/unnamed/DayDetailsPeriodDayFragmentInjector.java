package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.periodday.DayDetailsPeriodDayFragment;

/**
 * Sets the injected fields of DayDetailsPeriodDayFragment; each call overwrites the field.
 */
public final class DayDetailsPeriodDayFragmentInjector {

    public static void injectPresenter(DayDetailsPeriodDayFragment instance, DayDetailsPeriodDayPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSettings(DayDetailsPeriodDayFragment instance, PreferencesAppManager settings) {
        instance.settings = settings;
    }
}
