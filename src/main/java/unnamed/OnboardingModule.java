/*
 * A plain class whose method OnboardingViewModelFactory calls to build SplitsPresenter instances.
 */
package unnamed;

import android.content.Context;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.splits.SplitsPresenter;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class OnboardingModule {

    /**
     * Hands both arguments unchanged to the SplitsPresenter constructor.
     */
    public SplitsPresenter provideSplitsPresenter(Context context, PreferencesAppManager preferencesAppManager) {
        return new SplitsPresenter(context, preferencesAppManager);
    }
}
