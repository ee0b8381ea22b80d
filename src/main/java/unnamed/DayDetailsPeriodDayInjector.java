package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.periodday.DayDetailsPeriodDayFragment;

/**
 * Graph of the single-day details page.
 */
public interface DayDetailsPeriodDayInjector {

    void inject(DayDetailsPeriodDayFragment fragment);
}
