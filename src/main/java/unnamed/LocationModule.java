/*
 * Module method that makes a new LocationHelper around the given Context on each call.
 */
package unnamed;

import android.content.Context;

/**
 * Provides the location helper of the application graph.
 */
public final class LocationModule {

    public LocationHelper provideLocationHelper(Context context) {
        return new LocationHelper(context);
    }
}
