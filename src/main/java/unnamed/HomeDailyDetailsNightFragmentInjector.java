package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.HomeDailyDetailsNightFragment;

/**
 * Sets the injected fields of HomeDailyDetailsNightFragment; each call overwrites the field.
 */
public final class HomeDailyDetailsNightFragmentInjector {

    public static void injectViewModel(HomeDailyDetailsNightFragment instance, DailyDetailsNightPresenter dailyDetailsNightPresenter) {
        instance.presenter = dailyDetailsNightPresenter;
    }
}
