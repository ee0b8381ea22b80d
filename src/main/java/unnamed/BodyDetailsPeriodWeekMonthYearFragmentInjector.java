package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodWeekMonthYear.BodyDetailsPeriodWeekMonthYearFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BodyDetailsPeriodWeekMonthYearFragmentInjector implements MembersInjector<BodyDetailsPeriodWeekMonthYearFragment> {
    private final Provider<BodyDetailsPresenter> bodyDetailsPeriodViewModelProvider;

    public BodyDetailsPeriodWeekMonthYearFragmentInjector(
            Provider<BodyDetailsPresenter> bodyDetailsPeriodViewModelProvider) {
        this.bodyDetailsPeriodViewModelProvider = bodyDetailsPeriodViewModelProvider;
    }

    @Override
    public void injectMembers(BodyDetailsPeriodWeekMonthYearFragment instance) {
        injectBodyDetailsPeriodViewModel(instance, bodyDetailsPeriodViewModelProvider.get());
    }

    public static void injectBodyDetailsPeriodViewModel(BodyDetailsPeriodWeekMonthYearFragment instance, BodyDetailsPresenter bodyDetailsPresenter) {
        instance.presenter = bodyDetailsPresenter;
    }
}
