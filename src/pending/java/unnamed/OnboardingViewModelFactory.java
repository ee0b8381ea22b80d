package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Builds the object through OnboardingModule.provideOnboardingPresenter; a null from the module fails here.
 */
public final class OnboardingViewModelFactory {
    public static OnboardingPresenter create(OnboardingModule module, Context context, PreferencesAppManager preferencesAppManager) {
        return Preconditions.checkNotNullFromProvides(module.provideOnboardingPresenter(context, preferencesAppManager));
    }
}
