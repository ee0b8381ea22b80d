package unnamed;

import dagger.MembersInjector;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.HomeDailyDetailsDayFragment;

public final class HomeDailyDetailsDayFragmentInjector implements MembersInjector<HomeDailyDetailsDayFragment> {
    public static void injectFactory(HomeDailyDetailsDayFragment fragment, PreferencesAppManager settings) {
        fragment.settings = settings;
    }

    public static void injectTracker(HomeDailyDetailsDayFragment fragment, DailyDetailsPresenter presenter) {
        fragment.presenter = presenter;
    }
}
