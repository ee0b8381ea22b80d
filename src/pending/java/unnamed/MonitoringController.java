/*
 * Coordinates a monitoring lifecycle across sessions: each public mqb method wraps its work in a
 * lambda passed to executor.y with the "sr-monitor-exec" label, and those lambdas share the
 * sessionId, currentData and available fields. Session start records the ID and starts components
 * when available is true, while session end and disable tear them down. Availability changes go
 * through handleAvailability, which acts only on a transition. Logs, line counts, errors and
 * configurations are forwarded to loggingMonitor unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MonitoringController implements mqb {

    public final i06 executor;
    public final yka loggingMonitor;
    public final mrb dataStore;
    public final geb directoryFactory;

    /**
     * Set on session start and cleared on session end or disable; handleAvailability reads it to
     * start a session that began while monitoring was unavailable.
     */
    public String sessionId;

    public vqb currentData;

    /**
     * Starts as configurationsProvider.c() and afterwards changes only in handleAvailability.
     */
    public boolean available;

    public MonitoringController(
            i06 executor,
            yka loggingMonitor,
            mrb dataStore,
            geb directoryFactory,
            iua configurationsProvider,
            zja garbageCollector
    ) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(loggingMonitor, "loggingMonitor");
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        Intrinsics.checkNotNullParameter(directoryFactory, "directoryFactory");
        Intrinsics.checkNotNullParameter(configurationsProvider, "configurationsProvider");
        Intrinsics.checkNotNullParameter(garbageCollector, "garbageCollector");

        this.executor = executor;
        this.loggingMonitor = loggingMonitor;
        this.dataStore = dataStore;
        this.directoryFactory = directoryFactory;

        this.available = configurationsProvider.c();

        // The startup task adopts a non-null directoryFactory.b() result as currentData and hands
        // it to dataStore.d; garbageCollector.b() runs either way.
        executor.y(
                "sr-monitor-exec",
                () -> {
                    Intrinsics.checkNotNullParameter(garbageCollector, "$garbageCollector");

                    vqb msg = (vqb) this.directoryFactory.b();

                    if (msg != null) {
                        this.currentData = msg;
                        this.dataStore.d(msg);
                    }

                    efb.a("[Monitoring] Invoking garbage collector", "IBG-SR");

                    garbageCollector.b();
                }
        );
    }

    @Override // mqb
    public void a(final boolean configured) {
        this.executor.y("sr-monitor-exec", () -> this.handleAvailability(configured));
    }

    @Override // mqb
    public void b(String value) {
        Intrinsics.checkNotNullParameter(value, "sessionId");

        this.executor.y(
                "sr-monitor-exec",
                () -> {
                    this.sessionId = value;

                    efb.a("[Monitoring] New session " + value + " started", "IBG-SR");

                    MonitoringController instance = this;
                    // These steps just return early when unavailable; sessionId is already
                    // recorded, so a later handleAvailability(true) can still start this session.
                    if (!instance.available) {
                        instance = null;
                    }

                    if (instance == null) {
                        return;
                    }

                    instance.startMonitoring(value);
                }
        );
    }

    @Override // mqb
    public void c() {
        this.executor.y(
                "sr-monitor-exec",
                () -> {
                    efb.a("[Monitoring] Cleansing monitoring data", "IBG-SR");

                    this.dataStore.a();
                }
        );
    }

    public final void handleAvailability(boolean configured) {
        efb.a(
                StringsKt.f(
                        "\n            [Monitoring] Handling configurations:\n            Current availability: " + this.available + "\n            New availability: " + configured + "\n        "
                ),
                "IBG-SR"
        );

        // A repeated value does nothing, so duplicate updates neither restart nor shut down
        // components.
        if (configured == this.available) {
            return;
        }

        this.available = configured;

        MonitoringController instance = this;

        // Example: going from true to false shuts down; going from false to true with sessionId
        // "s1" starts monitoring for "s1", while a null sessionId only flips the flag.
        if (!configured) {
            instance = null;
        }

        if (instance == null) {
            this.shutdownMonitoring();

            return;
        }

        instance = this;

        String str = this.sessionId;

        if (str != null) {
            instance.startMonitoring(str);
        }
    }

    /**
     * directoryFactory.a(sessionId) must run before b() is read so that currentData belongs to
     * this session; a null snapshot throws IllegalArgumentException after
     * loggingMonitor.a(sessionId) has already run, skipping dataStore.a(sessionId).
     */
    public final void startMonitoring(String sessionId) {
        efb.a("[Monitoring] Initializing monitoring components", "IBG-SR");

        this.directoryFactory.a(sessionId);

        this.currentData = (vqb) this.directoryFactory.b();

        this.loggingMonitor.a(sessionId);

        vqb snapshot = this.currentData;

        if (snapshot == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }

        i1a batchProcessor = new i1a(
                new mpb()
        );

        batchProcessor = batchProcessor.b(
                new ccb()
        );

        batchProcessor.a(snapshot);

        this.dataStore.a(sessionId);
    }

    public final void shutdownMonitoring() {
        try {
            efb.a("[Monitoring] Shutting down monitoring components", "IBG-SR");

            this.loggingMonitor.shutdown();

            // get() is called on the result of dataStore.shutdown() before directoryFactory is
            // cleared with null; a non-null snapshot read afterwards goes to a new tgb.
            this.dataStore.shutdown().get();

            this.directoryFactory.a(null);

            vqb msg = (vqb) this.directoryFactory.b();

            this.currentData = msg;

            if (msg == null) {
                return;
            }

            new tgb().a(msg);
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves unwrapped through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    @Override // mqb
    public void a() {
        this.executor.y(
                "sr-monitor-exec",
                () -> {
                    efb.a("[Monitoring] Session ended", "IBG-SR");

                    this.sessionId = null;

                    MonitoringController instance = this;
                    if (!instance.available) {
                        instance = null;
                    }

                    if (instance == null) {
                        return;
                    }

                    // Unlike shutdownMonitoring, session end calls dataStore.b() instead of
                    // shutdown(), leaves available unchanged and does nothing when unavailable.
                    instance.directoryFactory.a(null);
                    instance.currentData = (vqb) instance.directoryFactory.b();
                    instance.dataStore.b();
                    instance.loggingMonitor.shutdown();
                }
        );
    }

    @Override // mqb
    public void b() {
        this.executor.y(
                "sr-monitor-exec",
                () -> {
                    efb.a("[Monitoring] SR got disabled", "IBG-SR");

                    // Shutdown runs regardless of available, and with sessionId cleared a later
                    // handleAvailability(true) has no session to start.
                    this.sessionId = null;

                    this.shutdownMonitoring();
                }
        );
    }

    @Override // mqb
    public void c(v6a log, int id) {
        Intrinsics.checkNotNullParameter(log, "log");

        this.executor.y(
                "sr-monitor-exec",
                () -> this.loggingMonitor.c(log, id)
        );
    }

    @Override // mqb
    public void a(int numOfLines) {
        this.executor.y(
                "sr-monitor-exec",
                () -> this.loggingMonitor.a(numOfLines)
        );
    }

    @Override // mqb
    public void b(Throwable errorStacktrace) {
        this.executor.y(
                "sr-monitor-exec",
                () -> this.loggingMonitor.b(errorStacktrace)
        );
    }

    @Override // mqb
    public void a(apb configurations) {
        Intrinsics.checkNotNullParameter(configurations, "configurations");

        this.executor.y(
                "sr-monitor-exec",
                () -> this.loggingMonitor.a(configurations)
        );
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets callers write throw
        // sneakyThrow(t), and the cast to T is erased, so checked exceptions pass through
        // undeclared.
        throw (T) thrown;
    }
}
