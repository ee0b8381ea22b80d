/*
 * Creates the sport details presenter from its four dependencies, passed in the constructor's
 * order, and keeps no state of its own.
 */
package unnamed;

import android.content.Context;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class SportDetailsModule {

    public SportDetailsPresenter provideSportDetailsPresenter(Context context, ActivityRepository activityRepository, PreferencesAppManager preferencesAppManager, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        return new SportDetailsPresenter(context, activityRepository, preferencesAppManager, firebaseAnalyticsManager);
    }
}
