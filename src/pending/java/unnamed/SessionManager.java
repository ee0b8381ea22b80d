/*
 * Starts, tracks and ends a single current session, with storage delegated to a SessionRepository.
 * startSession creates a start task only when sessions are enabled and neither a current session
 * nor an earlier start task exists. That task hops through the safe async runner onto a background
 * executor, where the repository creates the session under a shared lock. endSession clears the
 * start task and the current session, saves a copy stamped with its duration and end state in the
 * background, and reports it.
 */
package unnamed;

import com.instabug.apm.APMPlugin;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class SessionManager implements SessionSource {

    public final SessionConfig sessionConfig;
    public final SessionRepository repository;
    public final SafeExecutor asyncRunner;
    public final CounterContract uploader;
    public final ErrorLogSink logger;
    public final Executor backgroundExecutor;
    /**
     * Set when a start is requested and cleared only by endSession. While it is set, repeated
     * starts are blocked, even if the repository returned no session.
     */
    public Runnable startTask;
    /**
     * Volatile, and also read and written through synchronized accessors; null means no session is
     * running.
     */
    public volatile SessionData currentSession;

    public SessionManager(SessionConfig sessionConfig, CounterContract uploader, SessionRepository repository, SafeExecutor asyncRunner, ErrorLogSink logger) {
        this.sessionConfig = sessionConfig;
        this.uploader = uploader;
        this.repository = repository;
        this.asyncRunner = asyncRunner;
        this.logger = logger;

        backgroundExecutor = ServiceLocator.newExecutor();
    }

    @Override
    public SessionData getSessionById(String sessionId) {
        return this.repository.getSessionById(sessionId);
    }

    @Override
    public List<SessionData> filterSessions(List<SessionData> sessions) {
        return this.repository.filterSessions(sessions);
    }

    @Override
    public void startSession(final SessionRequest request) {
        if (!this.sessionConfig.isEnabled()) {
            return;
        }

        // This check is made without the lock, so the background task repeats it under the lock.
        if (this.getCurrentSession() == null && this.startTask == null) {
            this.startTask = this.createStartTask(request);
            if (this.sessionConfig.isEnabled()) {
                this.startTask.run();
            }
        }
    }

    public final Runnable createStartTask(final SessionRequest request) {
        return new Runnable() {
            @Override
            public void run() {
                asyncRunner.runSafely(new Task() {

                    @Override
                    public void run() {
                        backgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                SessionData session;

                                // Holding the shared lock makes the check and the creation one
                                // step, so two start tasks cannot both create a session.
                                synchronized (APMPlugin.lock) {
                                    if (SessionManager.this.getCurrentSession() != null) {
                                        logger.warn("Attempted to start session while another session is already running. Skipping..");
                                        return;
                                    }

                                    setCurrentSession(repository.startSession(request));
                                    session = getCurrentSession();
                                    if (session != null) {
                                        // First-session handling and upload counting run before
                                        // listeners are notified with the session's stored events.
                                        handleFirstSession(session);
                                        scheduleUpload();
                                        List<Event> events = repository.getEvents(session.getId());

                                        SessionNotifier.notifySession(session, events);
                                    }
                                }
                            }
                        });
                    }
                });
            }
        };
    }

    public final synchronized void setCurrentSession(SessionData session) {
        this.currentSession = session;
    }

    @Override
    public void saveSessions(List<SessionData> list, int x) {
        this.repository.saveSessions(list, x);
    }

    /**
     * The write is queued on a worker executor, so the caller returns before the event is stored.
     */
    @Override
    public void saveEvent(final String event, final long timestamp, final int type) {
        ServiceLocator.getWorkerExecutor().execute(new Runnable() {
            @Override
            public void run() {
                SessionManager.this.repository.saveEvent(event, timestamp, type);
            }
        });
    }

    @Override
    public synchronized SessionData getCurrentSession() {
        return this.currentSession;
    }

    /**
     * A refresh is triggered only for the session whose id is the string 1, and only when an
     * uploader was supplied.
     */
    public void handleFirstSession(SessionData sessionData) {
        if ("1".equals(sessionData.getId()) && uploader != null) {
            uploader.refresh();
        }
    }

    /**
     * Sessions whose version is V3 are not reported. Otherwise the reporter from ServiceLocator,
     * if present, receives the session id.
     */
    public final void reportSession(SessionData sessionData) {
        if (sessionData.getVersion().equals("V3")) {
            return;
        }

        SessionReporter sessionReporter = ServiceLocator.getSessionReporter();
        if (sessionReporter != null) {
            sessionReporter.report(sessionData.getId());
        }
    }

    /**
     * Pushes a count only when the config and uploader exist, counting is enabled, and the
     * repository counts more than zero sessions within the configured limit. A zero count leaves
     * the uploader untouched.
     */
    public void scheduleUpload() {
        SessionConfig sessionConfig = this.sessionConfig;
        if (!(sessionConfig == null || this.uploader == null || !sessionConfig.isCounterEnabled())) {
            int sessionLimit = this.sessionConfig.getSessionLimit();
            int countSessions = this.repository.countSessions(sessionLimit);
            if (countSessions > 0) {
                this.uploader.setCount(countSessions);
            }
        }
    }

    @Override
    public List<SessionData> getAllSessions() {
        return this.repository.getAllSessions();
    }

    @Override
    public void endSession(final int state) {
        this.asyncRunner.runSafely(new Task() {

            @Override
            public void run() {
                // Cleared first, so a later startSession can create a new start task even when no
                // session was running.
                startTask = null;

                SessionData session = getCurrentSession();
                if (session != null) {
                    long startNanoTime = session.getStartNanoTime();
                    // Duration comes from the monotonic clock. A session started at 1,000,000,000
                    // ns and ended at 3,500,000,000 ns lasted 2,500,000,000 ns, which is 2,500,000
                    // microseconds.
                    long durationMicros = TimeUnit.NANOSECONDS.toMicros(System.nanoTime() - startNanoTime);

                    SessionData sessionX = new SessionData(session.getId(),
                            session.getPlatform(),
                            session.getOs(),
                            session.getAppVersion(),
                            session.getUuid(),
                            durationMicros,
                            session.getStartTimestampMicros(),
                            session.getStartNanoTime(),
                            session.getVersion(),
                            state,
                            -1);

                    // The current session is cleared before the save is queued, so a new session
                    // may start while the previous one is still being written.
                    setCurrentSession(null);
                    backgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            repository.saveSession(sessionX);
                        }
                    });

                    reportSession(sessionX);
                    logger.info("Ending session #" + sessionX.getId());
                } else {
                    logger.warn("Attempted to end session without calling start");
                }
                // The end time is recorded in the config even when no session was running.
                sessionConfig.setEndTime(Clock.now());
            }
        });
    }

    @Override
    public void deleteSession(int timeOut) {
        this.repository.deleteSession(timeOut);
    }

    @Override
    public void deleteSessions(List<SessionData> firstSessions) {
        this.repository.deleteSessions(firstSessions);
    }
}
