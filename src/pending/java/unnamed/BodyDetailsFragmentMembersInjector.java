package unnamed;

import dagger.MembersInjector;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodWeekMonthYear.BodyDetailsPeriodWeekMonthYearFragment;

/**
 * Sets the presenter field directly, so that field must stay non-private and is set after the
 * fragment is constructed.
 */
public final class BodyDetailsFragmentMembersInjector implements MembersInjector<BodyDetailsPeriodWeekMonthYearFragment> {
    public static void injectFragment(BodyDetailsPeriodWeekMonthYearFragment fragment, BodyDetailsPresenter presenter) {
        fragment.presenter = presenter;
    }
}
