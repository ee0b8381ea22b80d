/*
 * Component entry point that injects the dependencies of the week, month and year details
 * fragment.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.periodweekmonthyear.DayDetailsPeriodWeekMonthYearFragment;

public interface DayDetailsPeriodFragmentInjector {

    void inject(DayDetailsPeriodWeekMonthYearFragment fragment);
}
