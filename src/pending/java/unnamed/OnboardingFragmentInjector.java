package unnamed;

import com.torrodex.decathlonconnect.screens.pairing.onboarding.OnboardingActivity;

/**
 * Sets the injected fields of OnboardingActivity; each call overwrites the field.
 */
public final class OnboardingFragmentInjector {

    public static void injectOnboardingViewModel(OnboardingActivity instance, OnboardingPresenter onboardingPresenter) {
        instance.mPresenter = onboardingPresenter;
    }
}
