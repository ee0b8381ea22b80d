/*
 * Dagger members injector that sets OnboardingActivity's presenter and tracker, each from its own
 * provider, whenever injectMembers is called.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.pairing.onboarding.OnboardingActivity;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Keeps only the two providers, so one injector can fill any number of activities.
 */
public final class OnboardingActivityInjector implements MembersInjector<OnboardingActivity> {
    private final Provider<OnboardingPresenter> mPresenterProvider;
    private final Provider<FirebaseAnalyticsManager> trackerProvider;

    public OnboardingActivityInjector(
            Provider<OnboardingPresenter> mPresenterProvider,
            Provider<FirebaseAnalyticsManager> trackerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public void injectMembers(OnboardingActivity instance) {
        // The presenter is set first, then the tracker, each fetched at injection time.
        injectMPresenter(instance, mPresenterProvider.get());
        injectTracker(instance, trackerProvider.get());
    }

    /**
     * Static, so a component that already holds a presenter can set the field without this
     * injector.
     */
    public static void injectMPresenter(OnboardingActivity instance, OnboardingPresenter presenter) {
        instance.mPresenter = presenter;
    }

    public static void injectTracker(OnboardingActivity instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.tracker = firebaseAnalyticsManager;
    }
}
