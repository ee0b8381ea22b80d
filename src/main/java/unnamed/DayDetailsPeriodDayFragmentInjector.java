/*
 * Dagger members injector for the single-day fragment: injectMembers takes a fresh value from each
 * provider and writes it into the fragment's presenter and settings fields. The static methods let
 * a component set one field without an injector instance, so those fields cannot be private. Run
 * it before the fragment uses presenter or settings.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.periodday.DayDetailsPeriodDayFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DayDetailsPeriodDayFragmentInjector implements MembersInjector<DayDetailsPeriodDayFragment> {
    private final Provider<DayDetailsPeriodDayPresenter> presenterProvider;
    private final Provider<PreferencesAppManager> settingsProvider;

    public DayDetailsPeriodDayFragmentInjector(
            Provider<DayDetailsPeriodDayPresenter> presenterProvider,
            Provider<PreferencesAppManager> settingsProvider) {
        this.presenterProvider = presenterProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public void injectMembers(DayDetailsPeriodDayFragment instance) {
        injectPresenter(instance, presenterProvider.get());
        injectSettings(instance, settingsProvider.get());
    }

    public static void injectPresenter(DayDetailsPeriodDayFragment instance, DayDetailsPeriodDayPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSettings(DayDetailsPeriodDayFragment instance, PreferencesAppManager settings) {
        instance.settings = settings;
    }
}
