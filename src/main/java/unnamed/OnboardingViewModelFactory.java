package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Builds the object through OnboardingModule.provideOnboardingViewModel; a null from the module fails here.
 */
public final class OnboardingViewModelFactory {
    public static OnboardingViewModel create(OnboardingModule module, Context context, PreferencesAppManager preferencesAppManager) {
        return Preconditions.checkNotNullFromProvides(module.provideOnboardingViewModel(context, preferencesAppManager));
    }
}
