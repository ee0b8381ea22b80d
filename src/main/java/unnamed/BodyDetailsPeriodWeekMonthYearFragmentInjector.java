package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodWeekMonthYear.BodyDetailsPeriodWeekMonthYearFragment;

/**
 * Sets the injected fields of BodyDetailsPeriodWeekMonthYearFragment; each call overwrites the field.
 */
public final class BodyDetailsPeriodWeekMonthYearFragmentInjector {

    public static void injectBodyDetailsPeriodViewModel(BodyDetailsPeriodWeekMonthYearFragment instance, BodyDetailsPresenter bodyDetailsPresenter) {
        instance.presenter = bodyDetailsPresenter;
    }
}
