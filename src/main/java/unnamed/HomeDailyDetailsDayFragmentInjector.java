package unnamed;


import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.HomeDailyDetailsDayFragment;

public final class HomeDailyDetailsDayFragmentInjector {
    public static void injectFactory(HomeDailyDetailsDayFragment fragment, PreferencesAppManager settings) {
        fragment.settings = settings;
    }

    public static void injectTracker(HomeDailyDetailsDayFragment fragment, HomeDailyDetailsDayPresenter homeDailyDetailsDayPresenter) {
        fragment.presenter = homeDailyDetailsDayPresenter;
    }
}
