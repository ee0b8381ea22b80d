/*
 * Injects the night details fragment. Each injectMembers call takes a DailyDetailsNightPresenter
 * from the provider and passes it to injectViewModel, which stores it in the fragment's presenter
 * field.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.HomeDailyDetailsNightFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeDailyDetailsNightFragmentInjector implements MembersInjector<HomeDailyDetailsNightFragment> {
    private final Provider<DailyDetailsNightPresenter> viewModelProvider;

    public HomeDailyDetailsNightFragmentInjector(Provider<DailyDetailsNightPresenter> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(HomeDailyDetailsNightFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(HomeDailyDetailsNightFragment instance, DailyDetailsNightPresenter dailyDetailsNightPresenter) {
        // The fragment lives in another package, so its presenter field must be public for this
        // assignment.
        instance.presenter = dailyDetailsNightPresenter;
    }
}
