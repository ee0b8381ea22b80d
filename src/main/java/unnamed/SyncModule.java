/*
 * Creates the review manager from the app context and the app preferences, a new object per call.
 */
package unnamed;

import android.content.Context;

/**
 * Provides the in-app review manager of the application graph.
 */
public final class SyncModule {

    public GooglePlayReviewManager provideGooglePlayReviewManager(Context context, PreferencesAppManager preferencesAppManager) {
        return new GooglePlayReviewManager(context, preferencesAppManager);
    }
}
