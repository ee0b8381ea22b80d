/*
 * Keeps the current session state in one shared static field and logs a session started or ended
 * event each time a new state is set. updateState stores the state and dispatches it while holding
 * the singleton's monitor. getSession reads under the same monitor and returns a session only when
 * the state is Active.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SessionStateHolder implements SessionStateListener {
    public static final SessionStateHolder INSTANCE = new SessionStateHolder();
    /**
     * Null until the first updateState, so getSession returns null before then.
     */
    public static volatile SessionState2 state;

    @Override
    public SessionRequest getSession() {
        synchronized (this) {
            SessionState2 current = state;
            return current instanceof SessionState2.Active
                    ? ((SessionState2.Active) current).getSession()
                    : null;
        }
    }

    public final void onSignedOut() {
        EventTracker.logEvent(SdkStateKey.V3SessionState.V3SessionEnded.INSTANCE);
    }

    /**
     * States other than Active or Idle are stored but log no event.
     */
    public final void dispatchState(SessionState2 session) {
        if (session instanceof SessionState2.Active) {
            onSignedIn();
        } else if (Intrinsics.areEqual(session, SessionState2.Idle.INSTANCE)) {
            onSignedOut();
        }
    }

    public final void onSignedIn() {
        EventTracker.logEvent(SdkStateKey.V3SessionState.V3SessionStarted.INSTANCE);
    }

    @Override
    public void updateState(SessionState2 session) {
        Intrinsics.checkNotNullParameter(session, "state");
        // The state change and its event are logged under the same lock, so events come out in the
        // same order as the updates. The lock is the same monitor getSession uses.
        synchronized (SessionStateHolder.this) {
            state = session;
            INSTANCE.dispatchState(session);
            Unit unit = Unit.INSTANCE;
        }
    }
}
