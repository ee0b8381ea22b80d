/*
 * Keeps at most one Trace alive, created by the listener factory and registered with TraceRegistry
 * while the configuration is enabled. The lifecycle callbacks never change state themselves; they
 * post tasks to the executor, and those tasks start the trace or, when tracing is disabled, stop
 * it and clear the span cache. startTrace and stopTrace both lock this instance, so tasks running
 * at the same time cannot create two traces or unregister one twice.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import java.util.concurrent.Executor;

public final class ApmLifecycleManager implements LifecycleListener {
    public final SessionConfig apmConfigurations;
    public final ComposeConfiguration configurations;
    public final Executor executor;
    public final SpanCache handler;
    public final ListenerFactory listenerFactory;
    /**
     * Null means no trace is registered; read and written only inside synchronized blocks.
     */
    public Trace trace;

    public ApmLifecycleManager(SessionConfig apmConfigurations, Executor executor, ListenerFactory listenerFactory, ComposeConfiguration configurations, SpanCache handler) {
        Intrinsics.checkNotNullParameter(apmConfigurations, "apmConfigurations");
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(listenerFactory, "listenerFactory");
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.apmConfigurations = apmConfigurations;
        this.executor = executor;
        this.listenerFactory = listenerFactory;
        this.configurations = configurations;
        this.handler = handler;
    }

    /* Creates and registers the trace if none exists and tracing is enabled. */
    public final void startTrace() {
        synchronized (this) {
            if (this.trace == null && this.configurations.isEnabled()) {
                this.trace = (Trace) this.listenerFactory.create();
                TraceRegistry.INSTANCE.register(this.trace);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void stopTrace() {
        synchronized (this) {
            Trace currentTrace = this.trace;
            if (currentTrace != null) {
                TraceRegistry.INSTANCE.unregister(currentTrace);
                // Cleared so a later startTrace builds and registers a fresh trace.
                this.trace = null;
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    public static final void startTraceTask(ApmLifecycleManager manager) {
        // Static entry point for the task posted by onStart.
        Intrinsics.checkNotNullParameter(manager, "this$0");
        manager.startTrace();
    }

    @Override
    public void onStart() {
        // The enabled check runs when the task executes, not when onStart is called.
        this.executor.execute(() -> startTraceTask(this));
    }

    /* Starts the trace when enabled; otherwise stops it and clears the handler. */
    public static final void refreshStateTask(ApmLifecycleManager manager) {
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // Enabled: startTrace does nothing if a trace already exists.
        if (manager.configurations.isEnabled()) {
            manager.startTrace();
            return;
        }
        manager.stopTrace();
        // Runs on every disabled refresh, even when no trace was active.
        manager.handler.clear();
    }

    @Override
    public void onConfigurationChanged() {
        this.executor.execute(() -> refreshStateTask(this));
    }
}
