/*
 * A Dagger members injector that puts a BodyDetailsPresenter into the fragment's presenter field.
 * injectMembers takes a presenter from the Provider and hands it to the static injectFragment,
 * which can also be called on its own with any presenter.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodWeekMonthYear.BodyDetailsPeriodWeekMonthYearFragment;

public final class BodyDetailsFragmentMembersInjector implements MembersInjector<BodyDetailsPeriodWeekMonthYearFragment> {
    private final Provider<BodyDetailsPresenter> presenterProvider;

    public BodyDetailsFragmentMembersInjector(Provider<BodyDetailsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BodyDetailsPeriodWeekMonthYearFragment instance) {
        // Provider.get() is called once per injection; whether each call returns a new presenter
        // depends on how the provider is bound.
        injectFragment(instance, presenterProvider.get());
    }

    public static void injectFragment(BodyDetailsPeriodWeekMonthYearFragment fragment, BodyDetailsPresenter presenter) {
        fragment.presenter = presenter;
    }
}
