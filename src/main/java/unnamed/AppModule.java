/*
 * Each call builds a new FirebaseAnalyticsManager around the given Application; nothing here keeps
 * it for reuse.
 */
package unnamed;

import android.app.Application;

/**
 * Provides the analytics manager of the application graph.
 */
public final class AppModule {

    public FirebaseAnalyticsManager provideConnectionManager(Application application) {
        return new FirebaseAnalyticsManager(application);
    }
}
