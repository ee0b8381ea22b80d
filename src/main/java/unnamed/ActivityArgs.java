/*
 * Keeps a weak reference to the Activity plus its simple class name; toString returns that name.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The screen a user action started from, kept weakly so an action still running does not hold a
 * finished screen.
 */
public final class ActivityArgs {
    public final WeakReference<Activity> activity;
    public final String screenName;

    public ActivityArgs(Activity activity) {
        this.activity = new WeakReference<>(activity);
        // The name is read once here, so it stays available after the Activity is collected; a
        // null activity throws here.
        this.screenName = activity.getClass().getSimpleName();
    }

    public static ActivityArgs create(Activity activity) {
        return new ActivityArgs(activity);
    }

    @Override
    public String toString() {
        return screenName;
    }
}
