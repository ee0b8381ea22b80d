/*
 * Process-wide facade that forwards session settings and queries to the SessionTracker singleton.
 * getInstance creates the instance lazily, init recreates it and initializes the tracker with a
 * Context, and reset clears it after cancelling the scheduler and clearing the tracker. Each
 * instance method first checks for a missing tracker; in that case setters do nothing and queries
 * return default values.
 */
package unnamed;

import android.content.Context;

public class SessionManager2 implements SessionControl {
    public static SessionManager2 instance = null;

    public static synchronized SessionManager2 getInstance() {
        SessionManager2 sessionManager;
        synchronized (SessionManager2.class) {
            if (instance == null) {
                instance = new SessionManager2();
            }
            sessionManager = instance;
        }
        return sessionManager;
    }

    public static synchronized void init(Context context) {
        synchronized (SessionManager2.class) {
            instance = new SessionManager2();
            SessionTracker.init(context);
        }
    }

    public static synchronized void reset() {
        synchronized (SessionManager2.class) {
            SessionScheduler.cancel();
            SessionTracker.clear();
            // After a reset, getInstance builds a fresh manager but does not reinitialize the
            // tracker; only init does that.
            instance = null;
        }
    }

    @Override
    public synchronized void setMaxDuration(long duration) {
        if (SessionTracker.getInstance() == null) {
            return;
        }
        SessionTracker.getInstance().setMaxDuration(duration);
    }

    public synchronized void setDuration(long duration) {
        if (SessionTracker.getInstance() == null) {
            return;
        }
        SessionTracker.getInstance().setDuration(duration);
    }

    @Override
    public synchronized void setLevel(int level) {
        if (SessionTracker.getInstance() == null) {
            return;
        }
        SessionTracker.getInstance().setLevel(level);
    }

    public synchronized void setEnabled(boolean enabled) {
        if (SessionTracker.getInstance() == null) {
            return;
        }
        SessionTracker.getInstance().setEnabled(enabled);
    }

    public synchronized boolean isActive() {
        if (SessionTracker.getInstance() == null) {
            return false;
        }
        return SessionTracker.getInstance().isActive();
    }

    public synchronized long getCount() {
        if (SessionTracker.getInstance() == null) {
            // -1 signals that no tracker exists.
            return -1;
        }
        return SessionTracker.getInstance().getCount();
    }

    @Override
    public synchronized boolean isWithinWindow() {
        if (SessionTracker.getInstance() == null) {
            return false;
        }
        long start = SessionTracker.getInstance().getStartTime();
        long end = SessionTracker.getInstance().getEndTime();
        long now = System.currentTimeMillis();
        // True only when both bounds are set (non-zero) and now lies strictly between them. For
        // example, start=1000 and end=2000 give true at 1500 and false at 1000 or 2000.
        return (start == 0 || end == 0 || now <= start || now >= end) ? false : true;
    }
}
