/*
 * Component method that fills the single-day fragment's injected fields; call it before the
 * fragment reads them.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.periodday.DayDetailsPeriodDayFragment;

public interface DayDetailsPeriodDayInjector {

    void inject(DayDetailsPeriodDayFragment fragment);
}
