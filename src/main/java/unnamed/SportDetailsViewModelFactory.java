/*
 * One static call that forwards its four dependencies to the module and returns the presenter it
 * built.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Preconditions;

/**
 * Builds the object through SportDetailsModule.provideSportDetailsPresenter; a null from the module fails here.
 */
public final class SportDetailsViewModelFactory {
    public static SportDetailsPresenter create(SportDetailsModule module, Context context, ActivityRepository activityRepository, PreferencesAppManager preferencesAppManager, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        return Preconditions.checkNotNullFromProvides(module.provideSportDetailsPresenter(context, activityRepository, preferencesAppManager, firebaseAnalyticsManager));
    }
}
