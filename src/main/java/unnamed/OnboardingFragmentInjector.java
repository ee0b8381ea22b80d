/*
 * Sets the SplitsPresenter field of a SplitsFragment from a Provider, as part of the field
 * injection Dagger runs for that fragment.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.splits.SplitsFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.splits.SplitsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnboardingFragmentInjector implements MembersInjector<SplitsFragment> {
    private final Provider<SplitsPresenter> onboardingViewModelProvider;

    public OnboardingFragmentInjector(Provider<SplitsPresenter> onboardingViewModelProvider) {
        this.onboardingViewModelProvider = onboardingViewModelProvider;
    }

    @Override
    public void injectMembers(SplitsFragment instance) {
        // The provider is asked on every call, so each injected fragment gets whatever instance
        // the provider's binding yields at that moment.
        injectOnboardingViewModel(instance, onboardingViewModelProvider.get());
    }

    public static void injectOnboardingViewModel(SplitsFragment instance, SplitsPresenter splitsPresenter) {
        instance.presenter = splitsPresenter;
    }
}
