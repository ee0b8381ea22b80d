/*
 * Dagger members injector for HomeDailyDetailsDayFragment: injectMembers takes one value from each
 * provider and writes it straight into the fragment's settings and presenter fields, in that
 * order. The static inject methods can also be called on their own to set just one of those
 * fields.
 */
package unnamed;


import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.HomeDailyDetailsDayFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeDailyDetailsDayFragmentInjector implements MembersInjector<HomeDailyDetailsDayFragment> {
    private final Provider<PreferencesAppManager> factoryProvider;
    private final Provider<HomeDailyDetailsDayPresenter> trackerProvider;

    public HomeDailyDetailsDayFragmentInjector(
            Provider<PreferencesAppManager> factoryProvider,
            Provider<HomeDailyDetailsDayPresenter> trackerProvider) {
        this.factoryProvider = factoryProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public void injectMembers(HomeDailyDetailsDayFragment instance) {
        // get() runs on every injection, so whether fragments share an instance depends on how
        // each provider is bound.
        injectFactory(instance, factoryProvider.get());
        injectTracker(instance, trackerProvider.get());
    }

    public static void injectFactory(HomeDailyDetailsDayFragment fragment, PreferencesAppManager settings) {
        fragment.settings = settings;
    }

    public static void injectTracker(HomeDailyDetailsDayFragment fragment, HomeDailyDetailsDayPresenter homeDailyDetailsDayPresenter) {
        fragment.presenter = homeDailyDetailsDayPresenter;
    }
}
