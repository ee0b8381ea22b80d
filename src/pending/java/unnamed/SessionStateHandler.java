/*
 * Resets session-related parts when a session starts: only a START state clears the store, the
 * reporter and the shared tracker, and then stops and restarts the recorder.
 */
package unnamed;

import com.instabug.library.model.session.SessionState;

public final class SessionStateHandler {

    public static final SessionStateHandler instance = new SessionStateHandler();

    /**
     * Fetched once, when the class initializes, and shared by every call.
     */
    public static final SessionTracker tracker = SessionTrackerProvider.get();

    public static final void onSessionStateChanged(SessionState state) {
        if (state == SessionState.START) {
            SessionStateHandler sessionStateHandler = instance;
            sessionStateHandler.getSessionStore().reset();
            sessionStateHandler.getSessionReporter().reset();
            tracker.reset();
            // The recorder is looked up separately before stopping and again before starting, and
            // each step is skipped when its lookup returns null.
            SessionRecorder sessionRecorder = sessionStateHandler.getSessionRecorder();
            if (sessionRecorder != null) {
                sessionRecorder.stop();
            }
            SessionRecorder sessionRecorder2 = sessionStateHandler.getSessionRecorder();
            if (sessionRecorder2 != null) {
                sessionRecorder2.start();
            }
        }
    }

    public final TaskRunner getSessionReporter() {
        return ThreadUtilsHolder.createTaskRunner();
    }

    public final SessionRecorder getSessionRecorder() {
        return SessionRecorderProvider.getRecorder();
    }

    public final SessionStore getSessionStore() {
        return SessionServiceLocator.INSTANCE.getSessionStore();
    }
}
