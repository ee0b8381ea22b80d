package unnamed;

import com.torrodex.decathlonconnect.screens.pairing.onboarding.OnboardingActivity;

/**
 * Sets the injected fields of OnboardingActivity; each call overwrites the field.
 */
public final class OnboardingActivityInjector {

    public static void injectMPresenter(OnboardingActivity instance, OnboardingPresenter presenter) {
        instance.mPresenter = presenter;
    }

    public static void injectTracker(OnboardingActivity instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.tracker = firebaseAnalyticsManager;
    }
}
