/*
 * Switches RUM event recording on and off. Enable swaps in a fresh recording store and raises the
 * active flag; disable swaps back to a no-op store and clears the flag.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DataSyncState {
    public static final Companion Companion = new Companion(null);
    public Callback4<RumEvent> store = new NoOpCallback<>();
    public final AtomicBoolean active = new AtomicBoolean(false);

    public final Callback4<RumEvent> createStore() {
        return new RecordingCallback(new EventRecorder(), DispatcherProvider.provide());
    }

    public final Callback4<RumEvent> getStore() {
        return store;
    }

    public final void enable() {
        // Each enable builds a new store and drops the previous one, so enabling twice starts
        // recording over.
        store = createStore();
        active.set(true);
    }

    public final void disable() {
        store = new NoOpCallback<>();
        active.set(false);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
