package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.periodweekmonthyear.NightDetailsPeriodWeekMonthYearFragment;

public final class NightDetailsFragmentMembersInjector {
    /**
     * Assigns dataFormatter despite the method name; both methods write fields directly, replacing
     * any earlier value.
     */
    public static void injectViewModel(NightDetailsPeriodWeekMonthYearFragment instance, PreferencesAppManager dataFormatter) {
        instance.dataFormatter = dataFormatter;
    }

    public static void injectPresenter(NightDetailsPeriodWeekMonthYearFragment instance, PeriodDetailsPresenter presenter) {
        instance.presenter = presenter;
    }
}
