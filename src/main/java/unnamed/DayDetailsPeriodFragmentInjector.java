package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.periodweekmonthyear.DayDetailsPeriodWeekMonthYearFragment;

/**
 * Graph of the week / month / year details page.
 */
public interface DayDetailsPeriodFragmentInjector {

    void inject(DayDetailsPeriodWeekMonthYearFragment fragment);
}
