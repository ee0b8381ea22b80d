/*
 * Abstract bundle of the application context, two clocks and a name. create builds the concrete
 * AppDependenciesImpl from the four values supplied.
 */
package unnamed;

import android.content.Context;

public abstract class AppDependencies {

    public abstract Context getContext();
    public abstract Clock getWallClock();
    /**
     * Kept separate from getWallClock so callers can choose between the two clocks.
     */
    public abstract Clock getMonotonicClock();
    public abstract String getName();

    public static AppDependencies create(
            final Context context,
            final Clock wallClock,
            final Clock monotonicClock,
            final String name) {
        return new AppDependenciesImpl(context, wallClock, monotonicClock, name);
    }
}
