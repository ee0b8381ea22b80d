/*
 * Tracks whether an activity is in the foreground by counting activity lifecycle callbacks in
 * static fields. Resume and pause counts set the static foreground flag, which isForeground logs
 * and returns. Start and stop are only counted.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.torrodex.decathlonconnect.log.Logger;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "";

    public static boolean foreground = false;
    public static int startedActivities, stoppedActivities, resumedActivities, pausedActivities;

    public static boolean isForeground() {
        Logger.debug(TAG, "is foreground: " + foreground);
        return foreground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivities++;
        // Resume can only raise the flag. For example, resumed 3 against paused 2 sets it true,
        // while equal counts leave it unchanged.
        if (resumedActivities > pausedActivities)
            foreground = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        pausedActivities++;
        // Pause recomputes the flag in both directions: after resumed 2 and paused 2 it becomes
        // false, because no resume remains unmatched.
        if (resumedActivities > pausedActivities)
            foreground = true;
        else
            foreground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        stoppedActivities++;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

}
