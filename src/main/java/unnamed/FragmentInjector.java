/*
 * Sets the two injected fields of the day details period fragment from their providers.
 * injectMembers asks each provider for one value per call, the presenter first and then the
 * preferences manager, and stores them in the fragment's fields. The static inject methods let a
 * caller set one field directly with a value it already holds.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.periodweekmonthyear.DayDetailsPeriodWeekMonthYearFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class FragmentInjector implements MembersInjector<DayDetailsPeriodWeekMonthYearFragment> {
    /**
     * Queried anew on every injectMembers call, so whether two fragments share a presenter depends
     * on the provider, not on this class.
     */
    private final Provider<DayDetailsPeriodPresenter> presenterProvider;
    /**
     * Its value ends up in the fragment's systemUnitProvider field.
     */
    private final Provider<PreferencesAppManager> systemUnitProviderProvider;

    public FragmentInjector(
            Provider<DayDetailsPeriodPresenter> presenterProvider,
            Provider<PreferencesAppManager> systemUnitProviderProvider) {
        this.presenterProvider = presenterProvider;
        this.systemUnitProviderProvider = systemUnitProviderProvider;
    }

    @Override
    public void injectMembers(DayDetailsPeriodWeekMonthYearFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectSystemUnitProvider(instance, systemUnitProviderProvider.get());
    }

    public static void injectPresenter(DayDetailsPeriodWeekMonthYearFragment instance, DayDetailsPeriodPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSystemUnitProvider(DayDetailsPeriodWeekMonthYearFragment instance, PreferencesAppManager systemUnitProvider) {
        instance.systemUnitProvider = systemUnitProvider;
    }
}
