package unnamed;

import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.splits.SplitsFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.splits.SplitsPresenter;

/**
 * Sets the injected fields of SplitsFragment; each call overwrites the field.
 */
public final class OnboardingFragmentInjector {

    public static void injectOnboardingViewModel(SplitsFragment instance, SplitsPresenter splitsPresenter) {
        instance.presenter = splitsPresenter;
    }
}
