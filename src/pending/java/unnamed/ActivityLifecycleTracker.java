/*
 * A singleton that receives activity lifecycle and component callbacks and turns them into
 * foreground and background events on AppStateEventBus. The static inBackground flag starts true,
 * so the first resumed activity posts Foreground. Background is posted in two cases: when an
 * activity stops or is destroyed while the started count is zero and the app-state check confirms
 * the app is in the background, or when memory trimming reports level 20. Resumes, destructions
 * and activity creation are also forwarded to the screen tracker from ServiceLocator.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

public final class ActivityLifecycleTracker implements ActivityLifecycleCallbacksAdapter, ComponentCallbacksExt {
    public static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();
    /**
     * Shared static state: true means the last event posted was Background, or that nothing has
     * been posted yet.
     */
    public static boolean inBackground = true;

    public final void onEnterBackground() {
        AppStateEventBus.INSTANCE.post(new AppStateEvent.Background(false, 1, null));
        inBackground = true;
    }

    public final void onEnterForeground() {
        AppStateEventBus.INSTANCE.post(new AppStateEvent.Foreground(false, 1, null));
        inBackground = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        getActivityTracker().trackCreated(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        getActivityTracker().trackDestroyed(Reflection.getOrCreateKotlinClass(activity.getClass()).e());
        // A zero started count means no activity is visible any more. Even then,
        // notifyIfBackground posts only if the system check agrees.
        if (getStartedCount().getCount() == 0) {
            notifyIfBackground();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityLifecycleCallbacksAdapter.DefaultImpls.onActivityPaused(this, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only the first resume after a background phase posts Foreground; later resumes leave the
        // flag false and post nothing.
        if (inBackground) {
            onEnterForeground();
        }
        getActivityTracker().trackResumed(Reflection.getOrCreateKotlinClass(activity.getClass()).e());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        ActivityLifecycleCallbacksAdapter.DefaultImpls.onActivitySaveInstanceState(this, activity, outState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ActivityLifecycleCallbacksAdapter.DefaultImpls.onActivityStarted(this, activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Stopping the last started activity is the usual way the app leaves the screen, so the
        // background check runs here as well as on destroy.
        if (getStartedCount().getCount() == 0) {
            notifyIfBackground();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ComponentCallbacksExt.ComponentCallbacksDefaults.handleConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ComponentCallbacksExt.ComponentCallbacksDefaults.handleLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        // 20 equals ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN, which the system sends when the
        // app's UI is no longer visible. Here it posts Background without checking the flag.
        if (level == 20) {
            onEnterBackground();
        }
    }

    public final CounterSource getStartedCount() {
        return CounterSource.DEFAULT.getInstance();
    }

    public final ScreenTracker getActivityTracker() {
        return ServiceLocator.INSTANCE.getScreenTracker();
    }

    /**
     * Without an application context nothing is posted, even when the started count is zero.
     */
    public final void notifyIfBackground() {
        Context context = AppContextProvider.getContext();
        if (context != null && AppStateChecker.isInBackground(context)) {
            onEnterBackground();
        }
    }
}
