package unnamed;

import android.content.Context;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class OnboardingModule {

    public OnboardingPresenter provideOnboardingPresenter(Context context, PreferencesAppManager preferencesAppManager) {
        return new OnboardingPresenter(context, preferencesAppManager);
    }
}
