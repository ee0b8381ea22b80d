package unnamed;

/**
 * Sets the injected fields of OnboardingFragment; each call overwrites the field.
 */
public final class OnboardingFragmentInjector {

    public static void injectOnboardingViewModel(OnboardingFragment instance, OnboardingViewModel onboardingViewModel) {
        instance.onboardingViewModel = onboardingViewModel;
    }
}
