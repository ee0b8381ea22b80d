package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.periodweekmonthyear.DayDetailsPeriodWeekMonthYearFragment;

/**
 * Sets the injected fields of DayDetailsPeriodWeekMonthYearFragment; each call overwrites the
 * field.
 */
public final class FragmentInjector {

    public static void injectPresenter(DayDetailsPeriodWeekMonthYearFragment instance, DayDetailsPeriodPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSystemUnitProvider(DayDetailsPeriodWeekMonthYearFragment instance, PreferencesAppManager systemUnitProvider) {
        instance.systemUnitProvider = systemUnitProvider;
    }
}
