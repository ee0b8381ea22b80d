/*
 * Static helper that asks the given OnboardingModule for a SplitsPresenter, passing context and
 * preferencesAppManager unchanged.
 */
package unnamed;

import android.content.Context;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.splits.SplitsPresenter;
import dagger.internal.Preconditions;

/**
 * Builds the object through OnboardingModule.provideSplitsPresenter; a null from the module fails here.
 */
public final class OnboardingViewModelFactory {
    public static SplitsPresenter create(OnboardingModule module, Context context, PreferencesAppManager preferencesAppManager) {
        // checkNotNullFromProvides returns the same object, or throws NullPointerException when
        // the module returned null.
        return Preconditions.checkNotNullFromProvides(module.provideSplitsPresenter(context, preferencesAppManager));
    }
}
