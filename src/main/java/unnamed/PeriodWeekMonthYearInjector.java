package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.periodweekmonthyear.NightDetailsPeriodWeekMonthYearFragment;

/**
 * Injects the week, month and year sleep page.
 */
public interface PeriodWeekMonthYearInjector {

    void injectMembers(NightDetailsPeriodWeekMonthYearFragment fragment);
}
