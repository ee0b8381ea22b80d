/*
 * Routes activity pause and resume events, with their timestamps, to a foreground helper, a time
 * helper and a session helper. Which helpers run depends on the config's tracking flag, the
 * activityLifecycleFlag setting and a background flag in the store. Each static entry point first
 * checks the thread and lazily creates a main-looper Handler, so a handler exists once any of them
 * has run. A pause with the lifecycle flag disabled sets the background flag, and a resume of an
 * active handle under the same condition clears it again.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainActivityTracker extends ScopedComponent {

    public Handler handler;

    /**
     * Field initializers run after super(sessionHandle), so each helper receives this tracker with
     * its superclass part already built.
     */
    public final SessionHelper sessionHelper = new SessionHelper(this);

    public final TimeHelper timeHelper = new TimeHelper(this);

    public final ForegroundHelper foregroundHelper = new ForegroundHelper(this);

    public MainActivityTracker(SessionHandle sessionHandle) {
        super(sessionHandle);
    }

    @Override
    public final boolean isSessionEnabled() {
        return false;
    }

    public final void ensureHandler() {
        checkThread();
        // The handler is created once; getHandler returns null until initialize or one of the
        // lifecycle methods has run.
        if (this.handler == null) {
            this.handler = new MainHandler(Looper.getMainLooper());
        }
    }

    public static void initialize(MainActivityTracker tracker) {
        tracker.ensureHandler();
    }

    public static void onActivityPaused(MainActivityTracker tracker, long time) {
        tracker.checkThread();
        tracker.ensureHandler();
        tracker.handle.getLogger().verbose().log("Activity paused, time", time);
        tracker.foregroundHelper.onPause(time);
        if (tracker.handle.getConfig().isTrackingEnabled()) {
            tracker.timeHelper.onPause(time);
        }

        // The flag set here pairs with the clear in onActivityResumed, and both happen only while
        // activityLifecycleFlag is disabled.
        SessionHelper session = tracker.sessionHelper;
        if (!session.tracker.handle.getConfig().isEnabled(null, CollectionsHolder.activityLifecycleFlag)) {
            SessionHandle handle = session.tracker.handle;
            handle.getStore().backgroundFlag.set(true);
        }

    }

    public static void onActivityResumed(MainActivityTracker tracker, long time) {
        tracker.checkThread();
        tracker.ensureHandler();
        tracker.handle.getLogger().verbose().log("Activity resumed, time", time);
        // With the flag enabled, the time helper resumes before the foreground helper and also
        // runs when tracking is off but the background flag is set. Otherwise the foreground
        // helper goes first and the time helper needs tracking enabled.
        if (tracker.handle.getConfig().isEnabled(null, CollectionsHolder.activityLifecycleFlag)) {
            if (tracker.handle.getConfig().isTrackingEnabled() || tracker.handle.getStore().backgroundFlag.get()) {
                tracker.timeHelper.onResume(time);
            }

            tracker.foregroundHelper.onResume();
        } else {
            tracker.foregroundHelper.onResume();
            if (tracker.handle.getConfig().isTrackingEnabled()) {
                tracker.timeHelper.onResume(time);
            }
        }

        SessionHelper session = tracker.sessionHelper;
        session.tracker.checkThread();
        if (session.tracker.handle.isActive()) {
            if (!session.tracker.handle.getConfig().isEnabled(null, CollectionsHolder.activityLifecycleFlag)) {
                session.tracker.handle.getStore().backgroundFlag.set(false);
            }

            // The session is updated with the clock's current time, not the time passed in, and
            // only while the handle is active.
            long now = session.tracker.handle.getClock().now();
            session.update(now, false);
        }

    }

    public static Handler getHandler(MainActivityTracker tracker) {
        return tracker.handler;
    }
}
