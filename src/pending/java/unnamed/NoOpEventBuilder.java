/*
 * EventBuilder that records nothing. The put methods return the same builder so chained calls keep
 * working, finish does nothing, and the context is the shared NoOpContext.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A NOOP [EventBuilder]
 */
public final class NoOpEventBuilder implements EventBuilder {
    @Override
    public Context2 getContext() {
        return NoOpContext.INSTANCE;
    }

    @NonNull
    @Override
    public EventBuilder putString(@NonNull String key, @Nullable String serializableValue) {
        return this;
    }

    @NonNull
    @Override
    public EventBuilder putNumber(@NonNull String key, @Nullable Number serializableValue) {
        return this;
    }

    @Override
    public void finish() {
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the simple name of the EventBuilder interface, not of this class.
        return EventBuilder.class.getSimpleName();
    }
}
