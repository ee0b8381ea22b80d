/*
 * Runs a callback once this app's process counts as foreground: right away if it already does,
 * otherwise on the next activity resume. isForeground asks the ActivityManager for the running
 * processes and looks for one that is named exactly like the package and has foreground
 * importance. runWhenForeground builds a one-shot lifecycle listener but registers it only when
 * that check fails. The listener removes itself before calling the callback, so later resumes do
 * not call it again.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;

public final class ForegroundGuard {

    public static final ForegroundGuard INSTANCE = new ForegroundGuard();

    public static final void runWhenForeground(final Application application, final Callback callback) {

        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(callback, "callback");


        // Only onActivityResumed acts. The other hooks just check that their activity argument is
        // not null.
        Application.ActivityLifecycleCallbacks activityLifecycleCallback = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                // Unregistering comes before the callback, so the listener is gone even if
                // callback.run() throws.
                application.unregisterActivityLifecycleCallbacks(this);
                callback.run();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Intrinsics.checkNotNullParameter(activity, "activity");

            }

            @Override
            public void onActivityStarted(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Intrinsics.checkNotNullParameter(activity, "activity");
            }
        };

        // In the foreground case the callback runs synchronously on the calling thread and the
        // listener is discarded unregistered. In the other case the callback runs later, on
        // whatever thread delivers the resume.
        if (isForeground(application)) {
            callback.run();
        } else {
            application.registerActivityLifecycleCallbacks(activityLifecycleCallback);
        }
    }


    public static final boolean isForeground(final Application application) {

        Intrinsics.checkNotNullParameter(application, "application");

        Object service = application.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service, or a service of an unexpected type, is treated as not foreground, so
        // runWhenForeground falls back to waiting for a resume.
        if (service == null) return false;
        if (!(service instanceof ActivityManager)) return false;

        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) service).getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }

        final String packageName = application.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "application.packageName");

        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            // Both conditions must hold for the same entry, and the name must match exactly. A
            // process named like "app.pkg:remote" does not match package "app.pkg", and a matching
            // name with background importance does not count.
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && Intrinsics.areEqual(runningAppProcessInfo.processName, packageName)) {
                return true;
            }
        }
        return false;
    }

    public interface Callback {
        void run();
    }
}
