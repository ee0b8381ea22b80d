/*
 * Dagger members injector that fills the night-details period fragment's dataFormatter and
 * presenter fields from two providers. injectMembers pulls one value from each provider per call
 * and passes it to the static setters, which can also be called on their own to set a single
 * field.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.periodweekmonthyear.NightDetailsPeriodWeekMonthYearFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NightDetailsFragmentMembersInjector implements MembersInjector<NightDetailsPeriodWeekMonthYearFragment> {
    private final Provider<PreferencesAppManager> viewModelProvider;
    private final Provider<PeriodDetailsPresenter> presenterProvider;

    public NightDetailsFragmentMembersInjector(
            Provider<PreferencesAppManager> viewModelProvider,
            Provider<PeriodDetailsPresenter> presenterProvider) {
        this.viewModelProvider = viewModelProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(NightDetailsPeriodWeekMonthYearFragment instance) {
        // Fields are set in a fixed order, the PreferencesAppManager first and the presenter
        // second, and each provider's get() is called once per injection.
        injectViewModel(instance, viewModelProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * The value named viewModel in the method and provider is stored in the fragment's
     * dataFormatter field, so search by field name when tracing its use.
     */
    public static void injectViewModel(NightDetailsPeriodWeekMonthYearFragment instance, PreferencesAppManager dataFormatter) {
        instance.dataFormatter = dataFormatter;
    }

    public static void injectPresenter(NightDetailsPeriodWeekMonthYearFragment instance, PeriodDetailsPresenter presenter) {
        instance.presenter = presenter;
    }
}
